package com.sunshine.ygxj

import app.ad.BaseApplication
import com.solroto.magic.app.ui.main.MainActivity

/** The app's Application: its id, main screen and analytics key. */
class App : BaseApplication() {
    override fun getAppId() = getString(R.string.app_id)

    override fun getMainActivityClass() = MainActivity::class.java

    override fun getUmengKey() = getString(R.string.umeng_key)
}
