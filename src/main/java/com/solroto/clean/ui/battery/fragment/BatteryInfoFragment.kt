/*
 * Shows a battery status screen and opens the optimize step on demand. initData reads level,
 * health, temperature, capacity, voltage and technology from ObjectFactory's battery intent and
 * helpers into nullable fields, then setValueToViews writes them into the layout's TextViews.
 * initViews sets the title, moves the toolbar below the status bar, wires the back and optimize
 * buttons, bolds the value texts and starts a Lottie check animation, which the lifecycle
 * callbacks resume, pause and cancel. Tapping optimize adds one BatteryOptimizeFragment over
 * frame_layout under the tag "optimize".
 */
package com.solroto.clean.ui.battery.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import battery.ObjectFactory
import com.solroto.clean.base.BaseActivity
import com.solroto.clean.mvp.BaseFragment
import com.sunshine.ygxj.R
import java.text.DecimalFormat
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import app.lifecycle.PrefsProvider
import util.BatteryTimeHelper
import app.clean.util.CleanPrefs

class BatteryInfoFragment : BaseFragment() {

    /**
     * handleOptimizeClick looks this tag up so that a second copy of the optimize fragment is
     * never added.
     */
    private val fragmentTag = "optimize"

    private var electricity: Int? = null //剩余电量
    private var health: Int? = null  //电池健康度
    private var temperature: Float? = null  //电池温度
    private var totalCapacity: Double? = null //总容量
    private var currentCapacity: Double? = null //当前容量
    private var voltage: String? = null  //电压
    private var technology: String? = null  //电池类型
    /**
     * Stays null when getBatteryInfo runs without a context, and the string template in
     * setValueToViews then prints it as the text null.
     */
    private var restHour: Int? = null
    private var restSeconds: Int? = null

    /**
     * Created in initViews and reused on every tap, so the !! in handleOptimizeClick needs
     * initViews to have run first.
     */
    private var fragmentBatteryOptimize: BatteryOptimizeFragment? = null

    private fun getBatteryInfo() {
        val om = ObjectFactory(context)
        electricity = om.level //剩余电量
        // A health extra of 2 becomes 1, shown as 良好. Any other value, including a missing extra
        // read as 0, becomes 0, shown as 一般.
        health = if (om.batteryIntent.getIntExtra("health", 0) == 2) 1 else 0
        temperature = om.temperature //电池温度
        totalCapacity = om.totalCapacity //总容量
        // This is a Double times an Int, so the division is not integer division: 4000.0 mAh at
        // level 55 gives 2200.0.
        currentCapacity = om.totalCapacity * om.level / 100 //当前容量
        voltage = formatVol(om.batteryIntent.getIntExtra("voltage", 0)) //电压
        val technologyString = om.batteryIntent.getStringExtra("technology")
        technology = PrefsProvider.formatTechnology(technologyString)
        restHour = if (context == null) null else BatteryTimeHelper.getInstance().getRestHours(context!!)
        restSeconds = CleanPrefs.getRandomCleanedBatteryMinutes()
    }

    /**
     * Divides the raw integer by 1000 and keeps one decimal, so 4123 becomes 4.123 and prints as
     * "4.1". The pattern requires no integer digit, so 500 prints as ".5". If formatting throws,
     * "4.0" is returned instead.
     */
    private fun formatVol(rawVol: Int): String {
        val vol = rawVol / 1000.0f
        return try {
            DecimalFormat(".0").format(vol)
        } catch (e: Exception) {
            e.printStackTrace()
            "4.0"
        }
    }

    /**
     * Every text comes from a field filled by getBatteryInfo, so that method must run first. For
     * example, electricity 80 shows " 80%" and a voltage of "4.1" shows "4.1V".
     */
    @SuppressLint("SetTextI18n")
    private fun setValueToViews() {
        requireView().requireViewById<TextView>(R.id.tv_surplus_percent).text = " $electricity%"
        requireView().requireViewById<TextView>(R.id.tv_available_hour).text = " $restHour "
        requireView().requireViewById<TextView>(R.id.tv_available_seconds).text = " $restSeconds "
        requireView().requireViewById<TextView>(R.id.tv_temperature).text = "${temperature}℃"
        requireView().requireViewById<TextView>(R.id.tv_total_capacity).text = "${totalCapacity}mAh"
        requireView().requireViewById<TextView>(R.id.tv_current_capacity).text = "${currentCapacity}mAh"
        requireView().requireViewById<TextView>(R.id.tv_voltage).text = voltage + "V"
        requireView().requireViewById<TextView>(R.id.tv_health).text = if (health == 1) "良好" else "一般"
        requireView().requireViewById<TextView>(R.id.tv_technology).text = technology
    }

