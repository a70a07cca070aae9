package cleaner.files;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;

import org.robolectric.Robolectric;

/**
 * The phone's media index (the system's MediaStore provider, which Robolectric lacks): a planted
 * file is scanned into it as the phone's media scanner does, and the app queries and deletes rows
 * under content://media/external/{file, images/media, audio/media, video/media}.
 */
public class MediaIndex extends ContentProvider {

    private static SQLiteDatabase db;

    public static void install() {
        Robolectric.setupContentProvider(MediaIndex.class, "media");
    }

    public static File scan(File file) {
        String name = file.getName().toLowerCase();
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String mime = ext.equals("mp4") ? "video/mp4" : ext.equals("mp3") ? "audio/mpeg" : ext.equals("jpg") ? "image/jpeg"
                : ext.equals("apk") ? "application/vnd.android.package-archive" : ext.equals("zip") ? "application/zip" : "text/plain";
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", file.getName());
        row.put("title", file.getName());
        row.put("_size", file.length());
        row.put("mime_type", mime);
        row.put("media_type", mime.startsWith("image") ? 1 : mime.startsWith("audio") ? 2 : mime.startsWith("video") ? 3 : 0);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("duration", 0);
        db.insert("files", null, row);
        return file;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, _size INTEGER,"
                + " mime_type TEXT, media_type INTEGER, date_modified INTEGER, duration INTEGER, artist TEXT, album TEXT, year INTEGER)");
        return true;
    }

    private static String where(Uri uri, String selection) {
        String path = uri.getPath();
        String type = path.contains("/images/") ? "1" : path.contains("/audio/") ? "2" : path.contains("/video/") ? "3" : null;
        if (type == null) {
            return selection;
        }
        return "media_type = " + type + (selection == null ? "" : " AND (" + selection + ")");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
