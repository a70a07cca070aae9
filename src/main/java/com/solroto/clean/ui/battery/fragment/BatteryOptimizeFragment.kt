/*
 * Runs a timed countdown of optimize steps and then moves to a finish screen. initData picks a
 * random step count, shows it as both numerator and denominator, and starts a 300 ms RxJava
 * ticker. Each tick, handled on the main thread, lowers the numerator until it reaches zero.
 * optimizeEnd then stores the current time, records the optimization, starts
 * NewCleanSecurityFinishPlusActivity and finishes the host activity. currentIndex is shared by the
 * ticker's filter and its subscriber, and the subscription lives in a CompositeDisposable that
 * onDestroy disposes.
 */
package com.solroto.clean.ui.battery.fragment

import android.os.Bundle
import android.widget.TextView
import app.clean.util.AppContextHolder
import app.lifecycle.PrefsProvider
import com.airbnb.lottie.LottieAnimationView
import android.view.View
import android.widget.LinearLayout
import com.solroto.clean.base.BaseActivity
import com.solroto.clean.mvp.BaseFragment
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity
import com.sunshine.ygxj.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import util.BatteryTimeHelper
import util.RandomUtil

class BatteryOptimizeFragment : BaseFragment() {

    /**
     * Total step count, set in initData. currentIndex holds the last tick handled, and the
     * ticker's filter drops every tick once it equals this total.
     */
    private var optimizeListSize: Int = 0
    private var currentIndex: Int = 0
    private var compositeDisposable = CompositeDisposable()

    //动画
    private fun batteryOptimizeAnimation() {
        requireView().requireViewById<LottieAnimationView>(R.id.lottie_battery_optimize).setAnimation("anim/data_battery_optimize.json")
        requireView().requireViewById<LottieAnimationView>(R.id.lottie_battery_optimize).imageAssetsFolder = "anim/battery_optimize"
        requireView().requireViewById<LottieAnimationView>(R.id.lottie_battery_optimize).playAnimation()
    }

    //显示优化进度
    private fun updateView() {
        // interval emits 0, 1, 2 and so on every 300 ms on a background scheduler, with the first
        // emission after 300 ms. observeOn moves handling to the main thread so the TextView can
        // be updated.
        val optimizeObservable = Observable.interval(300, TimeUnit.MILLISECONDS) //300ms一次 轮询
                .observeOn(AndroidSchedulers.mainThread())
                .filter { aLong: Long ->
                    currentIndex.toLong() < optimizeListSize
                }
        val disposable = optimizeObservable.subscribe { aLong: Long ->
            val completeSize = optimizeListSize - aLong
            requireView().requireViewById<TextView>(R.id.tv_numerator).text = completeSize.toString()
            currentIndex = aLong.toInt()
            if (optimizeListSize == currentIndex) {
                optimizeEnd()
            }
        }
        compositeDisposable.add(disposable)
    }

    private fun optimizeEnd() {
        // Saves the finish time under battery_check_time in the key_caches_files prefs before
        // leaving the screen.
        PrefsProvider.getPrefs(AppContextHolder.getContext(), "key_caches_files").edit().putLong("battery_check_time", System.currentTimeMillis()).apply()
        context?.let { BatteryTimeHelper.getInstance().recordBatteryOptimized(it) }
        activity?.let {
            // Opens the finish screen, then finishes the host activity so that it is removed from
            // the back stack.
            NewCleanSecurityFinishPlusActivity.start(it, 109, true)
            it.finish()
        }
    }

    override fun setLayout(): Int {
        return R.layout.fragment_battery_optimize
    }

    override fun initData() {
        // The step count is random with bounds 15 and 30. The numerator and denominator start out
        // equal before the ticker begins.
        optimizeListSize = RandomUtil.randomInRange(15, 30)
        requireView().requireViewById<TextView>(R.id.tv_numerator).text = optimizeListSize.toString()
        requireView().requireViewById<TextView>(R.id.tv_denominator).text = "  /  " + optimizeListSize
        updateView()
    }

    override fun initViews(state: Bundle?) {
        setToolBarMargin()
        setHeaderTitle()
        setOnBackClickListener()
        batteryOptimizeAnimation()
    }

    private fun handleBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun setHeaderTitle() {
        requireView().requireViewById<TextView>(R.id.tv_title_name).text = "电池医生"
    }

    private fun setToolBarMargin() {
        val toolbar = requireView().requireViewById<View>(R.id.include_toolbar_start_content).layoutParams as LinearLayout.LayoutParams
        toolbar.topMargin = BaseActivity.statusBarHeight()
    }

    private fun setOnBackClickListener() {
        requireView().requireViewById<View>(R.id.img_back).setOnClickListener { handleBackClick(it) }
    }

    companion object {
        @JvmStatic
        fun handleBackClick(fragment: BatteryOptimizeFragment, view: View) = fragment.handleBackClick(view)
    }

    override fun onResume() {
        super.onResume()
        // The safe calls skip this when there is no view.
        view?.findViewById<LottieAnimationView>(R.id.lottie_battery_optimize)?.resumeAnimation()
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<LottieAnimationView>(R.id.lottie_battery_optimize)?.pauseAnimation()
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        view?.findViewById<LottieAnimationView>(R.id.lottie_battery_optimize)?.cancelAnimation()
        // Stops the ticker. A disposed CompositeDisposable immediately disposes anything added to
        // it later.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onDestroy()
    }

}
