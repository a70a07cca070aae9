/*
 * LiveData observer that, on each PagingModel change, resets the delegate's page state so paging
 * starts over: nextPage goes back to 0 and isLoadMoreEnd to false. It works only when the
 * LceView's delegate holds a NotFixedSizePage.
 */
package lce.paging;

import androidx.lifecycle.Observer;

import java.util.Objects;

import page.IPage;
import page.NotFixedSizePage;

import kotlin.jvm.internal.Intrinsics;

public final class PagingResetObserver implements Observer {
    public final LceView lceView;

    @Override
    public final void onChanged(Object obj) {
        LceView lceView2 = this.lceView;
        PagingModel pagingModel = (PagingModel) obj;
        Intrinsics.checkNotNullParameter(lceView2, "$lceView");
        IPage iPage = lceView2.getLceDelegate().getIPage();
        if (iPage instanceof NotFixedSizePage) {
            NotFixedSizePage notFixedSizePage = (NotFixedSizePage) iPage;
            // The model's contents are not read; a null model throws NullPointerException here,
            // and a page of any other type throws IllegalArgumentException below.
            Objects.requireNonNull(pagingModel);
            notFixedSizePage.nextPage = 0;
            notFixedSizePage.isLoadMoreEnd = false;
            return;
        }
        throw new IllegalArgumentException("can not update pagingModel because iPage is not a NotFixedSizePage");
    }

    public PagingResetObserver(LceView lceView2) {
        this.lceView = lceView2;
    }
}