    private fun setHeaderTitle() {
        requireView().requireViewById<TextView>(R.id.tv_title_name).text = "电池医生"
    }

    private fun setToolBarMargin() {
        // The cast needs the toolbar's parent in the layout to be a LinearLayout, or it throws.
        // The top margin pushes the toolbar below the status bar.
        val toolbar = requireView().requireViewById<View>(R.id.include_toolbar_start_content).layoutParams as LinearLayout.LayoutParams
        toolbar.topMargin = BaseActivity.statusBarHeight()
    }

    private fun batteryCheckAnimation() {
        // Both the JSON and its image folder are set before playAnimation, so the frames can find
        // their images.
        requireView().requireViewById<LottieAnimationView>(R.id.lottie_battery_check).setAnimation("anim/data_battery_check.json")
        requireView().requireViewById<LottieAnimationView>(R.id.lottie_battery_check).imageAssetsFolder = "anim/battery_check"
        requireView().requireViewById<LottieAnimationView>(R.id.lottie_battery_check).playAnimation()
    }

    private fun setOnBackClickListener() {
        requireView().requireViewById<View>(R.id.img_back).setOnClickListener { handleBackClick(it) }
    }

    private fun setOnOptimizeClickListener() {
        requireView().requireViewById<View>(R.id.btn_onkey_optimize).setOnClickListener { handleOptimizeClick(it) }
    }

    private fun setTextThickness() {
        requireView().requireViewById<TextView>(R.id.tv_health).paint.isFakeBoldText = true
        requireView().requireViewById<TextView>(R.id.tv_temperature).paint.isFakeBoldText = true
        requireView().requireViewById<TextView>(R.id.tv_total_capacity).paint.isFakeBoldText = true
        requireView().requireViewById<TextView>(R.id.tv_current_capacity).paint.isFakeBoldText = true
        requireView().requireViewById<TextView>(R.id.tv_voltage).paint.isFakeBoldText = true
        requireView().requireViewById<TextView>(R.id.tv_technology).paint.isFakeBoldText = true
    }

    override fun setLayout(): Int {
        return R.layout.fragment_battery_info
    }

    override fun initData() {
        getBatteryInfo()
        setValueToViews()
    }

    override fun initViews(state: Bundle?) {
        setHeaderTitle()
        setToolBarMargin()
        setOnBackClickListener()
        setOnOptimizeClickListener()
        batteryCheckAnimation()
        setTextThickness()
        fragmentBatteryOptimize = BatteryOptimizeFragment()
    }

    private fun handleOptimizeClick(view: View) {
        // Adds nothing if this instance is already attached or another fragment already holds the
        // tag, so repeated taps add it only once. commitAllowingStateLoss lets the add go through
        // even after state has been saved, and such a transaction is not restored with that state.
        if (!fragmentBatteryOptimize!!.isAdded
                && fragmentManager?.findFragmentByTag(fragmentTag) == null) {
            fragmentManager?.beginTransaction()?.add(R.id.frame_layout, fragmentBatteryOptimize!!, fragmentTag)
                    ?.commitAllowingStateLoss()
        }
    }

    private fun handleBackClick(view: View) {
        activity?.onBackPressed()
    }

    companion object {
        // The one-key optimize button.
        @JvmStatic
        fun onViewClick(fragment: BatteryInfoFragment, view: View) = fragment.handleOptimizeClick(view)
    }

    override fun onResume() {
        super.onResume()
        // The safe calls skip resuming when the fragment has no view.
        view?.findViewById<LottieAnimationView>(R.id.lottie_battery_check)?.resumeAnimation()
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<LottieAnimationView>(R.id.lottie_battery_check)?.pauseAnimation()
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, and the call is skipped if the view is already gone.
        view?.findViewById<LottieAnimationView>(R.id.lottie_battery_check)?.cancelAnimation()
        super.onDestroy()
    }
}
