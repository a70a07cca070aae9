/* Stand-in for the AnyThink (TopOn) ad SDK: one of its own ad views. */
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout {
    public PanelView(Context context) {
        super(context);
    }
}
