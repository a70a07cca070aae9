/*
 * Runs the launch splash screen: on create it either asks for privacy consent or goes straight to
 * loading a splash ad, and separately checks for the wallpaper prompt through FlashViewModel half
 * a second later. Agreeing to the privacy terms hands off to FlashLoadAdAction on the application
 * dispatcher, while the permission route comes back to loadAdOrStart through that dispatcher.
 * loadAdOrStart builds a TwoSplashProxy with ad unit ids chosen by hot or cold start, and the ad's
 * close callback calls start to leave the screen. startTime is shared by every step: each
 * StatReporter duration is measured from the previous mark, and the mark is then reset.
 */
package com.solroto.magic.app.ui.flash

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import app.ad.BaseApplication
import app.ads.AdSdkInitializer
import app.core2.AppSettings
import app.lifecycle.PrefsProvider
import config.ConfigManager
import ad.provider.TwoSplashProxy
import ad.model.AdInfo
import ad.listener.AdListenerAdapter
import privacy.dialog.PrivacyAgreeAction
import privacy.dialog.PrivacyDialogAction
import stat.lifecycle.StatReporter
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingActivity
import com.solroto.magic.app.databinding.ActivityFlashBinding
import com.solroto.magic.app.ui.main.MainActivity
import com.sunshine.ygxj.R
import com.xiaofan.privacy.ui.FirstDialogFragment

/**
 * 开屏页
 */
open class FlashActivity : BindingActivity<ActivityFlashBinding>() {
    private val viewModel: FlashViewModel by viewModels()

    /**
     * Mark for the duration reports. It is set in initView, reset in loadAdOrStart and on the
     * first ad result, and read in start, so each reported value covers only the span since the
     * previous step.
     */
    var startTime = 0L

    /**
     * Read from the launching intent's "hot" extra. It picks the hot-start ad unit strings, and it
     * makes start only finish instead of opening MainActivity.
     */
    private var isHot = false

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.run {
            statusBarDarkFont(true, 0.2f)
            // Colour 0 makes both bars transparent, and with fitsSystemWindows(false) the layout
            // draws under them.
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            fitsSystemWindows(false)
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        startTime = System.currentTimeMillis()
        Log.d("AppTime", "FlashActivity initView")
        isHot = intent.getBooleanExtra("hot", false)
        // Hides the status and navigation bars and lays content out full screen; IMMERSIVE keeps
        // the bars hidden until the user swipes them back.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
        // Without recorded consent the ad is not loaded here but only from the dialog callbacks;
        // with consent the ad flow starts at once.
        if (!AppSettings.isPrivacyAgreed()) {
            val appName = getString(com.solroto.clean.R.string.app_name)
            val content =
                ("\n" +
                        "                    欢迎您使用“${appName}”！我们依据最近的法律法规、监管政策要求，更新了《用户协议》及《隐私政策》。\n" +
                        "                    我们非常尊重并保护用户个人信息和隐私，在您使用${appName}提供的服务时，我们将按照更新后隐私政策的规定收集、使用及共享您的个人信息。我们建议您务必仔细阅读并透彻理解《用户协议》及《隐私政策》中所有条款，尤其是：\n" +
                        "                    1、我们对您的个人信息的收集、处理、使用、共享、保护等规则条款；\n" +
                        "                    2、约定我们的限制责任、免责条款；\n" +
                        "                    为了更好的为您提供服务，我们还将请求您同意以下权限：\n" +
                        "                    1、读写存储权限（更新app版本需要）\n" +
                        "                    2、网络权限\n" +
                        "                    3、摄像头权限（用于拍照）\n" +
                        "\n" +
                        "                    如果您点击【同意】，即标识您已阅读并同意《用户协议》及《隐私协议》中的全部内容，我们将按照更新后的协议为您提供相关产品和服务。\n" +
                        "                    如果您不同意将无法登陆app，可能导致无法继续使用我们的产品和服务。\n" +
                        "                ").trimIndent()
            // The agree button and the disagree handler share this lambda, so both can continue
            // into the same next step.
            val onAgree: () -> Unit = {
                if ("true" == "true") {
                    BaseApplication.getDispatcher()
                        .dispatch(FlashLoadAdAction(this@FlashActivity))
                } else {
                    checkPermissions()
                }
            }
            FirstDialogFragment().run {
                setArguments(bundleOf("contentMsg" to content))
                setMOnAgree(PrivacyAgreeAction(onAgree))

                // The disagree handler gets a retention message, onAgree, and a trailing lambda
                // that finishes the activity.
                setMOnDisagree(
                    PrivacyDialogAction(
                        this@FlashActivity,
                        "您的信任对我们非常重要，若您不同意隐私政策与服务协议条款我们将无法为您提供服务",
                        onAgree
                    ) {
                        finish()
                    }
                )

                show(this@FlashActivity.supportFragmentManager)
            }
        } else {
            loadAdOrStart()
        }
    }

