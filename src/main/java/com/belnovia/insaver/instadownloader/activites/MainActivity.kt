/*
 * Runs the app's main screen: a drawer layout holding a bottom-tab view pager, a banner ad, a
 * drawer menu of share, feedback, rating, privacy, language and tutorial actions, and an update
 * check at startup. onCreate builds everything in order: it reads an incoming URL extra into the
 * shared companion field, attaches the ad helper, wires the pager and tab buttons, sets up the
 * drawer, shows the tutorial on first launch and then queries for an update. onStart later reads
 * the intent's EXTRA_TEXT into that same field, so the value can change after creation. The
 * language screen opens only from onCallBack, which the ad helper calls after the interstitial
 * started by the language menu entry.
 */
package com.belnovia.insaver.instadownloader.activites

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.adapters.MainScreenViewPagerAdapter
import com.belnovia.insaver.instadownloader.adapters.ViewPagerAdapter
import com.belnovia.insaver.instadownloader.databinding.AppUpdatePopupBinding
import com.belnovia.insaver.instadownloader.databinding.MainDrawerBinding
import com.belnovia.insaver.instadownloader.databinding.SliderLayoutBinding
import com.belnovia.insaver.instadownloader.utils.StorageSharedPref
import com.module.ads.AddInitilizer
import com.module.ads.OnAdsClosedCallBack

/**
 * Implements OnAdsClosedCallBack so it can register itself with the ad helper as the receiver of
 * onCallBack.
 */
class MainActivity : AppCompatActivity(), OnAdsClosedCallBack {
    companion object {
        /**
         * Kept in the companion object, so one value is shared by every instance of this activity
         * and outlives any single one; it starts empty and is written by onCreate and onStart.
         */
        var inActComingUrl = ""
    }

    lateinit var binding: MainDrawerBinding
    lateinit var adapter: MainScreenViewPagerAdapter
    private var addInitilizer: AddInitilizer? = null
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is true
     * closes the app.
     */
    private var doubleBackToExitPressedOnce: Boolean = false
    lateinit var mAppUpdateManager: AppUpdateManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = MainDrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            // Throws when the launching intent has no extras (the !!) or when the value under that
            // key isn't a String; either way the catch leaves inActComingUrl at its previous
            // value.
            inActComingUrl = this.intent.extras!!.get(this.getString(R.string.incoming_url)) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Registers this activity as the ad-close listener, then fills the banner container inside
        // the main layout.
        addInitilizer = AddInitilizer(applicationContext, this, false)
        addInitilizer!!.setOnAdsClosedCallBack(this)
        addInitilizer!!.loadBanner(binding.appBarMain.activityMain.bannerContainer)
        Log.e("***InstaData", "data called code finsied")

        binding.appBarMain.activityMain.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Tab clicks only set currentItem, which also lands here, so swipes and clicks share
            // one path for tab styling; the refresh button is visible only on page 1.
            override fun onPageSelected(position: Int) {
                selector(position)

                if (position == 1) {
                    binding.appBarMain.activityMain.refresh.visibility = View.VISIBLE
                } else {
                    binding.appBarMain.activityMain.refresh.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })


        adapter = MainScreenViewPagerAdapter(this, this.supportFragmentManager)
        binding.appBarMain.activityMain.viewPager.adapter = adapter

        // Home jumps to page 0 and downloads to page 2.
        binding.appBarMain.activityMain.homeLayout.setOnClickListener {
            binding.appBarMain.activityMain.viewPager.currentItem = 0
        }

        binding.appBarMain.activityMain.downloadLayout.setOnClickListener {
            binding.appBarMain.activityMain.viewPager.currentItem = 2
        }

        // Setting an adapter does not fire onPageSelected for the first page, so the home tab is
        // highlighted directly.
        selector(0)

        binding.appBarMain.activityMain.drawerIcon.setOnClickListener {
            binding.drawerLayout.openDrawer(Gravity.LEFT)
        }

        binding.appBarMain.activityMain.refresh.setOnClickListener {
            adapter.refreshData()
        }

        drawerMenuCallBacKInit()

        // The flag is stored right after the tutorial opens, so it appears on first launch only,
        // even if dismissed at once; after that it opens only from the drawer.
        StorageSharedPref(this).apply {
            if (!isHowToDownloadCalledOnce()) {
                howToDownloadCallBack()
                setHowToDownloadCalledOnce(true)
            }
        }

