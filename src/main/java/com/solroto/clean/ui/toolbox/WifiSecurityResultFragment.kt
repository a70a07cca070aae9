/*
 * Builds the Wi-Fi check result screen. initView records the check time, reads the last stored
 * delay and device list, and derives a max speed (random when the Wi-Fi helper gives no "MB/S"
 * value). It then turns that speed into a status band, a title and a low-speed hint with a button.
 * Next it builds four expandable groups (speed, online devices, security, network details), hands
 * them to the adapter and opens every group. getSecurityModel and getIPAddress supply detail
 * values, and the click listeners leave the screen, either directly or through the companion's
 * static wrappers.
 */
package com.solroto.clean.ui.toolbox

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.view.View
import android.widget.ExpandableListView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.clean.util.AppContextHolder
import app.clean.util.CleanPrefs
import util.RandomUtil as RandomUtils
import com.google.gson.Gson
import com.solroto.clean.base.SimpleFragment
import com.solroto.clean.ui.main.activity.NetWorkActivity
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity
import com.sunshine.ygxj.R
import app.util2.AppUtils
import app.lifecycle.PrefsProvider
import app.wifi.adapter.WiFiSecurityResultAdapter
import app.model3.WiFiResultChild
import app.model3.WiFiResultParent
import app.wifi.WifiUtil
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Locale

class WifiSecurityResultFragment : SimpleFragment() {

    /**
     * Created on first use. initView attaches it to the list every time, but fills it only when
     * the host activity and its application context are present.
     */
    val mAdapter: WiFiSecurityResultAdapter by lazy {
        WiFiSecurityResultAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wifi_result
    }

