/*
 * Hosts the photo editor: onCreate builds the tool and filter rows, creates a TouchSourceHost over
 * the editor view and routes the seven toolbar buttons to onClick. Picking a tool goes through
 * onToolSelected, which shows the filter row only for FILTER and opens the shape or emoji sheet as
 * needed; brush settings live in one shared StrokeStyle that each sheet callback changes and then
 * pushes to the editor again. Saving creates a timestamped file, writes the edited image into it
 * and remembers its Uri, which sharing requires. New pictures arrive through onActivityResult from
 * the camera or the gallery, and back first closes an open filter row.
 */
package com.solroto.magic.lib.photo.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solroto.magic.lib.databinding.ActivityEditImageBinding;
import com.solroto.magic.lib.databinding.PhotoEditorTextViewBinding;
import com.solroto.magic.lib.photo.filters.FilterListener;
import com.solroto.magic.lib.photo.filters.FilterViewAdapter;
import com.solroto.magic.lib.photo.tools.EditingToolsAdapter;
import com.solroto.magic.lib.photo.tools.ToolType;
import com.sunshine.ygxj.R;

import java.io.IOException;

import photoeditor.OnPhotoEditorListener;
import photoeditor.PhotoFilter;
import photoeditor.brush.BrushType;
import photoeditor.brush.StrokeStyle;
import photoeditor.view.PhotoEditorController;
import photoeditor.view.SaveSettings;
import photoeditor.view.TouchSourceHost;
import photoeditor.view.ViewType;

/**
 * The photo editor screen: a picture from the gallery or camera (or a blank page), edited with
 * brush, text, eraser, filters and emoji, then saved to the gallery and shared. The editType
 * extra picks the first tool: 0 the brush, 1 the emoji sheet.
 */
