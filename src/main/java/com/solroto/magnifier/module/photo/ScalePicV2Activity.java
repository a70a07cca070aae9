/*
 * Picks a gallery image through an activity-result launcher and decodes it downsampled, so its
 * longer side is at most MAX_SIDE. It then shows the image both in an ImageView and in the
 * MagnifierView lens. The drag view becomes visible only once a picture has decoded. The seek bar
 * maps its progress onto the lens's scale factor, counted up from the lens's minimum.
 */
package com.solroto.magnifier.module.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.solroto.base.binding.BindingActivity;
import com.solroto.magnifier.module.widget.MagnifierView;
import com.xiaofan.magnifier.databinding.MfActivityScalePicV2Binding;

import java.io.IOException;
import java.io.InputStream;

import app.media.MediaHelper;

/**
 * The second picture magnifier: a picture picked from the gallery fills the screen, and a round
 * lens that can be dragged over it shows it zoomed 1 to 10 times, as the bar below sets.
 */
public final class ScalePicV2Activity extends BindingActivity<MfActivityScalePicV2Binding> {
    /**
     * The cap on the decoded picture's longer side, in pixels.
     */
    private static final int MAX_SIDE = 4096;

    public ActivityResultLauncher<Intent> pickLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, because result launchers must be registered before the activity
        // is started.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPicked);
        MfActivityScalePicV2Binding binding = getBinding();
        MediaHelper.setOnClick(binding.back, new BackClickAction(this));
        MediaHelper.setOnClick(binding.ivPick, new PickImageClickAction(this));
        binding.seekBarScale.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 25 gives the minimum scale plus 2.5, and progress 0 gives
                // the minimum itself.
                MagnifierView lens = getBinding().magnifierView;
                // The bar runs from the lens's least to its greatest zoom in tenths.
                lens.setScaleFactor(lens.getMinScaleFactor() + progress / 10f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Picks from the external images collection, accepting any image type.
     */
    public Intent getPickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    private void onPicked(ActivityResult result) {
        Intent data = result.getData();
        // A cancel, or a result with no data Uri, leaves the current picture unchanged.
        if (result.getResultCode() != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = decode(data.getData());
        // A null from decode also leaves the screen as it is.
        if (bitmap == null) {
            return;
        }
        getBinding().ivPicture.setImageBitmap(bitmap);
        getBinding().magnifierView.setBitmap(bitmap);
        getBinding().dragView.setVisibility(View.VISIBLE);
    }

    /** The picture, halved until its longer side is at most MAX_SIDE; null when it can't be read. */
    private Bitmap decode(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // The first pass reads only the size into outWidth and outHeight, without decoding
            // pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Only powers of two are tried. For a 10000 by 6000 image, 10000/2=5000 is still above
            // 4096, then 10000/4=2500 is not, so inSampleSize is 4 and the result is about 2500 by
            // 1500. Unreadable bounds leave the sizes negative, so the size stays 1.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // A second stream is opened because the bounds pass used up the first one.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            // An IOException from opening or reading, or a SecurityException from a Uri without
            // read permission, both give null.
            return null;
        }
    }
}
