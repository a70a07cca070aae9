/*
 * Groups unrelated helpers: a Gson object constructor that yields sorted maps, reflective
 * ViewBinding creation from generic type arguments, an HTTP-method body check, and a video path to
 * Uri lookup. The helpers share no state, and each companion function stands alone.
 */
package app.ads.ui

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.io.File
import java.lang.reflect.ParameterizedType
import java.util.TreeMap
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor

class ViewBindingUtils(provider: ConstructorConstructor) : ObjectConstructor<Any> {

    /**
     * Each call returns a new empty TreeMap, so keys Gson puts into it must be mutually
     * comparable.
     */
    override fun construct(): Any {
        return TreeMap<Any, Any>()
    }

    companion object {

        @JvmStatic
        fun createBinding(
            `object`: Any,
            inflate: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
        ): ViewBinding {
            // Walks up from the object's class, checking each level's generic superclass. For
            // MainActivity : BaseActivity<ActivityMainBinding>, the first level already yields
            // ActivityMainBinding.
            var currentClass: Class<*> = `object`.javaClass
            var vbClass: Class<*>? = null
            while (vbClass == null) {
                val genericSuperclass = currentClass.genericSuperclass
                run search@{
                    if (genericSuperclass is ParameterizedType) {
                        for (type in genericSuperclass.actualTypeArguments) {

                            if (type is Class<*>) {
                                vbClass = type
                                // The first ViewBinding subtype ends the search at this level. A
                                // non-binding argument is held only until the level is finished.
                                if (ViewBinding::class.java.isAssignableFrom(type)) return@search
                            } else if (type is ParameterizedType) {
                                val argType = type.rawType
                                if (argType is Class<*>) {
                                    vbClass = argType
                                    if (ViewBinding::class.java.isAssignableFrom(argType)) return@search
                                }
                            }
                        }
                    }
                    // no ViewBinding type argument at this level of the hierarchy
                    vbClass = null
                }
                // If no level supplies a binding, superclass eventually becomes null and this cast
                // throws.
                currentClass = currentClass.superclass as Class<*>
            }

            // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) declared by binding
            // classes.
            val method = vbClass!!.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            return method.invoke(null, inflate, container, attachToRoot) as ViewBinding
        }


        @JvmStatic
        fun isMethodWithBody(method: String): Boolean {
            // The match is case-sensitive: "get" returns true, and only the exact strings GET and
            // HEAD count as bodiless.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun queryVideoUri(contentResolver: ContentResolver, path: String): Uri? {
            // On Android 10 and above no lookup is done, so the result is always null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                return null
            } else {

                val file = File(path)
                if (file.canRead() && file.exists()) {
                    Log.v("ImageExt", "query: path: $path exists")
                    return Uri.fromFile(file)
                }

                val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val columns = arrayOf(
                    MediaStore.Video.VideoColumns._ID,
                    MediaStore.Video.VideoColumns.DATA,
                )
                // Matches the DATA column exactly against the path. A null cursor falls through to
                // null.
                val fileQueryUri = contentResolver.query(
                    uri, columns,
                    MediaStore.Video.Media.DATA + " == ?",
                    arrayOf(path),
                    null
                )
                fileQueryUri?.use { cursor ->
                    if (cursor.moveToNext()) {
                        // Only the first matching row is used. Its _ID is appended to the external
                        // video Uri.
                        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
                        val id = cursor.getLong(idColumn)
                        val resultUri = ContentUris.withAppendedId(uri, id)
                        Log.v("ImageExt", "query: path: $path exists uri: $resultUri")
                        return resultUri
                    }
                }
                return null
            }
        }
    }
}
