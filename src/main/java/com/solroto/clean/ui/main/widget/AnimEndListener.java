/*
 * Handles the end of the cleaning animation on the AccessAnimView it was given: it adds one to a
 * stored count of finished cleans, swaps the running animation for the finish animator, and then,
 * if the view holds a callback, reaches through it to the owning PhoneCleanActivity to show the
 * finish screen.
 */
package com.solroto.clean.ui.main.widget;

import app.lifecycle.PrefsProvider;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;

import app.clean.util.AppContextHolder;
import diagnostics.StorageUtils;

public class AnimEndListener implements Animator.AnimatorListener{

    public final AccessAnimView accessView;

    public AnimEndListener(AccessAnimView accessView) {
        this.accessView = accessView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        //清理完毕
        SharedPreferences sharedPreferences = PrefsProvider.getSharedPreferences(
                AppContextHolder.getContext(), "key_caches_files");
        // Read, add one, write back: a missing clean_num reads as 0, so the first finish stores 1.
        // commit() writes synchronously on the calling thread.
        sharedPreferences.edit().putInt("clean_num", sharedPreferences.getInt("clean_num", 0)+1).commit();
        accessView.animationView.cancelAnimation();
        accessView.animLayout.setVisibility(View.GONE);
        accessView.finishAnimator.start();
        if (accessView.animListener != null) {
            // The cast requires animListener to be a PhoneCleanActivity.AccessAnimCallback; any
            // other type throws ClassCastException here.
            PhoneCleanActivity.AccessAnimCallback listener = (PhoneCleanActivity.AccessAnimCallback) accessView.animListener;

            // The finish UI is shown only while the activity's mIsFinish is false, using the
            // strNum and strUnit the activity already holds.
            if (!listener.this$0.mIsFinish){
                listener.this$0.showCleanFinishUI(
                        listener.this$0.strNum,
                        listener.this$0.strUnit
                );
            }
            if (listener.this$0.featuresPopItemId == 1){
                LogUtils.d(StorageUtils.startBuilder("featuresPopItemId-----").append(listener.this$0.featuresPopItemId).toString());
                LogUtils.d(StorageUtils.startBuilder("featuresPopItemId-----").append(listener.this$0.featuresPopItemId).toString());
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }
}
