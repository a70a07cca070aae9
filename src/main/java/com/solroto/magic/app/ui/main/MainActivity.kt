/*
 * Hosts the main screen. It filters the view model's default bottom tabs by remote config, builds
 * the tab bar and a pager from that same list, and keeps the two in step through a tab-selected
 * listener. onCreate builds the views before it registers a bridge handler that switches tabs by
 * id, and onDestroy removes that same handler. Back presses may set an MMKV flag and can open an
 * exit ad dialog, while onResume records when the screen was last shown.
 */
package com.solroto.magic.app.ui.main

import app.ad.AppInteractionAdManager
import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.bottomnav.tab.BottomTabView
import bridge.CallResult
import bridge.HandlerRegistry
import bridge.MethodCall
import com.gyf.immersionbar.ImmersionBar
import com.qq.e.comm.managers.GDTAdSdk
import com.solroto.base.binding.BindingActivity
import com.solroto.magic.app.databinding.ActivityMainBinding
import com.sunshine.ygxj.R
import com.tencent.mmkv.MMKV
import config.ConfigManager
import ui.common.ExitAdDialog
import app.dispatch.JunkScanDispatch
import navigation.NavigationController
import stat.lifecycle.StatReporter

class MainActivity : BindingActivity<ActivityMainBinding>() {
    /**
     * Supplies defaultBottomTabs, which both the tab build and the switchHomeTab handler read.
     */
    private val viewModel by viewModels<MainViewModel>()

    private lateinit var navigationController: NavigationController
    private lateinit var adapter: MainTabAdapter