public class EditImageActivity extends AppCompatActivity implements OnPhotoEditorListener, View.OnClickListener,
        ShapeBSFragment.Properties, EmojiBSFragment.EmojiListener, EditingToolsAdapter.OnItemSelected, FilterListener {
    /**
     * Request codes that let onActivityResult tell a camera result from a gallery pick.
     */
    private static final int CAMERA_REQUEST = 52;
    private static final int PICK_REQUEST = 53;

    private ActivityEditImageBinding binding;
    private TouchSourceHost photoEditor;
    /**
     * Single style object mutated in place by the shape sheet callbacks and re-applied after each
     * change; BRUSH also re-applies it, so earlier settings survive switching tools.
     */
    private final StrokeStyle shapeStyle = new StrokeStyle();
    private ShapeBSFragment shapeBSFragment;
    private EmojiBSFragment emojiBSFragment;
    private FileSaveHelper saveFileHelper;
    /**
     * Null until a save succeeds; shareImage refuses to run before then, and each later save
     * overwrites it.
     */
    private Uri savedImageUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        shapeBSFragment = new ShapeBSFragment();
        // The sheets report back to this activity, which implements their listener interfaces.
        shapeBSFragment.setPropertiesChangeListener(this);
        emojiBSFragment = new EmojiBSFragment();
        emojiBSFragment.setEmojiListener(this);

        binding.rvConstraintTools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvConstraintTools.setAdapter(new EditingToolsAdapter(this));
        binding.rvFilterView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvFilterView.setAdapter(new FilterViewAdapter(this));
        // Hidden at start; onToolSelected shows it only for FILTER.
        binding.rvFilterView.setVisibility(View.GONE);

        photoEditor = new TouchSourceHost(this, binding.photoEditorView);
        photoEditor.setOnPhotoEditorListener(this);
        photoEditor.setShapeBuilder(shapeStyle);

        binding.imgUndo.setOnClickListener(this);
        binding.imgRedo.setOnClickListener(this);
        binding.imgCamera.setOnClickListener(this);
        binding.imgGallery.setOnClickListener(this);
        binding.imgSave.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.imgShare.setOnClickListener(this);

        saveFileHelper = new FileSaveHelper(getContentResolver());

        // Any value other than 1, including a missing extra, starts on the brush; either way the
        // chosen tool's sheet opens at once.
        if (getIntent().getIntExtra("editType", 0) == 1) {
            onToolSelected(ToolType.EMOJI);
        } else {
            onToolSelected(ToolType.BRUSH);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgUndo) {
            photoEditor.undo();
        } else if (id == R.id.imgRedo) {
            photoEditor.redo();
        } else if (id == R.id.imgSave) {
            saveImage();
        } else if (id == R.id.imgClose) {
            // Close goes through onBackPressed, so it too first hides an open filter row.
            onBackPressed();
        } else if (id == R.id.imgShare) {
            shareImage();
        } else if (id == R.id.imgCamera) {
            // Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap in the
            // result's data extra, which onActivityResult reads.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
        } else if (id == R.id.imgGallery) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_REQUEST);
        }
    }

    private void saveImage() {
        // Name from the current time in ms, e.g. 1234567890123.png, so each save makes a new file.
        String fileName = System.currentTimeMillis() + ".png";
        saveFileHelper.createFile(fileName, (created, filePath, error, uri) -> {
            // If the file can't be created, the edited image is not written at all; the error
            // argument is not used.
            if (!created) {
                Toast.makeText(this, R.string.editor_save_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            photoEditor.saveImage(filePath, new SaveSettings(), new PhotoEditorController.ResultCallback() {
                @Override
                public void onSuccess(@NonNull String imagePath) {
                    // The helper is notified only after the image has been written successfully.
                    saveFileHelper.notifyThatFileIsNowPubliclyAvailable(getContentResolver());
                    // Prefers the content Uri from createFile; without one it falls back to a file
                    // Uri built from the written path.
                    savedImageUri = uri != null ? uri : Uri.fromFile(new java.io.File(imagePath));
                    Toast.makeText(EditImageActivity.this, R.string.editor_save_success, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(@NonNull Exception exception) {
                    Toast.makeText(EditImageActivity.this, R.string.editor_save_failed, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    private void shareImage() {
        if (savedImageUri == null) {
            Toast.makeText(this, R.string.editor_share_need_save, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, savedImageUri);
        // Grants the receiving app read access to the Uri, which a content Uri needs to be opened
        // outside this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title lets the system chooser use its default.
        startActivity(Intent.createChooser(intent, null));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no Intent leave the current image untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == CAMERA_REQUEST && data.getExtras() != null) {
            Object photo = data.getExtras().get("data");
            // Only a Bitmap extra is used; anything else is silently ignored.
            if (photo instanceof Bitmap) {
                photoEditor.setImageSource((Bitmap) photo);
            }
        } else if (requestCode == PICK_REQUEST && data.getData() != null) {
            try {
                // Decodes the full picked image through the content resolver.
                Bitmap picked = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                if (picked == null) {
                    // A null decode is turned into an IOException so it shares the load-failed
                    // toast with read errors.
                    throw new IOException("Unable to decode image");
                }
                photoEditor.setImageSource(picked);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.editor_load_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onToolSelected(ToolType toolType) {
        // Set before the switch so any tool other than FILTER hides the filter row.
        binding.rvFilterView.setVisibility(toolType == ToolType.FILTER ? View.VISIBLE : View.GONE);
        switch (toolType) {
            case BRUSH:
                // Re-enables drawing that FILTER turns off and re-applies the shared style.
                photoEditor.setBrushDrawingEnabled(true);
                photoEditor.setShapeBuilder(shapeStyle);
                binding.txtCurrentTool.setText(R.string.label_brush);
                showBottomSheet(shapeBSFragment);
                break;
            case TEXT:
                // The current-tool label changes only when text is confirmed, not when the dialog
                // opens.
                TextEditorDialogFragment.show(this).setOnTextEditorListener((inputText, colorCode) -> {
                    photoEditor.addText(inputText, colorCode);
                    binding.txtCurrentTool.setText(R.string.label_text);
                });
                break;
            case ERASER:
                photoEditor.brushEraser();
                binding.txtCurrentTool.setText(R.string.label_eraser);
                break;
            case FILTER:
                // Drawing is turned off so touches on the picture don't draw while filters are
                // chosen.
                photoEditor.setBrushDrawingEnabled(false);
                binding.txtCurrentTool.setText(R.string.label_filter);
                break;
            case EMOJI:
                // EMOJI leaves the brush state as it was.
                binding.txtCurrentTool.setText(R.string.label_emoji);
                showBottomSheet(emojiBSFragment);
                break;
        }
    }

    private void showBottomSheet(com.google.android.material.bottomsheet.BottomSheetDialogFragment fragment) {
        // Showing an already-added fragment again would throw, so a second pick of the same tool
        // while its sheet is open does nothing.
        if (!fragment.isAdded()) {
            fragment.show(getSupportFragmentManager(), fragment.getClass().getSimpleName());
        }
    }

    @Override
    public void onFilterSelected(PhotoFilter photoFilter) {
        photoEditor.setFilterEffect(photoFilter);
    }

    @Override
    public void onEmojiClick(String emojiUnicode) {
        PhotoEditorTextViewBinding item = PhotoEditorTextViewBinding.inflate(getLayoutInflater(), binding.photoEditorView, false);
        // Emoji are added as a text view at 56sp, inflated against the editor view for its layout
        // params but not attached here.
        item.tvPhotoEditorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 56);
        photoEditor.addView(item.getRoot(), emojiUnicode, null);
    }

    @Override
    public void onColorChanged(int colorCode) {
        // Each property callback changes the shared style and pushes it again so the editor picks
        // up the change.
        shapeStyle.color = colorCode;
        photoEditor.setShapeBuilder(shapeStyle);
    }

    @Override
    public void onOpacityChanged(int opacity) {
        shapeStyle.opacity = opacity;
        photoEditor.setShapeBuilder(shapeStyle);
    }

    @Override
    public void onShapeSizeChanged(int shapeSize) {
        shapeStyle.strokeWidth = shapeSize;
        photoEditor.setShapeBuilder(shapeStyle);
    }

    @Override
    public void onShapePicked(BrushType brushType) {
        shapeStyle.brushType = brushType;
        photoEditor.setShapeBuilder(shapeStyle);
    }

    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {
        // Reopens the text dialog seeded with the existing text and colour; the result replaces
        // that view's content rather than adding a new view.
        TextEditorDialogFragment.show(this, text, colorCode).setOnTextEditorListener((inputText, newColorCode) ->
                photoEditor.editText(rootView, inputText, newColorCode));
    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        // Undo is enabled only while the editor reports at least one added view; the same rule
        // runs on removal below.
        binding.imgUndo.setEnabled(numberOfAddedViews > 0);
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
        binding.imgUndo.setEnabled(numberOfAddedViews > 0);
    }

    @Override
    public void onBackPressed() {
        // A visible filter row takes the first back press: it hides and the tool label clears, and
        // only the next press leaves the screen.
        if (binding.rvFilterView.getVisibility() == View.VISIBLE) {
            binding.rvFilterView.setVisibility(View.GONE);
            binding.txtCurrentTool.setText(null);
            return;
        }
        super.onBackPressed();
    }
}
