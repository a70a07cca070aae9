/*
 * Drives the editing canvas behind a PhotoEditorView. Touches on the source image go to
 * DrawingTouchListener along with a gesture detector that is handed clearSelection; finished
 * strokes return through onViewAdd, while text and image items are inflated, centred and attached
 * in addView. Each new edit passes through added, which appends to viewState.addedViews and
 * empties both redo stacks; undo and redo then move the newest entry between addedViews and
 * redoViews. An entry equal to the DrawingView stands for its newest BrushStroke, which moves
 * between drawnShapes and redoShapes in the same step. The selected item, held in
 * viewState.drawingView, is marked by its visible close button.
 */
package photoeditor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solroto.magic.lib.databinding.PhotoEditorImageViewBinding;
import com.solroto.magic.lib.databinding.PhotoEditorTextViewBinding;
import com.solroto.magic.lib.photoeditorlib.PhotoEditorView;
import com.sunshine.ygxj.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.clean.anim.GuideDialogClickRouter;
import editor.EditorBinding;
import photoeditor.EditorItem;
import photoeditor.EditorViewState;
import photoeditor.OnPhotoEditorListener;
import photoeditor.PhotoFilter;
import photoeditor.brush.BrushStroke;
import photoeditor.brush.StrokeStyle;

/**
 * The editor behind a PhotoEditorView: brush and eraser strokes, text, emoji and image items,
 * colour filters, undo and redo, and saving the result. Brush strokes and item views share one
 * undo order; a stroke is recorded as the DrawingView itself.
 */
public class TouchSourceHost implements PhotoEditorController, BrushViewChangeListener {
    public SourceImageTouchListener sourceImageTouchListener;

    private final EditorViewRefs refs;
    private final PhotoEditorView photoEditorView;
    /**
     * The one DrawingView that holds every stroke; it is added to addedViews once per stroke, so
     * the list can hold it many times.
     */
    private final DrawingView drawingView;
    /**
     * Shared with binding, so an item's close button works on the same added and redo lists as
     * undo and redo here.
     */
    private final EditorViewState viewState = new EditorViewState();
    private OnPhotoEditorListener listener;
    // What an item's close button needs to take the item off: the canvas, the views, the listener.
    private final EditorBinding binding = new EditorBinding();

    @SuppressLint("ClickableViewAccessibility")
    public TouchSourceHost(Context context, PhotoEditorView photoEditorView) {
        this.refs = new EditorViewRefs(context, photoEditorView);
        this.photoEditorView = photoEditorView;
        this.drawingView = refs.drawingView;
        binding.editorView = photoEditorView;
        binding.viewState = viewState;
        // Lets this host hear when a stroke starts, stops and is added.
        drawingView.setBrushViewChangeListener(this);
        // The gesture listener gets the shared view state and clearSelection, and the detector
        // goes to DrawingTouchListener along with this host.
        GestureDetector detector = new GestureDetector(context, new DrawingGestureListener(viewState, this::clearSelection));
        refs.imageSource.setOnTouchListener(new DrawingTouchListener(this, detector));
    }

    @Override
    public void setBrushDrawingEnabled(boolean enabled) {
        drawingView.setBrushDrawingMode(enabled);
    }

    /** Draws with the eraser until the brush is set again. */
    public void brushEraser() {
        // Drawing is turned on before erase mode because isEraserEnabled needs both flags; turning
        // drawing off therefore reports the eraser as off too.
        drawingView.setBrushDrawingMode(true);
        drawingView.eraseMode = true;
    }

    @Override
    public boolean isEraserEnabled() {
        return drawingView.drawingEnabled && drawingView.eraseMode;
    }