    private fun initData() {
        // Posted on the root view, so the wallpaper check runs 500 ms later on the main thread,
        // separate from the consent and ad flow.
        binding.root.postDelayed({
            if (PrefsProvider.shouldShowWallpaper()) {
                viewModel.showWallpaper(this)
            }
        }, 500)
    }

    /**
     * 判断权限集合
     */
    private fun checkPermissions() {
        val strings = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        // Request code 0 is not checked in onRequestPermissionsResult, which reacts to any result.
        ActivityCompat.requestPermissions(this@FlashActivity, strings, 0)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The ad flow continues whatever the user granted or denied, and it runs through the
        // application dispatcher rather than inline.
        BaseApplication.getDispatcher().dispatch {
            loadAdOrStart()
        }
    }

    /**
     * First reports the time from initView to here as "initialize_screen", then resets startTime
     * so the ad result measures only the loading time.
     */
    fun loadAdOrStart() {
        // only the first fill or failure is reported
        var loaded = false
        val duration = System.currentTimeMillis() - startTime
        StatReporter.reportDuration(
            "start_jump_duration_new",
            "initialize_screen",
            duration.toString()
        )

        // The primary unit id comes from the ad_start_hot or ad_start_cold string, and the backup
        // comes from the matching _two string.
        val reqeatPlay = getString(if (isHot) R.string.ad_start_hot else R.string.ad_start_cold)
        val repeat = getString(if (isHot) R.string.ad_start_hot_two else R.string.ad_start_cold_two)
        startTime = System.currentTimeMillis()
        // The second id is repeat only when totalOpen is set or the ad SDK is not initialized, and
        // the user is not new; otherwise it is empty. For example, with totalOpen false and the
        // SDK initialized it is "", and with totalOpen true and isNewUser false it is repeat.
        val ad = TwoSplashProxy(
            reqeatPlay,
            if (ConfigManager.appConfig.totalOpen || !AdSdkInitializer.initialized)
                if (ConfigManager.appConfig.isNewUser) "" else repeat else "",
            binding.adContainer,
            object : AdListenerAdapter() {
                override fun onAdFilled(unitId: String?, ad: AdInfo?) {
                    if (!loaded) {
                        StatReporter.reportDuration(
                            "start_jump_duration_new",
                            "screen_start_result",
                            (System.currentTimeMillis() - startTime).toString()
                        )
                        startTime = System.currentTimeMillis()
                        loaded = true
                    }
                }

                override fun onAdFailed(unitId: String?, msg: String?, cause: String?) {
                    if (!loaded) {
                        StatReporter.reportDuration(
                            "start_jump_duration_new",
                            "screen_start_result",
                            (System.currentTimeMillis() - startTime).toString()
                        )
                        startTime = System.currentTimeMillis()
                        loaded = true
                    }
                }

                // In this method, closing the ad is the only path into start.
                override fun onAdClosed() {
                    start()
                }
            })
        ad.loadAd()
    }

    fun start() {
        // Reports the time since the first ad result, or since loadAdOrStart if no result came, as
        // "result_home".
        var timing = System.currentTimeMillis() - startTime
        StatReporter.reportDuration("start_jump_duration_new", "result_home", timing.toString())
        // A hot start only finishes without animation, which reveals the screen below. A cold
        // start opens MainActivity and then finishes, so Back does not return to the splash.
        if (isHot) {
            finish()
            overridePendingTransition(0, 0)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    companion object
}
