/*
 * Presenter for the screen shown when a cleaning task finishes. attachView stores the activity,
 * fetches the shared CleanFinishModel instance and reads the screen's function title. It then
 * matches that title against twelve fixed titles to get an index from 0 to 11.
 */
package app.finish;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import app.util2.AppUtils;

import app.finishmodel.CleanFinishModel;

public final class CleanFinishPresenter implements BasePresenter {
    public NewCleanFinishPlusActivity activityView;

    public CleanFinishModel model;

    /**
     * Returns the attached activity. Before attachView it goes through AppUtils.throwLateInit, and
     * the trailing throw null keeps the method from returning normally even if that helper
     * returns.
     */
    public final NewCleanFinishPlusActivity getActivityView() {
        if (this.activityView != null) {
           return this.activityView;
        } else {
            AppUtils.throwLateInit("view");
            throw null ;
        }
    }

    @Override
    public void attachView(BaseView view) {
        this.activityView = (NewCleanFinishPlusActivity) view;
        this.model = CleanFinishModel.Companion.getInstance();
        NewCleanFinishPlusActivity actView = this.activityView;
        String title = actView.getFunctionTitle();
        // A null title is rejected here, before hashCode is called on it.
        AppUtils.checkNotNullParam(title, "title");
        byte titleIndex = -1;

        // Switching on hashCode narrows the candidates quickly. Each case then calls equals,
        // because different strings can share a hash; a title that matches the hash but not the
        // text returns early.
        switch (title.hashCode()) {
            case 632259885: {
                if (title.equals("一键加速")) {
                    titleIndex = 0;
                    break;
                }

                return;
            }
            case 632470095: {
                if (title.equals("一键清理")) {
                    titleIndex = 1;
                    break;
                }

                return;
            }
            case 649829381: {
                if (title.equals("通知栏清理")) {
                    titleIndex = 2;
                    break;
                }

                return;
            }
            case 750000005: {
                if (title.equals("微信专清")) {
                    titleIndex = 3;
                    break;
                }

                return;
            }
            case 756347410: {
                if (title.equals("快手专清")) {
                    titleIndex = 4;
                    break;
                }

                return;
            }
            case 759604629: {
                if (title.equals("建议清理")) {
                    titleIndex = 5;
                    break;
                }

                return;
            }
            case 776247307: {
                if (title.equals("手机降温")) {
                    titleIndex = 6;
                    break;
                }

                return;
            }
            case 789894959: {
                if (title.equals("抖音专清")) {
                    titleIndex = 7;
                    break;
                }

                return;
            }
            case 925545320: {
                if (title.equals("病毒查杀")) {
                    titleIndex = 8;
                    break;
                }

                return;
            }
            case 957912745: {
                if (title.equals("立即清理")) {
                    titleIndex = 9;
                    break;
                }

                return;
            }
            case 1002880106: {
                if (title.equals("网络加速")) {
                    titleIndex = 10;
                    break;
                }

                return;
            }
            case 1103699817: {
                if (title.equals("超强省电")) {
                    titleIndex = 11;
                    break;
                }

                return;
            }
            // A title whose hash matches none of the twelve cases leaves attachView with no index.
            default:
                return;
        }

    }

    /**
     * Nothing is released on detach, so activityView still references the activity afterwards.
     */
    @Override
    public void detachView() {
    }
}
