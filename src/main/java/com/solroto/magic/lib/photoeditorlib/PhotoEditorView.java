/*
 * Stacks two full-size children in a RelativeLayout: an ImageView for the picture, then a
 * DrawingView added after it so it draws on top. Both are created in the constructor and exposed
 * through getters, so callers set the image and drive the brush through them.
 */
package com.solroto.magic.lib.photoeditorlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import photoeditor.view.DrawingView;

/**
 * The editing canvas: the source image with the brush layer over it. Text and emoji views are
 * added on top as further children.
 */
public class PhotoEditorView extends RelativeLayout {
    private final ImageView source;
    private final DrawingView drawingView;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        // FIT_CENTER with adjusted view bounds keeps the picture's aspect ratio, and the white
        // background shows around it.
        source.setScaleType(ImageView.ScaleType.FIT_CENTER);
        source.setAdjustViewBounds(true);
        source.setBackgroundColor(Color.WHITE);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        drawingView = new DrawingView(context, null, 0, 4);
        addView(drawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return source;
    }

    public DrawingView getDrawingView() {
        return drawingView;
    }
}
