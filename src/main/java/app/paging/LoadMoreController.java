/*
 * Contract for a list's load-more footer: report failure or completion, set the listener, and turn
 * loading on or off.
 */
package app.paging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Drives a list's load-more footer.
 */
public interface LoadMoreController {
    void onLoadFailed();

    void onLoadComplete();

    void setLoadMoreListener(Function1<? super LoadMoreController, Unit> consumer);

    void setLoadMoreEnabled(boolean enabled);

    void finishLoadMore(boolean enable);
}