    /**
     * Gathers only the permissions not yet granted and asks for all of them in one request with
     * code 1; if every permission is already granted, nothing is requested.
     */
    private fun checkPermissions() {
        val permissions = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.CAMERA)
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.RECORD_AUDIO)
        }

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permissions.size > 0) {
            // The grant results come back through onRequestPermissionsResult, which hands them on
            // to the fragments.
            ActivityCompat.requestPermissions(this, permissions.toTypedArray(), 1)
        }
    }

    /**
     * 打印支持 video/avc 的编码器及其颜色格式
     */
    private fun getSupportTypes() {
        // Goes through every codec the list reports and logs only the encoders that handle
        // video/avc, together with the color formats that appear in the when below.
        val mediaCodecInfos = MediaCodecList(-1)
        val codecInfos = mediaCodecInfos.codecInfos
        for (codecInfo in codecInfos) {
            if (codecInfo.isEncoder) {
                for (type in codecInfo.supportedTypes) {
                    if (type == "video/avc") {
                        Log.d(
                            "SYJ->TAG",
                            "编码器名称:" + codecInfo.name + "  " + type
                        )
                        val codecCapabilities = codecInfo.getCapabilitiesForType("video/avc")
                        val colors = codecCapabilities.colorFormats
                        for (color in colors) {
                            // Color formats not listed here fall through without a log line.
                            when (color) {
                                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411Planar,
                                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411PackedPlanar,
                                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
                                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar,
                                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
                                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar,
                                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible,
                                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
                                2130708361,
                                2135033992,
                                -> Log.d("SYJ->TAG", "支持的格式::$color")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before initData, because the handler that initData registers uses the
        // lateinit navigationController; a call that arrived earlier would touch it before it is
        // set.
        initView()
        initData()
        statusBar()
    }

    /**
     * 沉浸式状态栏设置
     */
    private fun statusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the same lambda instance that initData registered.
        HandlerRegistry.unregisterMethodCallHandler(methodCallHandler)
    }

    /**
     * Replies only when the method is switchHomeTab and the argument is an Int; any other call
     * gets no result callback. An unknown tab id still gets Success(true) but selects nothing.
     */
    private val methodCallHandler: (MethodCall, (CallResult) -> Unit) -> Unit = { call, result ->
        if (call.method == "switchHomeTab") {
            val tabId = call.arguments as? Int
            if (tabId != null) {
                // Looks the id up in the unfiltered defaultBottomTabs, and that position is what
                // gets passed to setSelect.
                val index = viewModel.defaultBottomTabs.indexOfFirst { it.id == tabId }
                if (index >= 0) {
                    navigationController.itemController.setSelect(index)
                }
                result(CallResult.Success(true))
            }
        }
    }

    private fun initData() {
        HandlerRegistry.registerMethodCallHandler(methodCallHandler)
    }

    private fun initView() {

        // Tab 5 is kept only when clean_tab is 1, and tab 4 only when totalOpen is true and
        // info_tab is 1; every other id is always kept. Example: defaults with ids 1, 2, 4, 5,
        // clean_tab 0 and info_tab 1 with totalOpen give tabs 1, 2, 4.
        val datas = viewModel.defaultBottomTabs.filter {
            when (it.id) {
                5 -> {
                    ConfigManager.appConfig.switch.clean_tab == 1
                }
                4 -> {
                    //云控状态  1开
                    ConfigManager.appConfig.totalOpen && ConfigManager.appConfig.switch.info_tab == 1
                }
                else -> {
                    true
                }
            }
        }

        /**
         * 底部tab
         */
        navigationController = binding.navTab.custom().apply {
            // Tabs are added in the order of datas, so a selected index maps straight to
            // datas[index] and to the pager page at that position.
            datas.forEach {
                val tabView = BottomTabView(this@MainActivity, null, 0, 4)
                tabView.defaultDrawable = ContextCompat.getDrawable(tabView.context, it.drawable)
                tabView.selectedDrawable = ContextCompat.getDrawable(tabView.context, it.selectDrawableRes)
                tabView.titleView.text = it.title
                addItem(tabView)
            }
        }.build()
        adapter = MainTabAdapter(this, datas)
        binding.viewPager.adapter = adapter
        // Keeps up to four pages on each side of the current one alive. With swiping turned off,
        // the pager changes page only through setCurrentItem.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.isUserInputEnabled = false

        navigationController.itemController.addTabItemSelectedListener { index, _ ->
            datas[index].let { item ->
                //底导栏点击埋点
                val popName = when (item.id) {
                    1 -> "home_tab_click"        //首页
                    2 -> "15day_tab_click"
                    5 -> "clean_tab_click"     //清理tab
                    4 -> "information_tab_click"
                    else -> null
                }
                if (popName != null) {
                    StatReporter.reportEvent(popName)
                }
            }
            // Passing false jumps to the page directly, with no scroll animation.
            binding.viewPager.setCurrentItem(index, false)
        }
        AppInteractionAdManager.start()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Every fragment attached to the support fragment manager receives each result and must
        // check requestCode for itself.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * super is not called, so a back press does not finish the activity here on its own.
     */
    override fun onBackPressed() {
        //自定义弹框
        if (ConfigManager.appConfig.switch.exit_wp_setting == 1) {
            //退出弹窗
            val kv = MMKV.mmkvWithID("midas_config_store", 2)
            // Whether the key is missing or stored as false, it ends up true; an existing true is
            // left as it is.
            if (kv.containsKey("exitWpChecked")) {
                if (!kv.decodeBool("exitWpChecked")) {
                    MMKV.mmkvWithID("midas_config_store", 2).encode("exitWpChecked", true)
                }
            } else {
                MMKV.mmkvWithID("midas_config_store", 2).encode("exitWpChecked", true)
            }
        }
        val adText = getString(R.string.ad_app_back)
        // The exit dialog is shown only while the activity is not finishing and the GDT manager's
        // call returns 0.
        if (!isFinishing && GDTAdSdk.getGDTAdManger()
                .showOpenOrInstallAppDialog(JunkScanDispatch(this, 2)) == 0
        ) {
            ExitAdDialog(this, adText).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Stores the wall-clock time in milliseconds on every resume, overwriting the last value.
        MMKV.mmkvWithID("midas_config_store", 2)
            .encode("lastMainShow", System.currentTimeMillis())
    }
}