    override fun initView() {
        requireView().requireViewById<AppCompatTextView>(R.id.back_title).apply {
            this.setOnClickListener(onBackClick())
        }

        // Stores the current time as the latest Wi-Fi check; commit writes synchronously before
        // the screen is built.
        val spf = PrefsProvider.getPrefs(AppContextHolder.getContext(), "key_caches_files")
        spf.edit().putLong("save_wifi_detection_time", System.currentTimeMillis()).commit()

        // A stored delay of 0 is treated as no measurement, and RandomUtils.randomInRange(10,
        // 1000) supplies the shown delay instead.
        val wifiDelay = CleanPrefs.getLastWifiSpeedDelay().delay
        val deviceList = CleanPrefs.getLastWifiSpeedDelay().deviceList
        //延迟
        val speedDelay = if (wifiDelay == 0.toLong()) RandomUtils.randomInRange(10, 1000) else wifiDelay

        val wifiUtil = WifiUtil()
        //当Wi-Fi满速,但是获取不到最大网速, 用随机网速处理
        val wifiSpeed = wifiUtil.getMaxSpeed(mActivity?.applicationContext)

        // An "MB/S" string is scaled by 1024 and floored at 100. For example, "0.05 MB/S" gives
        // 51, which becomes 100, and "2 MB/S" gives 2048. Any other string takes a random value
        // from RandomUtils.randomInRange(100, 500).
        val maxSpeed = if (wifiSpeed.contains("MB/S")) {
            val speed = (wifiSpeed.replace("MB/S", "").trim().toDouble() * 1024).toInt()
            if (speed < 100) {
                100
            } else {
                speed
            }
        } else {
            val speed = RandomUtils.randomInRange(100, 500)
            speed
        }

        // Bands the speed for the speed child. For example, 100 gives 2 and 2048 gives 4. The
        // "MB/S" branch never yields below 100, so it never reaches band 1.
        val status = run {
            when (maxSpeed) {
                in 0..50 -> 1
                in 51..100 -> 2
                in 101..300 -> 3
                else -> 4
            }
        }

        // Above 1024 the value is shown with integer division as Mb/s, so 1500 shows "1Mb/s" and
        // 2048 shows "2Mb/s".
        val speedTitle = if (maxSpeed > 1024) {
            "网络最大速度:  ${maxSpeed / 1024}" + "Mb/s"
        } else {
            "网络最大速度:  ${maxSpeed}" + "Kb/s"
        }
        // At 500 or below the screen shows the speed-up hint and the button. Above 500 it shows
        // the reassuring text and removes the button from the layout.
        if (maxSpeed <= 500) {
            requireView().requireViewById<AppCompatTextView>(R.id.sub_title).apply {
                text = "当前网速过低建议加速！"
            }
            requireView().requireViewById<AppCompatButton>(R.id.go_net_speed_button).apply {
                visibility = View.VISIBLE
                setOnClickListener(onNetSpeedClick())
            }

        } else {
            requireView().requireViewById<AppCompatTextView>(R.id.sub_title).apply {
                text = "放心使用"
            }
            requireView().requireViewById<AppCompatButton>(R.id.go_net_speed_button).apply {
                visibility = View.GONE
            }
        }

        // 1// 网络最大速度
        val maxSpeedChild = listOf(
            WiFiResultChild(WiFiResultChild.NetMaxSpeed(status))
        )
        // Each parent gets an icon, a title and a number from 1 to 4 that follows its place in the
        // list built below.
        val maxSpeedParent = WiFiResultParent(
            0L,
            R.mipmap.wifi_result_max_speed,
            speedTitle,
            1,
            maxSpeedChild
        )

        // 2//在线设备
        val deviceChild = listOf(
            WiFiResultChild(WiFiResultChild.OnlineDevice("${Build.BRAND} ${Build.DEVICE}", wifiUtil.getMacAddress(mActivity?.applicationContext), deviceList))
        )

        // Counts this phone plus the stored devices, so 3 stored devices show "4台".
        val deviceLabel = if (deviceList.isEmpty()) {
            "在线设备:  1台"
        } else {
            "在线设备:  ${deviceList.size + 1}台"
        }

        val deviceParent = WiFiResultParent(
            0L,
            R.mipmap.wifi_result_online_device,
            deviceLabel,
            2,
            deviceChild
        )

        //3 - 网络安全
        val netSecurityChild = listOf(
            WiFiResultChild(
                arrayOf(
                    WiFiResultChild.NetSecurity(0),
                    WiFiResultChild.NetSecurity(1)
                )
            )
        )

        // The security group has one child holding two fixed NetSecurity entries, 0 and 1.
        val netSecurityParent = WiFiResultParent(
            0L,
            R.mipmap.wifi_result_net_security,
            "网络安全",
            3,
            netSecurityChild
        )

        //4-网络详情
        val connectivityManager =
            mActivity!!.applicationContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectionInfo = connectivityManager.connectionInfo
        // Logs the SSID and a Gson dump of the whole connection info.
        AppUtils.logInfo("${connectionInfo.ssid}------zzz--${Gson().toJson(connectionInfo)}")
        val rssi = connectionInfo.rssi
        // RSSI from -1 to -50 is high (1) and -51 to -69 is medium (2). Every other value,
        // including 0 and anything weaker than -69, is low (3).
        val wifi_signal = if (rssi in -50..-1) 1 else if (rssi in -69..-51) 2 else 3
        // Band 2 falls to the else branch and shows "中".
        val signalLevel = when (wifi_signal) {
            1 -> "高"
            3 -> "低"
            else -> "中"
        }

        // A result of 4 means no configured network matched, and it shows as UNKNOWN.
        val secretType = getSecurityModel(mActivity?.applicationContext)
        val securityModel = when (secretType) {
            0 -> "NONE"
            1 -> "WEP"
            2 -> "PSK"
            3 -> "EAP"
            else -> "UNKNOWN"
        }

        //NetDetail
        val netDetailChild = listOf(
            WiFiResultChild(
                arrayOf(
                    WiFiResultChild.NetDetail(
                        wifiUtil.getWifiName(mActivity?.applicationContext),
                        signalLevel,
                        "${speedDelay}ms",
                        securityModel,
                        PrefsProvider.nonNullString(getIPAddress(mActivity?.applicationContext)),
                        wifiUtil.getMacAddress(mActivity?.applicationContext)
                    )
                )
            )
        )

        val netDetailParent = WiFiResultParent(
            0L,
            R.mipmap.wifi_result_net_detail,
            "网络详情",
            4,
            netDetailChild
        )


        // List order fixes the group positions 0 to 3 that are expanded below.
        val rawData = listOf(maxSpeedParent, deviceParent, netSecurityParent, netDetailParent)

        val activity = mActivity
        if (activity != null && activity.applicationContext != null) {
            mAdapter.setNewData(rawData)
        }

        // Opens all four groups at once, using the positions set by rawData.
        requireView().requireViewById<ExpandableListView>(R.id.expand_list_view).apply {
            setAdapter(mAdapter)
            expandGroup(0)
            expandGroup(1)
            expandGroup(2)
            expandGroup(3)
        }
    }

