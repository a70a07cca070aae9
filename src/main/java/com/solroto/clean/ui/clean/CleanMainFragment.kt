/*
 * Drives the cleaner home screen, which shows the scanned junk size, routes taps on the tool table
 * to each tool or to a shared finish page, and loads a bottom native ad and an optional news
 * panel. Scan results come back through CleanViewModel listeners and are stored in JunkHolder,
 * which the click handlers later read to decide whether a cleaning page can open. CleanPrefs "due"
 * checks pick between the real tool page and NewCleanFinishPlusActivity for each tool. EventBus
 * delivers completion events that restyle the table. A cached CountEntity under
 * "mkv_key_home_cleaned_data" marks the already-cleaned state.
 */
package com.solroto.clean.ui.clean

import ad.callback.AdCallback
import ad.model.AdInfo
import app.ads.AdSdkInitializer
import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.solroto.clean.databinding.FragmentCleanMainBinding
import com.solroto.clean.tool.gifmaker.activity.GifShowActivity
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity
import com.solroto.clean.ui.clean.activity.NowCleanActivity
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity
import com.solroto.clean.ui.main.activity.NetWorkActivity
import com.solroto.clean.ui.main.activity.PhoneCleanActivity
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity
import com.solroto.clean.ui.main.bean.CountEntity
import com.solroto.clean.ui.viruskill.VirusKillActivity
import com.sunshine.ygxj.R
import config.ConfigManager
import app.convert.JunkUtils
import app.listener.ViewClickListener
import event.OneKeySpeedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import junk.JunkHolder
import app.clean.model.ValueHolder
import stat.StatTracker
import app.model2.ToggleState
import util.CacheUtil
import util.CleanPermissions
import app.clean.util.CleanPrefs
import app.clean.util.StatusBarUtils
import app.clean.util.ToastUtil

/**
 * Both animLayout and cleanButton use this fragment as their click listener, so onClick sends each
 * of them to oneKeyClick.
 */
class CleanMainFragment : Fragment(), View.OnClickListener {

    /**
     * Scoped to this fragment, so the scan state and its listeners last only as long as the
     * fragment instance.
     */
    private val viewModel by viewModels<CleanViewModel>()

    /**
     * Assigned in onCreateView and read by every later callback, so nothing may touch it before
     * the view is inflated.
     */
    private lateinit var binding: FragmentCleanMainBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registration happens here and unregistration in onDestroyView, so the @Subscribe
        // handlers only run while a view and binding exist.
        EventBus.getDefault().register(this)
        initListener()
        setupNews()

        // The title bar is stretched by the status bar height so its contents sit below the status
        // bar. For example, a fixed height of 144px with a 72px status bar becomes 216px, and its
        // top padding grows by 72px.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
        val titleLayout = binding.titleLayout
        val lp = titleLayout.layoutParams
        val defaultTitleHeight = lp.height
        // WRAP_CONTENT and MATCH_PARENT are negative sentinels, and adding to them would give a
        // wrong size. For those layouts only the extra padding is applied.
        if (defaultTitleHeight != ViewGroup.LayoutParams.WRAP_CONTENT &&
                defaultTitleHeight != ViewGroup.LayoutParams.MATCH_PARENT) {
            lp.height = defaultTitleHeight + statusBarHeight
        }
        // Each view creation inflates a fresh binding, so this padding starts from the XML value
        // and does not pile up across recreations.
        titleLayout.setPadding(titleLayout.paddingLeft,
                titleLayout.paddingTop + statusBarHeight,
                titleLayout.paddingRight,
                titleLayout.paddingBottom)


