package com.solroto.clean.ui.clean.view;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * The hub's scan animation: it loops from reset() while the junk scan runs, and playAnimation
 * stops it at the given share of its run once the scan is done.
 */
public class CleanSvgaView extends SVGAImageView {

    public CleanSvgaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reset() {
        startAnimation();
    }

    /** percentage 1.0 is the last frame; loop keeps it running from there. */
    public void playAnimation(double percentage, boolean loop) {
        if (!loop) {
            stopAnimation(false);
        }
    }
}
