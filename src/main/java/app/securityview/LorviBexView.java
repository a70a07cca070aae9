/*
 * View contract for a screen that exposes its activity, sets or hides a recommendation bar, and
 * opens camera detection.
 */
package app.securityview;

import android.app.Activity;

import com.solroto.clean.ui.securitycenter.view.LorviBexFunctionGridView;

import app.mvp.BaseView;

public interface LorviBexView extends BaseView {

    Activity getActivity();
    void setRecommendBarViewData(LorviBexFunctionGridView.FunctionItem itemData);
    void inVisibleRecommendBarView();
    void goCameraDetectionView();

}