        initHomeMainTable()
    }

    private fun initHomeMainTable() {
        binding.homeMainTable.initViewState()
        // The click codes map to tools: 1 is speed-up, 2 is virus scan, 3 is power saving, 4 is
        // chat clean, 5 and 6 are per-app cleaners that first check whether an app is installed,
        // and 7 is the network page. Any other code is ignored.
        binding.homeMainTable.setOnItemClickListener { code ->
            when(code){
                1 -> {
                    onOneKeySpeedClick()
                    StatTracker.onEvent("clean_one_key_click")
                }
                3 -> {
                    onElectricClick()
                }
                4 -> {
                    onCleanWxClick()
                    StatTracker.onEvent("clean_weixin_click")
                }
                5 -> {
                    // 抖音清理的埋点
                    StatTracker.onEvent("clean_douyin_click")
                    // flag becomes true only when getPackageInfo finds the package.
                    // NameNotFoundException leaves packageInfo null, so a missing app shows the
                    // toast instead of opening the cleaner.
                    var flag = false
                    val context = context
                    val pkn = "com.ss.android.ugc.aweme"
                    if (context != null && pkn.isNotEmpty()) {
                        var packageInfo: PackageInfo? = null
                        try {
                            packageInfo = context.packageManager.getPackageInfo(pkn, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                        if (packageInfo != null) {
                            flag = true
                        }
                    }
                    if (!flag) {
                        ToastUtil.showText("您还未安装抖音！", 0)
                    } else {
                        // 安装了, 直接进入
                        getContext()?.startActivity(Intent(getContext(), TikTokCleanActivity::class.java))
                    }
                }
                6 -> {
                    // This uses the same install check as code 5, but for a different package, and
                    // it records no stat event.
                    var flag = false
                    val context = context
                    val pkn = "com.smile.gifmaker"
                    if (context != null && pkn.isNotEmpty()) {
                        var packageInfo: PackageInfo? = null
                        try {
                            packageInfo = context.packageManager.getPackageInfo(pkn, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                        if (packageInfo != null) {
                            flag = true
                        }
                    }
                    if (!flag) {
                        ToastUtil.showText("您还未安装快手！", 0)
                    } else {
                        // 安装了, 直接进入
                        startActivity(Intent(activity, GifShowActivity::class.java))
                    }
                }
                7 -> {
                    StatTracker.onEvent("clean_wifi_click")
                    startActivity(Intent(activity, NetWorkActivity::class.java))
                }
                2 -> {
                    onKillVirusClick()
                }
            }
        }
    }

    private fun initListener() {
        binding.animLayout.setOnClickListener(this)
        binding.cleanButton.setOnClickListener(this)

        // Each progress value from the scan replaces the displayed total.
        viewModel.setScanJunkListener {
            setScanningJunkTotal(it)
        }

        // Once the scan finishes, the group sizes are summed into one total. For example, groups
        // of 10 MB and 5 MB give 15 MB. That total, its formatted entity, the groups and state 1
        // are stored in JunkHolder, and the SVGA animation is played.
        viewModel.setScanFinishListener { junkGroupMap ->
            var checkedSize = 0L
            junkGroupMap.entries.forEach {
                checkedSize += it.value.mSize
            }
            // 最终扫描的垃圾再次计算总数
            val junkCount = JunkUtils.buildCountEntity(checkedSize)
            JunkHolder.instance().size = checkedSize
            JunkHolder.instance().entity = junkCount
            JunkHolder.instance().setJunkGroups(junkGroupMap)
            JunkHolder.instance().state = 1

            binding.svgaImage.playAnimation(1.0, false)
        }
    }

    override fun onClick(v: View) {
        oneKeyClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated with the given container but not attached to it. The fragment
        // manager adds the returned root itself.
        binding = FragmentCleanMainBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the register call in onViewCreated, so events stop reaching a fragment
        // whose binding belongs to a destroyed view.
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        StatTracker.onPageEnd("clean_view_page")
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightStatusBar(activity, true)
        // Called on every resume, so returning from a cleaning or settings page re-checks the
        // permission, the due state and the cached scan.
        checkScanState()

        StatTracker.onEvent("clean_show")
        StatTracker.onPageStart("clean_view_page")

        setupAd()
    }

    private fun setupAd() {
        // The news panel is refreshed even when no ad will be loaded.
        binding.news.refresh()

        // Once onAdClosed has set the container to GONE, later resumes skip loading an ad for this
        // view.
        if (binding.adContainer.visibility != View.VISIBLE)return
        AdSdkInitializer.loadNativeAd(getString(R.string.ad_clean_bottom), object : AdCallback() {
            override fun onAdClosed(adInfo: AdInfo) {
                super.onAdClosed(adInfo)
                binding.adContainer.visibility = View.GONE
            }

            override fun onAdFilled(adInfo: AdInfo) {
                adInfo.showIn(binding.adContainer)
            }
        })
    }

    private fun setupNews() {
        // The news panel only appears when the global switch is on and info_tab equals 1.
        // Otherwise it is hidden and not set up.
        if (!ConfigManager.appConfig.totalOpen || ConfigManager.appConfig.switch.info_tab != 1){
            binding.news.visibility = View.GONE
            return
        }

        binding.news.setup(childFragmentManager)
        // Posted so the scroll view has been measured. The news view is then given exactly the
        // scroll view's visible height.
        binding.scrollView.post {
            val lp = binding.news.layoutParams
            lp.height = binding.scrollView.height
            binding.news.layoutParams = lp
        }
    }

    @Subscribe
    fun onEventClean(toggleState: ToggleState?) {
        // This reacts only to a checked ToggleState while the fragment is added. It shows the
        // completed layout when the cached cleaned entity has a non-empty resultSize.
        if (toggleState == null || !toggleState.checked || !isAdded) return
        val jsonStr: String = CacheUtil.getString("mkv_key_home_cleaned_data", "")
        val entity = Gson().fromJson(jsonStr, CountEntity::class.java)
        if (entity != null && !TextUtils.isEmpty(entity.resultSize)) {
            binding.junkSizeLayout.visibility = View.GONE
            binding.cleanCompleteLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 检查扫描的状态
     * 1. 已扫描, 若缓存的数据已过期, 重新扫描
     * 2. 需清理, 若缓存的数据已过期, 重新扫描
     */
    fun checkScanState() {
        // Every check starts from the junk-size layout, so a completed state from an earlier
        // resume does not linger.
        binding.junkSizeLayout.visibility = View.VISIBLE
        binding.cleanCompleteLayout.visibility = View.GONE
        // 如果未授权则提示
        if (!CleanPermissions.hasStoragePermission(activity)) {
            // The hint replaces the size number and unit until storage permission is granted. No
            // scan starts in this branch.
            if (isAdded) {
                binding.junkSize.visibility = View.GONE
                binding.junkSizeUnit.visibility = View.GONE
                binding.junkHint.text = getString(R.string.home_top_pop01_tag)
            }
            return
        }

        // When a clean is not due, the completed layout is shown only if a cached result with a
        // resultSize exists. Otherwise the junk-size layout stays visible with whatever it showed
        // before.
        if (!CleanPrefs.isNowCleanDue()) {
            // 显示垃圾已清理的状态
            val jsonStr: String = CacheUtil.getString("mkv_key_home_cleaned_data", "")
            val entity = Gson().fromJson(jsonStr, CountEntity::class.java)
            if (entity != null && !TextUtils.isEmpty(entity.resultSize)) {
                binding.junkSizeLayout.visibility = View.GONE
                binding.cleanCompleteLayout.visibility = View.VISIBLE
            }
        } else {
            // 标记已经扫描过
            CleanPrefs.saveDeepCleanStatus(false)
            // A cached scan is reused only if it has items, a built entity and more than
            // 52,428,800 bytes. For example, 60 MB in JunkHolder is shown directly, while 30 MB
            // resets the animation and scans again.
            if (JunkHolder.instance().junkCount > 0 && JunkHolder.instance().entity != null
                    && JunkHolder.instance().size > 50 * 1024 * 1024) {// 大于50M再显示
                setScanningJunkTotal(JunkHolder.instance().size)
            } else {
                // 扫描过期, 则重新扫描
                binding.svgaImage.reset()
                // readyScanningJunk is called before scanningJunk. Progress and finish results
                // then arrive through the listeners set in initListener.
                viewModel.readyScanningJunk()
                viewModel.scanningJunk()
            }
        }
    }

    /**
     * 显示扫描到的垃圾总数
     */
    fun setScanningJunkTotal(totalJunk: Long) {
        // The isAdded guard means listener calls that arrive while the fragment is detached leave
        // the UI unchanged and do not call getString.
        if (isAdded) {
            // buildCountEntity splits the byte count into a display number and a unit. These fill
            // junkSize and junkSizeUnit.
            val junkCount = JunkUtils.buildCountEntity(totalJunk)
            binding.junkSize.text = junkCount.totalSize
            binding.junkSizeUnit.text = junkCount.unit
            binding.junkSize.visibility = View.VISIBLE
            binding.junkSizeUnit.visibility = View.VISIBLE
            binding.junkHint.text = getString(R.string.home_top_text_tag)
        }
    }

    fun oneKeyClick() {
        StatTracker.onEvent("clean_one_key_click")
        // 处理进入垃圾清理, 垃圾清理状态
        if (CleanPrefs.isNowCleanDue()) {
            // NowCleanActivity opens directly only when JunkHolder already has junk items and
            // pages. Otherwise the storage permission flow runs, which opens it after granting or
            // denying.
            if (JunkHolder.instance().junkCount > 0 && JunkHolder.instance().pages.size > 0) startActivity(NowCleanActivity::class.java) else checkStoragePermission()
        } else {
            // 显示垃圾已清理的状态
            val jsonStr: String = CacheUtil.getString("mkv_key_home_cleaned_data", "")
            val entity = Gson().fromJson(jsonStr, CountEntity::class.java)
            // With a cached cleaned result, the finish page shows the cached totalSize and unit
            // under the suggest-clean title. Without one, it falls through to the same path used
            // when a clean is due.
            if (entity != null && activity != null && isAdded) {
                val bundle = Bundle()
                bundle.putString("title", resources.getString(R.string.tool_suggest_clean))
                bundle.putString("num", entity.totalSize)
                bundle.putString("unit", entity.unit)
                bundle.putBoolean("unused", true)
                val fragmentActivity: FragmentActivity = requireActivity()
                try {
                    val intent = Intent()
                    intent.setClass(fragmentActivity, NewCleanFinishPlusActivity::class.java)
                    if (fragmentActivity is Application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtras(bundle)
                    fragmentActivity.startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                // 垃圾清理
                if (JunkHolder.instance().junkCount > 0 && JunkHolder.instance().pages.size > 0) startActivity(NowCleanActivity::class.java) else checkStoragePermission()
            }
        }
    }

    private fun hasPermissionDeniedForever(): Boolean {
        // Below API 23 this is always false. On newer versions it returns the rationale flag for
        // WRITE_EXTERNAL_STORAGE, which onDenied uses to choose between opening the cleaner and
        // showing the settings dialog.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun checkStoragePermission() {
        // The "STORAGE" name is passed to PermissionUtils as a permission group, not as a single
        // manifest permission.
        val permissions = arrayOf("STORAGE")
        val request = PermissionUtils.permission(*permissions)
        request.callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // The home scan is stopped before the cleaning page opens, so both do not scan at
                // the same time.
                viewModel.stopScanning()
                startActivity(NowCleanActivity::class.java)
            }

            override fun onDenied() {
                if (hasPermissionDeniedForever()) {
                    startActivity(NowCleanActivity::class.java)
                } else {
                    showPermissionDialog()
                }
            }
        })
        // The callback must be set before request() is called, because the result is delivered
        // only to the registered callback.
        request.request()
    }

    /**
     * 一键加速
     */
    fun onOneKeySpeedClick() {
        // When speed-up is not due, the finish page opens with empty num and unit, and
        // OneKeySpeedEvent is posted before it opens.
        if (!CleanPrefs.isCleanDue() && isAdded){
            EventBus.getDefault().post(OneKeySpeedEvent())
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.tool_one_key_speed))
            bundle.putString("num", "")
            bundle.putString("unit", "")
            bundle.putBoolean("unused", true)
            val fragmentActivity: FragmentActivity? = activity
            if (fragmentActivity != null) {
                try {
                    val intent = Intent()
                    intent.setClass(fragmentActivity, NewCleanFinishPlusActivity::class.java)
                    if (fragmentActivity is Application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtras(bundle)
                    fragmentActivity.startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            return
        }
        // When speed-up is due, PhoneCleanActivity receives the title under "title_name", not
        // "title".
        if (!isAdded)return
        val bundle = Bundle()
        bundle.putString("title_name", getString(R.string.tool_one_key_speed))
        startActivity(PhoneCleanActivity::class.java, bundle)
    }

    fun onCleanWxClick() {
        val fragmentActivity: FragmentActivity? = activity
        // When the app is missing, a toast is shown and neither page opens, whatever the due
        // state.
        if (!CleanPermissions.isWechatInstalled()) {
            ToastUtil.showStringRes(R.string.tool_no_install_chat)
            return
        }
        // A true result from isWeCleanDue opens WechatCleanHomeActivity. Otherwise the finish page
        // opens with empty num and unit.
        val isCooling = CleanPrefs.isWeCleanDue()
        if (isCooling) {
            // 跳入微信清理页面
            startActivity(WechatCleanHomeActivity::class.java)
            return
        }
        if (isAdded) {
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.tool_chat_clear))
            bundle.putString("num", "")
            bundle.putString("unit", "")
            bundle.putBoolean("unused", true)
            if (fragmentActivity != null) {
                try {
                    val intent = Intent()
                    intent.setClass(fragmentActivity, NewCleanFinishPlusActivity::class.java)
                    if (fragmentActivity is Application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtras(bundle)
                    fragmentActivity.startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * 省电
     */
    fun onElectricClick() {
        // A true result from isPowerCheckDue opens PhoneSuperPowerActivity. Otherwise the finish
        // page opens, but only while the fragment is added.
        val isCharged = CleanPrefs.isPowerCheckDue()
        if (isCharged) {
            startActivity(PhoneSuperPowerActivity::class.java)
        } else if (isAdded) {
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.tool_super_power_saving))
            bundle.putString("num", "")
            bundle.putString("unit", "")
            bundle.putBoolean("unused", true)
            val fragmentActivity: FragmentActivity? = activity
            if (fragmentActivity != null) {
                try {
                    val intent = Intent()
                    intent.setClass(fragmentActivity, NewCleanFinishPlusActivity::class.java)
                    if (fragmentActivity is Application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtras(bundle)
                    fragmentActivity.startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * 病毒查杀
     */
    private fun onKillVirusClick() {
        startKillVirusActivity()
    }

    private fun startKillVirusActivity() {
        val isCooled = CleanPrefs.isVirusDue()
        if (isCooled) {
            startActivity(VirusKillActivity::class.java)
            return
        }
        // Unlike the other finish-page paths, the extras go straight on the intent, with a literal
        // title and "main" set to false, and no isAdded check.
        val killIntent = Intent()
        killIntent.putExtra("title", "病毒查杀")
        killIntent.putExtra("main", false)
        killIntent.putExtra("unused", true)
        val fragmentActivity: FragmentActivity? = activity
        if (fragmentActivity != null) {
            try {
                killIntent.setClass(fragmentActivity, NewCleanFinishPlusActivity::class.java)
                fragmentActivity.startActivity(killIntent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * This overload takes a class and optional extras. It returns without doing anything when the
     * fragment has no activity, and otherwise starts the activity through the fragment.
     */
    fun startActivity(cls: Class<*>, bundle: Bundle? = null) {
        val activity = activity
        if (activity == null) return
        val intent = Intent()
        intent.setClass(activity, cls)
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
    }

    @Subscribe
    fun fromFunctionCompleteEvent(valueHolder: ValueHolder?){
        if (valueHolder == null)return
        val fromFunction = valueHolder.stringValue
        if (TextUtils.isEmpty(fromFunction))return
        // Only these three tool names change the table style. Any other non-empty value is
        // ignored.
        when (fromFunction) {
            "一键加速" -> {
                binding.homeMainTable.oneKeySpeedUsedStyle()
            }
            "病毒查杀" -> {
                binding.homeMainTable.killVirusUsedStyle()
            }
            "超强省电" -> {
                binding.homeMainTable.electricUsedStyle()
            }
        }
    }


    fun showPermissionDialog() {
        // The dialog is created before the isFinishing check but is only shown when the activity
        // is still alive.
        val cleanMgrDialog: AlertDialog = AlertDialog.Builder(requireContext()).create()
        if (requireActivity().isFinishing) return
        cleanMgrDialog.show()
        val window = cleanMgrDialog.window
        if (window != null) {
            // The custom layout is set after show(), once the dialog has built its own window
            // content, so this layout replaces the default one.
            window.setContentView(R.layout.alite_redp_send_dialog)
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            window.attributes = wlp
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The !! operators make a layout without these ids fail right here with an exception.
            val yesBtn = window.findViewById<TextView>(R.id.btnOk)!!
            val offBtn = window.findViewById<TextView>(R.id.btnCancle)!!
            val titleTxt = window.findViewById<TextView>(R.id.tipTxt)!!
            val contentTxt = window.findViewById<TextView>(com.kwad.sdk.R.id.content)!!
            val offStr = "取消"
            val yesStr = "去设置"
            val titleStr = "提示!"
            val contentStr = "清理功能无法使用，请先开启文件读写权限。"
            offBtn.text = offStr
            yesBtn.text = yesStr
            titleTxt.text = titleStr
            contentTxt.text = contentStr
            // The confirm button goes through ViewClickListener with the dialog, this fragment and
            // code 0. Cancel only dismisses the dialog.
            yesBtn.setOnClickListener(ViewClickListener(cleanMgrDialog, this, 0))
            offBtn.setOnClickListener { cleanMgrDialog.dismiss() }
        }
    }

    companion object {
        /** The permission dialog's settings button. */
        @JvmStatic
        fun onConfirmPermissionClick(dialog: AlertDialog, fragment: CleanMainFragment, view: View) {
            // The dialog is dismissed before the settings screen opens, so it is no longer showing
            // when the user comes back.
            dialog.dismiss()
            fragment.goSetting()
        }
    }

    fun goSetting() {
        // This intent opens this app's own details page in system settings, where the user can
        // grant storage access. On return, onResume runs checkScanState again.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        val uri = Uri.parse("package:" + requireActivity().packageName)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The activity starts only if some activity resolves the intent. This avoids an
        // ActivityNotFoundException on devices without that settings screen.
        val resolveInfo = intent.resolveActivity(requireActivity().packageManager)
        if (resolveInfo != null) {
            requireActivity().startActivity(intent)
        }
    }
}
