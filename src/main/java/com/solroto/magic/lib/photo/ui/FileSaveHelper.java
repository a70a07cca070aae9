/*
 * Creates a MediaStore image entry for a PNG on one background thread, then gives the caller, on
 * the main thread, a file path to write the picture to and the entry's Uri. createFile stores the
 * name and listener in fields that the background task reads, so those fields hold only the latest
 * call's values. From Android 10 the entry is inserted as pending under Pictures, and
 * notifyThatFileIsNowPubliclyAvailable clears that flag after the write. Earlier versions give the
 * provider the absolute path directly.
 */
package com.solroto.magic.lib.photo.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dispatch.ActionRunnable;

/**
 * Creates the gallery entry for a saved picture off the main thread and reports the file path
 * to write to. From Android 10 the entry stays pending until the picture is written.
 */
public class FileSaveHelper {
    private final ContentResolver contentResolver;
    /**
     * A single thread, so the pending-flag update submitted later always runs after the insert for
     * the same helper.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Results are posted through this handler so the listener runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String fileName;
    private OnFileCreateResult resultListener;
    /**
     * Set by insertFileEntry. It is null when the insert failed or threw, and then the listener
     * gets a null Uri and the pending flag is never cleared.
     */
    private Uri imagesUri;

    public interface OnFileCreateResult {
        void onFileCreateResult(boolean created, String filePath, String error, Uri uri);
    }

    public FileSaveHelper(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public void createFile(String fileName, OnFileCreateResult listener) {
        this.fileName = fileName;
        this.resultListener = listener;
        executor.submit(new ActionRunnable(this, contentResolver, 2));
    }

    // Runs on the executor: inserts the entry and reads back its file path.
    public static void insertFileEntry(FileSaveHelper helper, ContentResolver contentResolver) {
        // The fallback folder, used when the provider gives back no path.
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String filePath = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, helper.fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            Uri collection;
            // From Q the provider places the file through RELATIVE_PATH, and IS_PENDING=1 keeps it
            // hidden until it is cleared. Before Q the DATA column sets the absolute path itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
            } else {
                collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                values.put(MediaStore.Images.Media.DATA, new File(picturesDir, helper.fileName).getAbsolutePath());
            }
            helper.imagesUri = contentResolver.insert(collection, values);
            if (helper.imagesUri != null) {
                // Reads the DATA column back to get a filesystem path the caller can write to.
                // Try-with-resources closes the cursor.
                try (Cursor cursor = contentResolver.query(helper.imagesUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        filePath = cursor.getString(0);
                    }
                }
            }
        } catch (RuntimeException e) {
            // No media provider: the picture still goes to the Pictures folder below.
        }
        // With no path read back, a name such as a.png becomes <Pictures>/a.png. The listener is
        // still told created=true, because true is passed on every path.
        if (filePath == null) {
            picturesDir.mkdirs();
            filePath = new File(picturesDir, helper.fileName).getAbsolutePath();
        }
        // An effectively final copy, so the lambda can capture it.
        String path = filePath;
        helper.handler.post(() -> helper.resultListener.onFileCreateResult(true, path, null, helper.imagesUri));
    }

    // Ends the pending state so the saved picture shows in the gallery.
    public void notifyThatFileIsNowPubliclyAvailable(ContentResolver contentResolver) {
        // Before Q nothing was marked pending, and with no Uri there is nothing to update, so no
        // update is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && imagesUri != null) {
            executor.submit(() -> {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                contentResolver.update(imagesUri, values, null, null);
            });
        }
    }
}
