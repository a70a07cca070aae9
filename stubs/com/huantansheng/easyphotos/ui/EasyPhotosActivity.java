/* Stand-in for EasyPhotos (not served here): the picker screen. It returns the images it is given
 * (the start intent's data and clip data) as picked; given none, it lists the images in the phone's
 * Pictures and DCIM folders to tick, and "完成" returns the ticked ones in the order ticked (none
 * ticked cancels). */
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EasyPhotosActivity extends Activity {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), requestCode);
    }

    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), EasyPhotosActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Photo> photos = new ArrayList<>();
        Intent intent = getIntent();
        if (intent.getData() != null) {
            photos.add(photoOf(intent.getData()));
        }
        ClipData clip = intent.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            if (clip.getItemAt(i).getUri() != null) {
                photos.add(photoOf(clip.getItemAt(i).getUri()));
            }
        }
        if (photos.isEmpty()) {
            showAlbum();
            return;
        }
        finishWith(photos);
    }

    private void finishWith(ArrayList<Photo> photos) {
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_PHOTOS, photos));
        }
        finish();
    }

    private void showAlbum() {
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // Returned in the order ticked, as a picker returns its selection.
        ArrayList<Photo> picked = new ArrayList<>();
        List<File> images = new ArrayList<>();
        // Only Pictures and DCIM are scanned, two levels deep and by file name, whereas the
        // library queries MediaStore for the device's images.
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images, 2);
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), images, 2);
        for (File image : images) {
            CheckBox box = new CheckBox(this);
            box.setText(image.getName());
            Photo photo = photoOf(Uri.fromFile(image));
            // Ticks are not capped here, unlike the library's picker, which stops at the
            // configured count.
            box.setOnCheckedChangeListener((view, checked) -> {
                if (checked) {
                    picked.add(photo);
                } else {
                    picked.remove(photo);
                }
            });
            list.addView(box);
        }
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finishWith(picked));
        list.addView(done);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    private static void collectImages(File dir, List<File> out, int depth) {
        // listFiles can give null, as without storage access; the library requests that permission
        // before listing.
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            String name = files[i].getName().toLowerCase();
            if (files[i].isDirectory() && depth > 1) {
                collectImages(files[i], out, depth - 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                out.add(files[i]);
            }
        }
    }

    private static Photo photoOf(Uri uri) {
        return new Photo(uri, "file".equals(uri.getScheme()) ? uri.getPath() : null);
    }
}
