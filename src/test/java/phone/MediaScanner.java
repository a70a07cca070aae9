/*
 * A content provider registered under MediaStore's authority, backed by one in-memory SQLite table
 * named files. install registers it. scan indexes a file by updating its row by path, or inserting
 * one, through the Files URI. insert fills in a missing path, display name, title, media type and
 * dates. where() lets query, update and delete on the Images, Video, Audio or Files URIs all reach
 * the same table, filtered by media type and by a trailing id. delete removes each matching row's
 * file and then the rows; openFile opens the file a row names after making its folder. The nested
 * Pictures class answers MediaStore.Images.Media.getBitmap by decoding the stream the resolver
 * opens.
 */
package phone;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's media store (the "media" provider) and its scanner: one table of the files in
 * shared storage, each row a picture, video, song or other file, as MediaStore's Images, Video,
 * Audio and Files tables list them. Deleting a row deletes its file, as on a phone.
 */
public final class MediaScanner extends ContentProvider {

    /**
     * Maps a lower-case file extension to a MIME type for scan. Any other extension gets
     * application/octet-stream, and so media type none.
     */
    private static final Map<String, String> TYPES = Map.ofEntries(
            Map.entry("jpg", "image/jpeg"), Map.entry("jpeg", "image/jpeg"), Map.entry("png", "image/png"),
            Map.entry("gif", "image/gif"), Map.entry("webp", "image/webp"), Map.entry("bmp", "image/bmp"),
            Map.entry("mp4", "video/mp4"), Map.entry("3gp", "video/3gpp"), Map.entry("mkv", "video/x-matroska"),
            Map.entry("avi", "video/avi"), Map.entry("mov", "video/quicktime"), Map.entry("webm", "video/webm"),
            Map.entry("mp3", "audio/mpeg"), Map.entry("m4a", "audio/mp4"), Map.entry("aac", "audio/aac"),
            Map.entry("wav", "audio/x-wav"), Map.entry("ogg", "audio/ogg"), Map.entry("flac", "audio/flac"),
            Map.entry("amr", "audio/amr"), Map.entry("apk", "application/vnd.android.package-archive"),
            Map.entry("txt", "text/plain"), Map.entry("pdf", "application/pdf"), Map.entry("zip", "application/zip"));

    /**
     * Created in onCreate and kept for the provider's life; every row lives only in memory.
     */
    private SQLiteDatabase db;