    // Index into NONE/WEP/PSK/EAP/UNKNOWN for the key management of the connected network
    private fun getSecurityModel(context: Context?): Int {
        // Returns 4 when the configured-network list is null or when no entry matches the current
        // connection.
        val manager = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectionInfo = manager.connectionInfo
        val configuredNetworks = manager.configuredNetworks ?: return 4
        for (config in configuredNetworks) {
            var configSSid = config.SSID
            // Quotes are stripped from both SSIDs before comparing. A match also needs the same
            // networkId, so two saved networks with the same name are not confused.
            configSSid = configSSid.replace("\"", "")
            var currentSSid = connectionInfo.ssid
            currentSSid = currentSSid.replace("\"", "")
            if (currentSSid == configSSid && connectionInfo.networkId == config.networkId) {
                // Order matters. PSK is checked first, then EAP or 802.1X, then a key in WEP slot
                // 0. A config with none of these counts as open (0).
                return when {
                    config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK) -> 2
                    config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                            || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X) -> 3
                    config.wepKeys[0] != null -> 1
                    else -> 0
                }
            }
        }
        return 4
    }

    // Last non-loopback IPv4 address found on the device's network interfaces
    private fun getIPAddress(context: Context?): String? {
        // Each IPv4 address found overwrites the last one, so the result is the final non-loopback
        // IPv4 address in enumeration order. IPv6 addresses are skipped, and null is returned if
        // none is found.
        var ip: String? = null
        try {
            for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (address in Collections.list(networkInterface.inetAddresses)) {
                    if (!address.isLoopbackAddress) {
                        val hostAddress = address.hostAddress.uppercase(Locale.getDefault())
                        if (address is Inet4Address) {
                            ip = hostAddress
                        }
                    }
                }
            }
        } catch (e: SocketException) {
        }
        return ip
    }

    /**
     * Hands the back action to the host activity.
     */
    private fun onBackClick() = View.OnClickListener {
        mActivity?.onBackPressed()
    }

    /**
     * When CleanPrefs reports network speed-up as due, this opens NetWorkActivity. Otherwise it
     * opens the finish screen with code 8 and false. Either way the host activity is then
     * finished.
     */
    private fun onNetSpeedClick() = View.OnClickListener {
        if (CleanPrefs.isSpeedNetworkDue()) {
            startActivity(Intent(mActivity, NetWorkActivity::class.java))
        } else {
            NewCleanSecurityFinishPlusActivity.start(mActivity, 8, false)
        }
        mActivity?.finish()
    }

    /**
     * Each wrapper builds a fresh listener and fires it at once with the given view, so the
     * handlers can be called statically with the fragment passed in.
     */
    companion object {
        @JvmStatic
        fun onBackClick(fragment: WifiSecurityResultFragment, view: View) = fragment.onBackClick().onClick(view)

        @JvmStatic
        fun onNetSpeedClick(fragment: WifiSecurityResultFragment, view: View) = fragment.onNetSpeedClick().onClick(view)
    }

    /**
     * The lifecycle overrides only forward to the base class.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
