/*
 * Supplies the main screen's two pager pages: a new HomeFragment at position 0 and one cached
 * DownloadsFragment at position 1. The downloads page is stored in downloadFragment, either by
 * getItem through aquireDownloadFragment or when instantiateItem receives a restored page. getData
 * and refreshData forward to that stored page.
 */
package com.belnovia.insaver.instadownloader.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.belnovia.insaver.instadownloader.fragments.DownloadsFragment
import com.belnovia.insaver.instadownloader.fragments.HomeFragment

class MainScreenViewPagerAdapter(
    var context: Context,
    fm: FragmentManager,
) : FragmentPagerAdapter(fm) {
    /**
     * Null until page 1 is created or restored; getData then does nothing, and refreshData's
     * failure is caught and printed.
     */
    var downloadFragment: DownloadsFragment? = null

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                HomeFragment()
            }

            1 -> {
                aquireDownloadFragment()
            }

            else -> throw IllegalArgumentException("Invalid position")
        }
    }

    /**
     * Creates the downloads page once and returns that same instance on later calls, so getItem
     * and outside callers share one fragment.
     */
    fun aquireDownloadFragment(): DownloadsFragment {
        if (downloadFragment == null) {
            downloadFragment = DownloadsFragment()
        }
        return downloadFragment!!
    }

    /**
     * A recreated screen gets its restored downloads page from the fragment manager without
     * getItem, so downloadFragment is set from the page the pager is given.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        if (fragment is DownloadsFragment) downloadFragment = fragment
        return fragment
    }

    fun getData(mediaType: String) {
        try {
            downloadFragment?.getData(mediaType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshData() {
        try {
            downloadFragment!!.refreshData()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "First Fragment"
            1 -> "Second Fragment"
            else -> null
        }
    }


    /**
     * Fixed at two to match the two positions getItem accepts; any other position makes getItem
     * throw.
     */
    override fun getCount(): Int {
        return 2
    }


}
