/* Stand-in for the vendor ad mediation's news feed tab view. */
package cn.spring.mad.bdnews.view;

import android.content.Context;
import android.widget.FrameLayout;

public class NewsTabView extends FrameLayout {
    public NewsTabView(Context context) {
        super(context);
    }
}