        updateCheck()
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity as the ad-close listener again each time it returns to the
        // foreground; addInitilizer is assigned in onCreate, which runs before the first onResume,
        // so the !! holds.
        addInitilizer!!.setOnAdsClosedCallBack(this)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from other apps, and reads EXTRA_TEXT from the
        // activity's current intent.
        reciveDataFromIntent("start")
    }

    /**
     * Resets both tabs to the unselected icon, faded color and regular font, then highlights the
     * one tab matching position: 0 is home, 1 is downloads, and any other value leaves both faded.
     */
    fun selector(position: Int) {
        binding.appBarMain.activityMain.homeIcon.setImageResource(R.drawable.home_unselected)
        binding.appBarMain.activityMain.downloadIcon.setImageResource(R.drawable.donwloads_unselected)
        binding.appBarMain.activityMain.homeText.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.faded_main_color
            )
        )
        binding.appBarMain.activityMain.downloadText.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.faded_main_color
            )
        )
        binding.appBarMain.activityMain.homeText.typeface =
            ResourcesCompat.getFont(this, R.font.monstrate_reguler)
        binding.appBarMain.activityMain.downloadText.typeface =
            ResourcesCompat.getFont(this, R.font.monstrate_reguler)

        when (position) {
            0 -> {
                binding.appBarMain.activityMain.homeIcon.setImageResource(R.drawable.home)
                binding.appBarMain.activityMain.homeText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.appBarMain.activityMain.homeText.typeface =
                    ResourcesCompat.getFont(this, R.font.monstrate_semibold)
            }

            1 -> {

                binding.appBarMain.activityMain.downloadIcon.setImageResource(R.drawable.donwloads)
                binding.appBarMain.activityMain.downloadText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.appBarMain.activityMain.downloadText.typeface =
                    ResourcesCompat.getFont(this, R.font.monstrate_semibold)
            }
        }
    }

    /**
     * Caught here so a drawer failure doesn't stop the menu action that each click handler runs
     * right after it.
     */
    fun closeDrawer() {
        try {
            binding.drawerLayout.closeDrawer(Gravity.LEFT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun drawerMenuCallBacKInit() {
        // The menu rows live in the navigation view's first header view, so each is found by id
        // and gets a handler that closes the drawer before its action.
        val header = binding.navView.getHeaderView(0)
        header.findViewById<View>(R.id.change_language_layout).setOnClickListener {
            try {
                closeDrawer()
                changeLanguageCallBack()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        header.findViewById<View>(R.id.share_layout).setOnClickListener {
            try {
                closeDrawer()
                ShareAppCallBack()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        header.findViewById<View>(R.id.how_to_download_layout).setOnClickListener {
            try {
                closeDrawer()
                howToDownloadCallBack()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        header.findViewById<View>(R.id.send_feed_layout).setOnClickListener {
            try {
                closeDrawer()
                SendFeebbackCall()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        header.findViewById<View>(R.id.rate_us_layout).setOnClickListener {
            try {
                closeDrawer()
                rateUsLayoutCallBack()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        header.findViewById<View>(R.id.privacy_policy_layout).setOnClickListener {
            try {
                closeDrawer()
                PrivacyCallBack()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun changeLanguageCallBack() {
        // Only shows an interstitial; the language screen itself opens later, from onCallBack.
        addInitilizer!!.showInterstailAdd("")
    }


    /**
     * Public pass-through that forwards a media type to the pager adapter.
     */
    fun getData(mediaType: String) {
        adapter.getData(mediaType)
    }

    private fun ShareAppCallBack() {
        try {
            val shareApp = Intent(Intent.ACTION_SEND)
            shareApp.type = "text/plain"
            shareApp.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            // trimIndent drops the blank first and last lines of this literal before it is sent as
            // the share text.
            shareApp.putExtra(
                Intent.EXTRA_TEXT,
                ("\n        \n" +
                        "Let me recommend you this application\n\n" +
                        "https://play.google.com/store/apps/details?id=com.belnovia.insaver.instadownloader" +
                        "\n        ").trimIndent()
            )
            startActivity(Intent.createChooser(shareApp, "choose one"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun howToDownloadCallBack() {
        try {
            val sliderLayoutBinding = SliderLayoutBinding.inflate(layoutInflater)
            val dialog = Dialog(this, R.style.Dialog_theme)
            dialog.setContentView(sliderLayoutBinding.root)
            // A transparent window background means only the slider layout's own background is
            // drawn, not the default dialog frame.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            // This local adapter shadows the field of the same name; every count below refers to
            // the tutorial pages.
            val adapter = ViewPagerAdapter(this)
            sliderLayoutBinding.viewPager.adapter = adapter
            sliderLayoutBinding.indicatorView.setupWithViewPager(sliderLayoutBinding.viewPager)
            sliderLayoutBinding.viewPager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // With 3 pages, positions 0 and 1 show Skip and the Next label, while position
                    // 2 hides Skip and shows the get-started label.
                    if (position < adapter.count - 1) {
                        sliderLayoutBinding.skip.visibility = View.VISIBLE
                        sliderLayoutBinding.next.text = getString(R.string.next)
                    } else {
                        sliderLayoutBinding.skip.visibility = View.GONE
                        sliderLayoutBinding.next.text = getString(R.string.get_started)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            sliderLayoutBinding.next.setOnClickListener {
                // Next advances one page until the last one; there, the same button dismisses the
                // dialog.
                if (sliderLayoutBinding.viewPager.currentItem < adapter.count - 1) {
                    sliderLayoutBinding.viewPager.currentItem =
                        sliderLayoutBinding.viewPager.currentItem + 1
                } else {
                    dialog.dismiss()
                }
            }

            sliderLayoutBinding.skip.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun SendFeebbackCall() {
        try {
            val email = arrayOf("feedback@mail.example")
            val subject = getString(R.string.app_name)
            val intent = Intent(Intent.ACTION_SEND)
            // EXTRA_EMAIL must be a String array, even for a single recipient.
            intent.putExtra(Intent.EXTRA_EMAIL, email)
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.type = "text/html"
            // setPackage limits the chooser to targets in that one package.
            intent.setPackage("com.google.android.gm")
            startActivity(Intent.createChooser(intent, "Send mail"))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tries the market: scheme for an installed store app first; if no activity handles it, the
     * ActivityNotFoundException switches to the store's web page in a browser. The update popup
     * reuses this to open the listing.
     */
    private fun rateUsLayoutCallBack() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.belnovia.insaver.instadownloader")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.belnovia.insaver.instadownloader")
                )
            )
        }
    }

    private fun PrivacyCallBack() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://privacy.example/index.php/privacy-policy/")
                )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: a press at 0 ms shows the toast and sets the flag; a second press at 1500 ms closes
     * every activity in the task, but one at 2500 ms finds the flag cleared and shows the toast
     * again.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        try {
            if (doubleBackToExitPressedOnce) {
                finishAffinity()
                return
            }
            doubleBackToExitPressedOnce = true
            Toast.makeText(this, getString(R.string.plese_click_again), Toast.LENGTH_SHORT).show()

            // Posting to the main looper resets the flag on the UI thread, so the next back press
            // sees the cleared value.
            Handler(Looper.getMainLooper()).postDelayed({
                doubleBackToExitPressedOnce = false
            },2000)
        }catch (e:Exception){
            e.printStackTrace()
            // If anything above throws, falls back to the default back behavior.
            super.onBackPressed()
        }
    }

    private fun reciveDataFromIntent(tempString: String) {
        try {
            Log.e("***InstaData", "data called")

            // getStringExtra returns null when no EXTRA_TEXT was sent; the !! then throws into the
            // catch, so the shared URL is replaced only when text is present.
            val action = intent.getStringExtra(Intent.EXTRA_TEXT)

            Log.e("***InstaData", "data action $action")
            inActComingUrl = action!!

        } catch (e: Exception) {
            Log.e("***InstaData", "data called exception")
            e.printStackTrace()
        }

    }

    /**
     * adsKey is not read; whenever the helper calls back, the language screen opens.
     */
    override fun onCallBack(adsKey: String) {
        startActivity(Intent(this, SelectLanguageActivity::class.java))
    }

    fun updateCheck() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        // The query is asynchronous, so the log after the listener prints before the result
        // arrives, and no failure listener is attached, so an error produces no popup.
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            Log.e("AppManger", "listener called")
            // Only UPDATE_AVAILABLE opens the popup; every other availability state just logs.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                Log.e("AppManger", "if called")
                updatePopUp()
            }else{
                Log.e("AppManger", "else call")
            }
        }
        Log.e("AppManger", "looking for updates ended")
    }

    private fun updatePopUp() {
        try {
            val binding = AppUpdatePopupBinding.inflate(layoutInflater)
            val dialog = Dialog(this, R.style.Dialog_theme)
            dialog.setContentView(binding.root)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            binding.update.setOnClickListener {
                dialog.dismiss()
                rateUsLayoutCallBack()
            }

            binding.exit.setOnClickListener {
                dialog.dismiss()
                finishAffinity()
            }
            // Not cancelable, so back presses and outside taps don't close it; the user must
            // either open the store listing through rateUsLayoutCallBack or close the whole task
            // with finishAffinity.
            dialog.setCancelable(false)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
