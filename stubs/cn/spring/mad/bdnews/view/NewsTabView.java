/* Stand-in for the vendor ad mediation's news feed tab view: it loads no news. */
package cn.spring.mad.bdnews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

public class NewsTabView extends FrameLayout {
    public NewsTabView(Context context) {
        super(context);
    }

    public NewsTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(FragmentManager fragmentManager) {
    }

    public void refresh() {
    }
}
