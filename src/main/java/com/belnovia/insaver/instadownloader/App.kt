/*
 * Application subclass whose startup initializes the AndroidNetworking client, stores an app-open
 * ad unit id in MySharedPref and constructs an AppOpenManager from them.
 */
package com.belnovia.insaver.instadownloader

import android.app.Application
import com.androidnetworking.AndroidNetworking
import com.module.ads.AppOpenManager
import com.module.ads.MySharedPref

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AndroidNetworking.initialize(applicationContext)

        val pref = MySharedPref(this)
        pref.setAppOpenID("YOUR_APP_OPEN_AD_UNIT_ID")
        AppOpenManager(this, this, pref, false)
    }

}
