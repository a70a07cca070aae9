package photoeditor.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.solroto.magic.lib.photoeditorlib.PhotoEditorView;

import photoeditor.OnPhotoEditorListener;
import photoeditor.brush.StrokeStyle;

/*
 *
 * interface for the editor to edit and apply other various option on photo
 *
 */
public interface PhotoEditorController {

    /**
     * setup parameters for plot the points on draw view ,draw view extends the current view
     */
    void setBrushDrawingEnabled(boolean enabled);

    /**
     * when it is called view are ready to edit ,it could be text,image or anything
     *
     * @param listener
     */
    void setOnPhotoEditorListener(OnPhotoEditorListener listener);

    /**
     * set image source
     *
     * @param bitmap image source on which we can perform all the editing
     */
    void setImageSource(Bitmap bitmap);

    /**
     * it is used to undo the last action we have done
     */
    void undo();

    /**
     * it is used to check that last action we have done is can be undo
     */
    boolean canUndo();

    /**
     * it is used to redo the last action we have done
     */
    void redo();

    /**
     * it is used to check that last action we have done is can be redo
     */
    boolean canRedo();

    /**
     * it will add text on image
     *
     * @param text it will add to editor view
     */
    void addText(String text);

    void setShapeStyle(SourceImageTouchListener htmlExporter);

    /**
     * set the shape builder class
     *
     * @param shapeBuilder shape builder using this we can add shape,color ,alpha and size to the shape
     */
    void setShapeBuilder(StrokeStyle shapeBuilder);


    @SuppressLint("ClickableViewAccessibility")
    void addImage(@NonNull String path, ItemAddListener addListener);


    void addView(View layout, String text, ItemAddListener addListener);

    /**
     * saves the image on given [imagePath]
     */
    @RequiresPermission(allOf = {Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @SuppressLint("StaticFieldLeak")
    void saveImage(@NonNull String imagePath, @NonNull SaveSettings saveSettings, @NonNull ResultCallback resultCallback);

    /**
     * return current eraser mode
     *
     * @return boolean on based eraser is enable or disable
     */
    boolean isEraserEnabled();


    /**
     * Holds the context and the editor views, resolved once at construction.
     */
    final class EditorViewRefs {
        @NonNull
        public Context context;
        @Nullable
        public PhotoEditorView photoEditorView;
        @Nullable
        public ImageView imageSource;
        @Nullable
        public DrawingView drawingView;
        public boolean isReady;

        public EditorViewRefs(@NonNull Context context, @Nullable PhotoEditorView photoEditorView) {
            this.context = context;
            this.photoEditorView = photoEditorView;
            // isReady is always true after construction.
            this.isReady = true;
            // imageSource and drawingView are read only here. Later changes to the editor view's
            // children are not reflected.
            this.imageSource = this.photoEditorView == null ? null : this.photoEditorView.getSource();
            this.drawingView = this.photoEditorView == null ? null : this.photoEditorView.getDrawingView();
        }

        @NonNull
        public final Context getContext() {
            return context;
        }
    }

    /**
     * callback to the edit to know the status of image
     */
    interface ResultCallback {
        void onSuccess(@NonNull String imagePath);

        void onFailure(@NonNull Exception
                               exception);
    }
}
