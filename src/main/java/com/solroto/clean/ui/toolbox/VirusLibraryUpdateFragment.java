/*
 * Animates a library-update screen for about five seconds. A Lottie animation plays while the root
 * background fades through three colours over 3 s. An Rx interval counts 1 to 100 every 50 ms into
 * a percentage label and a progress bar, and at 66 it swaps the background for a drawable. When
 * the count completes, a ProgressUiRunnable is posted on the Handler 200 ms later. Every
 * subscription is collected in the CompositeDisposable, and onDestroyView cancels the animation,
 * drops pending Handler callbacks and clears the subscriptions, so nothing touches the view
 * afterwards.
 */
package com.solroto.clean.ui.toolbox;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.base.SimpleFragment;
import com.sunshine.ygxj.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;


import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class VirusLibraryUpdateFragment extends SimpleFragment {

    /**
     * Holds the interval subscription so onDestroyView can dispose it.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Carries the delayed completion runnable; it is emptied in onDestroyView.
     */
    private final Handler mHandle = new Handler();
    /**
     * ARGB colours stored as unsigned longs; the (int) cast in initView keeps their low 32 bits,
     * the signed form Android colour ints use.
     */
    private final long firstLevel = 4294929752L;
    private final long secondLevel = 4294946048L;
    private final long thirdLevel = 4280800920L;

    public final CompositeDisposable getMCompositeDisposable() {
        return this.mCompositeDisposable;
    }

    public final Handler getMHandle() {
        return this.mHandle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_virus_library_update;
    }

    @Override
    public void initView() {
        ((LottieAnimationView) getView().findViewById(R.id.virus_library_update_animation)).setImageAssetsFolder("anim/images_virus_update");
        ((LottieAnimationView) getView().findViewById(R.id.virus_library_update_animation)).setAnimation("anim/data_virus_update.json");
        ((LottieAnimationView) getView().findViewById(R.id.virus_library_update_animation)).playAnimation();

        // Animates the layout's backgroundColor property through the three colours in order.
        ValueAnimator anim = ObjectAnimator.ofInt((ConstraintLayout) getView().findViewById(R.id.virus_bg), "backgroundColor", new int[]{(int) this.firstLevel, (int) this.secondLevel, (int) this.thirdLevel});
        // Without ArgbEvaluator the ints would be interpolated as plain numbers rather than per
        // colour channel, giving wrong intermediate colours.
        anim.setEvaluator(new ArgbEvaluator());
        anim.setDuration(3000L);
        anim.start();

        // Emits 1..100, the first immediately and then every 50 ms, so 100 arrives at about 4950
        // ms. Delivery is on the main thread because the values are written into views.
        Observable.intervalRange(1L, 100L, 0L, 50L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                VirusLibraryUpdateFragment.this.getMCompositeDisposable().add(d);
            }

            @Override
            public void onNext(Object value) {
                long it = ((Number) value).longValue();
                ((AppCompatTextView) VirusLibraryUpdateFragment.this.getView().findViewById(R.id.virus_library_update_label)).setText(it + "%");
                ((ProgressBar) VirusLibraryUpdateFragment.this.getView().findViewById(R.id.virus_library_update_progress)).setProgress((int) it);
                long progress = it;
                // Value 66 arrives at about 3250 ms, just after the 3000 ms colour fade ends, so
                // the drawable replaces the final faded colour.
                if (progress == 66L) {
                    ConstraintLayout virusBg = (ConstraintLayout) VirusLibraryUpdateFragment.this.getView().findViewById(R.id.virus_bg);
                    virusBg.setBackgroundResource(R.drawable.security_center_common_bg);
                }

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Runs only after all 100 values, 200 ms later, and goes through mHandle so
                // onDestroyView can cancel it.
                VirusLibraryUpdateFragment.this.getMHandle().postDelayed((Runnable) (new androidx.core.widget.ProgressUiRunnable(VirusLibraryUpdateFragment.this, 7)), 200L);
            }
        });

    }

    @Override
    public void onDestroyView() {
        if (getView().findViewById(R.id.virus_library_update_animation) != null && ((LottieAnimationView) getView().findViewById(R.id.virus_library_update_animation)).isAnimating()) {
            ((LottieAnimationView) getView().findViewById(R.id.virus_library_update_animation)).cancelAnimation();
        }
        this.mHandle.removeCallbacksAndMessages(null);

        super.onDestroyView();
        // clear() disposes the interval but keeps the composite usable if the view is created
        // again.
        this.mCompositeDisposable.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
