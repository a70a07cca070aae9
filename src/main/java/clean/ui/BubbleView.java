/*
 * FrameLayout subclass whose listener setter does nothing and whose bean getter always returns
 * null. Its protected constructor passes a null Context.
 */
package clean.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.solroto.clean.ui.main.bean.BubbleConfig;

import bubble.IBullListener;

public class BubbleView extends FrameLayout {

    protected BubbleView() {
        super((Context) null);
    }

    public void setIBullListener(IBullListener IBullListener) {
    }

    public BubbleConfig.DataBean getBullBean() {
        return null;
    }
}
