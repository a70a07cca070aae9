/* Stand-in for EasyPhotos (not served here): the headless fragment that starts the picker and
 * the collage. The picker returns the images it is given; the collage draws the photos in a grid
 * into one JPEG. */
package com.huantansheng.easyphotos.utils.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.PuzzleCallback;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class HolderFragment extends Fragment {
    private static final int PICK_CODE = 0x12;
    private static final int CELL = 540;

    private SelectCallback selectCallback;

    public void startEasyPhoto(SelectCallback callback) {
        selectCallback = callback;
        startActivityForResult(new Intent(getContext(), EasyPhotosActivity.class), PICK_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SelectCallback callback = selectCallback;
        if (requestCode != PICK_CODE || callback == null) {
            return;
        }
        selectCallback = null;
        ArrayList<Photo> photos = data == null ? null : data.getParcelableArrayListExtra(EasyPhotosActivity.RESULT_PHOTOS);
        if (resultCode == Activity.RESULT_OK && photos != null && !photos.isEmpty()) {
            // isOriginal is always false here, whereas the library passes the user's
            // original-image choice from its picker.
            callback.onResult(photos, false);
        } else {
            callback.onCancel();
        }
    }

    // The photos are loaded and drawn off the main thread; the callback runs on the main thread.
    public void startPuzzleWithPhotos(ArrayList<Photo> photos, String saveDirPath, String namePrefix,
                                      boolean replaceCustom, ImageEngine imageEngine, PuzzleCallback callback) {
        Context context = requireContext().getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // No collage editor opens: the grid is composed without the user, whereas the library
            // starts its puzzle screen for arranging and saving.
            Photo result = makePuzzle(context, photos, saveDirPath, namePrefix, imageEngine);
            main.post(() -> {
                if (result != null) {
                    callback.onResult(result);
                } else {
                    callback.onCancel();
                }
            });
        }).start();
    }

    private static Photo makePuzzle(Context context, ArrayList<Photo> photos, String saveDirPath,
                                    String namePrefix, ImageEngine imageEngine) {
        // A fixed square grid, not the library's chosen layouts: 5 photos give 3 columns and 2
        // rows, a 1620 by 1080 image.
        int columns = (int) Math.ceil(Math.sqrt(photos.size()));
        int rows = (photos.size() + columns - 1) / columns;
        Bitmap puzzle = Bitmap.createBitmap(columns * CELL, rows * CELL, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(puzzle);
        canvas.drawColor(Color.WHITE);
        try {
            for (int i = 0; i < photos.size(); i++) {
                Photo photo = photos.get(i);
                Uri uri = photo.uri != null ? photo.uri : Uri.fromFile(new File(photo.path));
                Bitmap bitmap = imageEngine.getCacheBitmap(context, uri, CELL, CELL);
                if (bitmap != null) {
                    int left = i % columns * CELL;
                    int top = i / columns * CELL;
                    canvas.drawBitmap(bitmap, null, new Rect(left, top, left + CELL, top + CELL), null);
                }
            }
            File file = new File(saveDirPath, namePrefix + System.currentTimeMillis() + ".jpg");
            // Written whole under another name first, so the collage never shows half-written.
            File part = new File(saveDirPath, file.getName() + ".part");
            try (OutputStream out = new FileOutputStream(part)) {
                puzzle.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            if (!part.renameTo(file)) {
                return null;
            }
            return new Photo(Uri.fromFile(file), file.getAbsolutePath());
        } catch (Exception e) {
            return null;
        } finally {
            puzzle.recycle();
        }
    }
}
