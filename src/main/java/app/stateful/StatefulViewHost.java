/*
 * Contract for a screen that supplies loading, error and refresh views and hands its stateful work
 * to a StatefulRefreshView delegate; Delegates.initStatefulView checks context and content and
 * forwards them to that delegate, returning the assembled view.
 */
package app.stateful;

import android.content.Context;
import android.view.View;

import app.util2.AppUtils;
import ui.refresh.RefreshTarget;
import ui.refresh.RefreshView;

public interface StatefulViewHost extends StatefulDisplay, RefreshTarget, RefreshCallback{
    /**
     * 将操作委托给StatefulRefreshView
     */
    StatefulRefreshView getStatefulDelegate();

    RefreshView createRefreshView(Context context);

    View createLoadingView(Context context);

    View createErrorView(Context context);


    final class Delegates{
        /**
         * 将操作委托给StatefulRefreshView
         */
        public static View initStatefulView(StatefulViewHost host, Context context, View content){
            AppUtils.checkNotNullParam(context,"context");
            AppUtils.checkNotNullParam(content, "child");
            return host.getStatefulDelegate().initStatefulView(context, content);
        }
    }
}