    @Override
    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        this.listener = listener;
        // Copied into binding so an item taken off by its close button reports to the same
        // listener.
        binding.editorListener = listener;
    }

    @Override
    public void setImageSource(Bitmap bitmap) {
        refs.imageSource.setImageBitmap(bitmap);
    }

    public void setFilterEffect(PhotoFilter filter) {
        ColorMatrix matrix = filter.colorMatrix();
        // NONE yields a null matrix, which clears the colour filter instead of setting one.
        refs.imageSource.setColorFilter(matrix == null ? null : new ColorMatrixColorFilter(matrix));
    }

    @Override
    public void setShapeStyle(SourceImageTouchListener listener) {
        this.sourceImageTouchListener = listener;
    }

    @Override
    public void setShapeBuilder(StrokeStyle shapeBuilder) {
        drawingView.setCurrentShapeBuilder(shapeBuilder);
    }

    @Override
    public void onStartDrawing() {
        clearSelection();
    }

    @Override
    public void onStopDrawing() {
    }

    @Override
    public void onViewAdd(DrawingView view) {
        // A stroke too small to keep was already taken off the drawn list.
        if (!view.getDrawingPath().first.contains(view.getCurrentShape$camera_release())) {
            return;
        }
        // The DrawingView itself is recorded, not the stroke; undo later pops the newest drawn
        // stroke to match this entry.
        added(view, ViewType.BRUSH_DRAWING);
    }

    @Override
    public void undo() {
        // With nothing to undo, both stacks and the listener are left alone.
        if (viewState.addedViews.isEmpty()) {
            return;
        }
        // Takes the newest entry; e.g. after a stroke and then a text item, the text item is
        // undone first.
        View view = viewState.addedViews.remove(viewState.addedViews.size() - 1);
        ViewType type = ViewType.BRUSH_DRAWING;
        // A DrawingView entry stands for its newest stroke, which moves to redoShapes and
        // disappears on the next redraw.
        if (view == drawingView) {
            BrushStroke stroke = drawingView.drawnShapes.pop();
            drawingView.redoShapes.push(stroke);
            drawingView.invalidate();
        } else {
            // The item view is detached but kept, so redo can attach the same object again.
            photoEditorView.removeView(view);
            type = typeOf(view);
        }
        // Pushed for strokes and items alike, so redo replays in the reverse of the undo order.
        viewState.pushRedoView(view);
        if (listener != null) {
            // The count passed is the one after removal.
            listener.onRemoveViewListener(type, viewState.getAddedViewsCount());
        }
    }

    @Override
    public boolean canUndo() {
        return !viewState.addedViews.isEmpty();
    }

    @Override
    public void redo() {
        if (viewState.redoViews.isEmpty()) {
            return;
        }
        View view = viewState.redoViews.pop();
        ViewType type = ViewType.BRUSH_DRAWING;
        if (view == drawingView) {
            // Moves the newest undone stroke back; it pairs with the DrawingView entry just popped
            // from redoViews.
            drawingView.drawnShapes.push(drawingView.redoShapes.pop());
            drawingView.invalidate();
        } else {
            // The same view object comes back, with whatever translation dragging gave it.
            photoEditorView.addView(view);
            type = typeOf(view);
        }
        // Appended directly rather than through added, so the rest of the redo stack survives for
        // further redos.
        viewState.addedViews.add(view);
        if (listener != null) {
            listener.onAddViewListener(type, viewState.getAddedViewsCount());
        }
    }

    @Override
    public boolean canRedo() {
        return !viewState.redoViews.isEmpty();
    }

    @Override
    public void addText(String text) {
        // Black is the default text colour.
        addText(text, Color.BLACK);
    }

    public void addText(String text, int colorCode) {
        // Inflated without attaching, so addView can attach it with the centring params.
        PhotoEditorTextViewBinding item = PhotoEditorTextViewBinding.inflate(LayoutInflater.from(refs.getContext()), photoEditorView, false);
        item.tvPhotoEditorText.setTextColor(colorCode);
        addView(item.getRoot(), text, null);
    }

    /** Replaces the text and colour of a text item added earlier. */
    public void editText(View rootView, String text, int colorCode) {
        TextView textView = rootView.findViewById(R.id.tvPhotoEditorText);
        // Only text items still in the added list change; an undone item or a view without the
        // text id is left as is.
        if (textView != null && viewState.containsAddedView(rootView)) {
            textView.setText(text);
            textView.setTextColor(colorCode);
        }
    }

    @Override
    public void addImage(@NonNull String path, ItemAddListener addListener) {
        PhotoEditorImageViewBinding item = PhotoEditorImageViewBinding.inflate(LayoutInflater.from(refs.getContext()), photoEditorView, false);
        // decodeFile returns null for a path it cannot decode, and the item is then still added
        // with no image.
        item.imgPhotoEditorImage.setImageBitmap(BitmapFactory.decodeFile(path));
        addView(item.getRoot(), null, addListener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void addView(View layout, String text, ItemAddListener addListener) {
        TextView textView = layout.findViewById(R.id.tvPhotoEditorText);
        // text is null for image items, so their layout keeps whatever text it has.
        if (textView != null && text != null) {
            textView.setText(text);
        }
        ImageView close = layout.findViewById(R.id.imgPhotoEditorClose);
        if (close != null) {
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            // Hidden until the item is selected; select shows it.
            close.setVisibility(View.GONE);
            EditorItem item = new EditorItem();
            item.binding = binding;
            item.itemView = layout;
            item.viewType = typeOf(layout);
            // The close click handler gets an EditorItem holding the shared binding, this layout
            // and its type.
            close.setOnClickListener(new GuideDialogClickRouter(item, 12));
        }
        // Handles dragging, selecting and opening a text item for editing.
        layout.setOnTouchListener(new ItemTouchListener(layout, textView));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // New items start in the centre; dragging then moves them by translation.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        photoEditorView.addView(layout, params);
        added(layout, typeOf(layout));
        // The new item becomes the selection, hiding the close button of the item selected before.
        select(layout);
        if (addListener != null) {
            addListener.onItemAdded(layout);
        }
    }

    @Override
    public void saveImage(@NonNull String imagePath, @NonNull SaveSettings saveSettings, @NonNull ResultCallback resultCallback) {
        // Hides the selected item's close button so it is not drawn into the saved bitmap.
        clearSelection();
        // A view not yet laid out has width or height 0, and createBitmap would throw, so the
        // failure goes through the callback instead.
        if (photoEditorView.getWidth() == 0 || photoEditorView.getHeight() == 0) {
            resultCallback.onFailure(new IllegalStateException("editor has no size yet"));
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(photoEditorView.getWidth(), photoEditorView.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the whole editor, with the image, strokes and items, into a bitmap the size of the
        // view.
        photoEditorView.draw(new Canvas(bitmap));
        File parent = new File(imagePath).getParentFile();
        // The mkdirs result is not checked; a folder that still cannot be made shows up as an
        // IOException from the stream.
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(imagePath)) {
            // A false return from compress is reported as a failure, and try-with-resources still
            // closes the stream.
            if (!bitmap.compress(saveSettings.compressFormat, saveSettings.compressQuality, out)) {
                resultCallback.onFailure(new IOException("bitmap could not be written"));
                return;
            }
            out.flush();
            // Success is reported with the same path that was passed in.
            resultCallback.onSuccess(imagePath);
        } catch (IOException e) {
            resultCallback.onFailure(e);
        }
    }

    private void added(View view, ViewType type) {
        // A new edit drops whatever could still be redone.
        viewState.redoViews.clear();
        // Both redo stacks are cleared together so redoViews and redoShapes stay in step.
        drawingView.redoShapes.clear();
        viewState.addedViews.add(view);
        if (listener != null) {
            listener.onAddViewListener(type, viewState.getAddedViewsCount());
        }
    }

    private static ViewType typeOf(View view) {
        // Any layout holding the text id counts as TEXT, any other as IMAGE.
        return view.findViewById(R.id.tvPhotoEditorText) != null ? ViewType.TEXT : ViewType.IMAGE;
    }

    private void select(View view) {
        // Clearing first hides the close button of whatever item was selected before.
        clearSelection();
        viewState.drawingView = view;
        View close = view.findViewById(R.id.imgPhotoEditorClose);
        if (close != null) {
            close.setVisibility(View.VISIBLE);
        }
    }

    private void clearSelection() {
        // The selection is read from viewState, which the gesture listener also holds.
        View selected = viewState.drawingView;
        if (selected != null) {
            View close = selected.findViewById(R.id.imgPhotoEditorClose);
            if (close != null) {
                close.setVisibility(View.GONE);
            }
            viewState.drawingView = null;
        }
    }

    /** Drags an item; a tap selects it, and a tap on a selected text item opens it for editing. */
    private final class ItemTouchListener implements View.OnTouchListener {
        private final View item;
        private final TextView textView;
        private float lastX;
        private float lastY;
        /**
         * True once this gesture has passed the 8 px threshold; from then on every move drags.
         */
        private boolean moved;

        ItemTouchListener(View item, TextView textView) {
            this.item = item;
            this.textView = textView;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the item itself moves, which would
                    // shift view-relative positions.
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    moved = false;
                    // Returning true on down makes this view receive the move and up events that
                    // follow.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - lastX;
                    float dy = event.getRawY() - lastY;
                    // lastX and lastY stay at the down point until dragging starts, so small moves
                    // add up: 5 px and then 4 px more gives dx 9, which starts the drag.
                    if (moved || Math.abs(dx) > 8 || Math.abs(dy) > 8) {
                        moved = true;
                        // Translation accumulates, so the item keeps its offset from the centred
                        // position.
                        item.setTranslationX(item.getTranslationX() + dx);
                        item.setTranslationY(item.getTranslationY() + dy);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        // Checked before select, which would always make it true.
                        boolean wasSelected = viewState.drawingView == item;
                        select(item);
                        // Only a second tap on an already selected text item asks for editing; a
                        // first tap just selects it.
                        if (wasSelected && textView != null && listener != null) {
                            listener.onEditTextChangeListener(item, textView.getText().toString(), textView.getCurrentTextColor());
                        }
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
