/*
 * Rewrites each HTTP response after it comes back from the chain. The body is read without
 * consuming it and decoded from Base64 AES/CBC ciphertext into a JSON object, or parsed as plain
 * JSON when ApiClient.loggingEnabled is set. The decoded object gets the HTTP status as httpCode
 * and becomes the new body. Successful responses also gain code 200 and message OK. Failed ones
 * are sent on with status 200, so callers read the real status from httpCode in the JSON. If
 * decoding or rebuilding throws, the original response is returned unchanged.
 */
package api.track

import android.util.Base64
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

object ResponseDecryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        return try {
            if (response.isSuccessful) {
                // A body that doesn't decode to a JSON object leaves the response as it came. For
                // example, an empty body parses to JSON null, asJsonObject throws, and decodeJson
                // returns null.
                val json = decodeJson(response) ?: return response
                json.addProperty("code", 200)
                addHttpCode(json, response)
                json.addProperty("message", "OK")
                response.newBuilder()
                    .body(json.toString().toResponseBody())
                    .build()
            } else {
                // Both branches do the same thing: a 401 or any other failure code such as 404
                // stays only in httpCode, and the response status becomes 200.
                if (response.code == 401){
                    val json = decodeJson(response) ?: return response
                    addHttpCode(json, response)
                    response.newBuilder()
                        .code(200)
                        .body(json.toString().toResponseBody())
                        .build()
                }else{
                    val json = decodeJson(response) ?: return response
                    addHttpCode(json, response)
                    response.newBuilder()
                        .code(200)
                        .body(json.toString().toResponseBody())
                        .build()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            response
        }
    }

    private fun decodeJson(response: Response): JsonObject? {
        return try {
            // peekBody copies the body into a buffer, so the original response keeps its stream
            // for the return paths that send it on unchanged.
            var responseBytes: ByteArray? = response.peekBody(Long.MAX_VALUE).bytes()
            // the body arrives as Base64 encoded AES/CBC ciphertext unless loggingEnabled is set
            if (responseBytes != null && !ApiClient.loggingEnabled) {
                // A failed decrypt gives null here, which becomes an empty string below, and the
                // outer catch then returns null.
                responseBytes = try {
                    val encrypted = Base64.decode(responseBytes, Base64.NO_WRAP)
                    val secretKey =
                        SecretKeySpec("WfxSbBvqxpHlMMoq".toByteArray(), "AES")
                    val iv = IvParameterSpec("WfxSbBvqxpHlMMoq".toByteArray())
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
                    cipher.doFinal(encrypted)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            JsonParser.parseString(responseBytes?.toString(Charsets.UTF_8).orEmpty()).asJsonObject
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun addHttpCode(json: JsonObject, response: Response) {
        val httpCode = response.code
        json.addProperty("httpCode", httpCode)
    }
}