    /** Installs the phone's media provider. */
    static void install() {
        // Robolectric creates the provider, calls onCreate and registers it under
        // MediaStore.AUTHORITY.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /** Indexes a file put into shared storage, as the media scanner does. */
    static void scan(Context context, File file) {
        String name = file.getName();
        // Takes the text after the last dot: photo.JPG gives jpg and image/jpeg. With no dot,
        // lastIndexOf gives -1, so the whole name is looked up and usually falls to octet-stream.
        String mime = TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT), "application/octet-stream");
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // DATE_MODIFIED is kept in seconds, so the file's milliseconds are divided by 1000.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        Uri files = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        // Tries an update by exact path first, and inserts only when no row matched. Scanning the
        // same file twice therefore keeps one row, with fresh size and date. On insert, the Files
        // URI has no table segment, so the media type comes from the MIME type set here.
        if (context.getContentResolver().update(files, values, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getPath()}) == 0) {
            context.getContentResolver().insert(files, values);
        }
    }

    @Override
    public boolean onCreate() {
        // A null path makes SQLite open an in-memory database, so each installed provider starts
        // empty.
        db = SQLiteDatabase.create(null);
        // Columns carry MediaStore's column names, so the app's projections and selections work
        // against it. _id autoincrements and becomes the id appended to inserted URIs.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT,"
                + " mime_type TEXT, media_type INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER,"
                + " duration INTEGER DEFAULT 0, relative_path TEXT, is_pending INTEGER DEFAULT 0, bucket_display_name TEXT,"
                + " width INTEGER, height INTEGER, artist TEXT, album TEXT, year INTEGER, orientation INTEGER DEFAULT 0)");
        return true;
    }

    /** The media type that a table's URI (images, video, audio) stands for, or -1 for all files. */
    private static int mediaType(Uri uri) {
        List<String> path = uri.getPathSegments();
        String table = path.size() > 1 ? path.get(1) : "";
        switch (table) {
            case "images": return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case "video": return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            case "audio": return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
            default: return -1;
        }
    }

    private static int mediaType(String mime) {
        // Classifies by MIME prefix. Null, or any other prefix such as text/ or application/,
        // gives MEDIA_TYPE_NONE.
        return mime == null ? MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
                : mime.startsWith("image/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                : mime.startsWith("video/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                : mime.startsWith("audio/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
                : MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
    }

    /** The rows a URI and a selection name: its table's media type, its id if it ends in one. */
    private static String where(Uri uri, String selection, List<String> args, String[] selectionArgs) {
        // Starts from the always-true 1, so each condition below can be appended with AND.
        StringBuilder where = new StringBuilder("1");
        int type = mediaType(uri);
        if (type >= 0) {
            where.append(" AND media_type=?");
            // Arguments are added in the order their ? marks appear: media type, then id, then the
            // caller's arguments for its selection, which comes last.
            args.add(String.valueOf(type));
        }
        String last = uri.getLastPathSegment();
        // A last segment made only of digits is taken as a row id, so .../images/media/5 selects
        // row 5 among the image rows.
        if (last != null && last.matches("\\d+")) {
            where.append(" AND _id=?");
            args.add(last);
        }
        if (selection != null && !selection.isEmpty()) {
            where.append(" AND (").append(selection).append(')');
        }
        if (selectionArgs != null) {
            args.addAll(List.of(selectionArgs));
        }
        return where.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, args, selectionArgs);
        return db.query("files", projection, where, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Works on a copy, so the columns filled in below are not added to the caller's values.
        ContentValues row = new ContentValues(values);
        String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        // A row inserted by name gets a _data path under shared storage. DISPLAY_NAME a.jpg with
        // RELATIVE_PATH Pictures gives <storage>/Pictures/a.jpg; without a relative path, the file
        // sits at the storage root.
        if (!row.containsKey(MediaStore.MediaColumns.DATA) && name != null) {
            String folder = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            File dir = new File(Environment.getExternalStorageDirectory(), folder == null ? "" : folder);
            row.put(MediaStore.MediaColumns.DATA, new File(dir, name).getPath());
        }
        String data = row.getAsString(MediaStore.MediaColumns.DATA);
        // A row given only a path takes its display name from the path's last part.
        if (data != null && name == null) {
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(data).getName());
        }
        if (!row.containsKey(MediaStore.MediaColumns.TITLE) && row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) != null) {
            String display = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            // The title is the display name without its last extension: photo.v2.jpg gives
            // photo.v2, and a name with no dot is used as it is.
            row.put(MediaStore.MediaColumns.TITLE, display.contains(".") ? display.substring(0, display.lastIndexOf('.')) : display);
        }
        int type = mediaType(uri);
        // A table URI decides the media type. A files URI falls back to the MIME type, so a jpg
        // scanned through the Files URI still shows among images.
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, type >= 0 ? type : mediaType(row.getAsString(MediaStore.MediaColumns.MIME_TYPE)));
        // DATE_ADDED is always set to now, in seconds, replacing any value passed in.
        // DATE_MODIFIED keeps the caller's value when one is given.
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (!row.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) {
            row.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        }
        long id = db.insert("files", null, row);
        // Appends the new _id to the URI the row was inserted through, so query and openFile on
        // the result reach this row through where().
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, args, selectionArgs);
        // Values are written as given: media type, display name and title are not recomputed on
        // update.
        return db.update("files", values, where, args.toArray(new String[0]));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, args, selectionArgs);
        // Reads the matching rows' paths before the rows are deleted. Each file is then removed,
        // and a failed file delete does not stop the rows from going.
        try (Cursor rows = db.query("files", new String[]{MediaStore.MediaColumns.DATA}, where, args.toArray(new String[0]), null, null, null)) {
            while (rows.moveToNext()) {
                if (rows.getString(0) != null) {
                    new File(rows.getString(0)).delete();
                }
            }
        }
        // Returns the number of rows removed, not the number of files.
        return db.delete("files", where, args.toArray(new String[0]));
    }

    /** A row's file, its folder made first, as the media store hands it to the app that inserted it. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Goes through this provider's own query, so the URI's table and id pick the row, and the
        // first match's path is used.
        try (Cursor row = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!row.moveToFirst() || row.getString(0) == null) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = new File(row.getString(0));
            // Makes the parent folders so a newly inserted row's file can be opened for writing.
            // parseMode turns a mode string such as "w" or "rw" into the matching flags.
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * MediaStore.Images.Media.getBitmap as the phone answers it: the picture in the file that the
     * address names. Robolectric applies it to every run (robolectric.properties).
     */
    @Implements(MediaStore.Images.Media.class)
    public static class Pictures {

        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data that is not a picture; that case is turned
                // into the method's declared IOException.
                if (bitmap == null) {
                    throw new IOException("not a picture: " + uri);
                }
                return bitmap;
            }
        }
    }
}
