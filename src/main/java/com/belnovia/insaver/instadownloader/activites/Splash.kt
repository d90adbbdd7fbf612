/*
 * Launch screen that captures text shared into the app, applies the saved locale, stores ad unit
 * IDs and starts the consent request from the ads module. Both consent results call
 * afterOpenAddCallBack, but only while AppOpenManager.isShowingAd is false. The activity registers
 * itself as AppOpenManager.onSplashCallBack, and afterOpenAddCallBack clears that reference before
 * navigating. That method opens MainActivity when a language has been saved, or
 * SelectLanguageActivity otherwise, forwards the shared text and finishes the splash.
 */
package com.belnovia.insaver.instadownloader.activites

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.utils.LanguageUtils
import com.belnovia.insaver.instadownloader.utils.setLocale
import com.module.ads.AddInitilizer
import com.module.ads.AppOpenManager
import com.module.ads.MySharedPref
import com.module.ads.OnConsentResponse
import com.module.ads.OnSplashCallBack

class Splash : AppCompatActivity(), OnSplashCallBack {
    var inActComingUrl: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any ad work starts; afterOpenAddCallBack sets it back to null.
        AppOpenManager.onSplashCallBack = this
        // Runs first so inActComingUrl holds the shared text before any navigation can happen.
        reciveDataFromIntent()
        enableEdgeToEdge()
        // The saved language code is applied before the layout is inflated.
        setLocale(LanguageUtils(this).getLangSelected())
        setContentView(R.layout.activity_splash)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets, because edge-to-edge drawing lets content
            // run under the bars.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val mySharedPref = MySharedPref(this)
        mySharedPref.setBannerID("YOUR_BANNER_AD_UNIT_ID")
        mySharedPref.setInterID("YOUR_INTERSTITIAL_AD_UNIT_ID")
        mySharedPref.setAppOpenID("YOUR_APP_OPEN_AD_UNIT_ID")
        AddInitilizer.setAdCounter(1)
        AddInitilizer(applicationContext, this@Splash, false).getGDPRConsent(
            "YOUR_ADMOB_APP_ID",
            object :
                OnConsentResponse {
                override fun onConsentSuccess() {
                    if (!AppOpenManager.isShowingAd) {
                        afterOpenAddCallBack()
                    }
                }

                // Failure takes the same path as success, so a failed consent request still lets
                // the app leave the splash.
                override fun onConsentFailure(code: Int, message: String) {
                    if (!AppOpenManager.isShowingAd) {
                        afterOpenAddCallBack()
                    }
                }


            })

    }

    override fun afterOpenAddCallBack() {
        // Cleared so that field no longer refers to this activity once it finishes.
        AppOpenManager.onSplashCallBack = null
        val context = this@Splash
        if (LanguageUtils(context).isLangSelected())
           startActivity(Intent(context, MainActivity::class.java).putExtra(getString(R.string.incoming_url),inActComingUrl))
        else
            startActivity(Intent(context, SelectLanguageActivity::class.java).putExtra(getString(R.string.incoming_url),inActComingUrl))
        // Finished so Back from the next screen does not return here.
        finish()
    }

    private fun reciveDataFromIntent() {
        try {
            Log.e("***InstaData", "data called")
            // Text shared into the app, passed on to the next screen.
            val action = intent.getStringExtra(Intent.EXTRA_TEXT)
            Log.e("***InstaData", "data action ${action}")
            // With no EXTRA_TEXT the !! throws, the catch logs it, and inActComingUrl stays empty.
            inActComingUrl = action!!

        } catch (e: Exception) {
            Log.e("***InstaData", "data called exception")
            e.printStackTrace()
        }
    }

}
