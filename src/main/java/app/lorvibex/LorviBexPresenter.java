/*
 * Presenter for the security screen's recommendation bar. When the user selects an item, it marks
 * that item checked in the shared LorviBexItems model. It then asks the model for the next item
 * and shows it in the bar, or hides the bar when none remains. attachView must run before any
 * refresh, since getView fails while no view is set.
 */
package app.lorvibex;

import com.solroto.clean.ui.securitycenter.LorviBexFragment;
import com.solroto.clean.ui.securitycenter.view.LorviBexFunctionGridView;

import app.securityview.LorviBexView;
import app.security.home.LorviBexItems;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import app.util2.AppUtils;

public final class LorviBexPresenter implements BasePresenter {
    public LorviBexView view;

    public LorviBexItems model;

    /**
     * All presenters share one LorviBexItems, so checked flags set through one presenter are
     * seen by the others.
     */
    public LorviBexPresenter() {
        // lazily create the shared instance with double-checked locking
        LorviBexItems.Companion companion = LorviBexItems.Companion;
        // The unlocked read skips the lock once the instance exists. The second read inside the
        // lock stops two threads from each creating one.
        LorviBexItems items = LorviBexItems.instance;
        if (items == null) {
            synchronized (companion) {
                items = LorviBexItems.instance;
                if (items == null) {
                    items = new LorviBexItems(null);
                    LorviBexItems.instance = items;
                }
            }
        }
        this.model = items;
    }

    /**
     * Before attachView this goes through AppUtils.throwLateInit, and the trailing throw null
     * keeps the method from returning normally.
     */
    public final LorviBexView getView() {
        if (this.view != null) {
            return this.view;
        } else {
            AppUtils.throwLateInit("view");
            throw null ;
        }
    }

    public void refreshRecommendBar() {
        // Resetting index to -1 before nextItem makes every refresh start the model from the same
        // state, instead of continuing from the last call.
        this.model.index = -1;
        LorviBexFunctionGridView.FunctionItem nextItem = this.model.nextItem();
        if (nextItem != null) {
           this.getView().setRecommendBarViewData(nextItem);
        } else {
           this.getView().inVisibleRecommendBarView();
        }

    }

    @Override
    public void attachView(BaseView view) {
        // Only a LorviBexFragment can be attached; other views fail the cast.
        this.view = (LorviBexFragment) view;
    }

    @Override
    public void detachView() {
    }

    public void onItemSelected(String item) {
        // The plain and recommended variants of an id set the same slot: account is 0, pay is 1
        // and wifi is 2. Unknown ids set nothing but still refresh, and a null id throws at the
        // switch.
        switch (item) {
            case "item_wifi":
                this.model.checked[2] = true;
                break;
            case "item_rcm_wifi":
                this.model.checked[2] = true;
                break;
            case "item_rcm_pay":
                this.model.checked[1] = true;
                break;
            case "item_rcm_account":
                this.model.checked[0] = true;
                break;
            case "item_pay":
                this.model.checked[1] = true;
                break;
            case "item_account":
                this.model.checked[0] = true;
                break;
        }

        this.refreshRecommendBar();
    }
}
