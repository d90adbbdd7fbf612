/*
 * Supplies a two-page pager with photos at position 0 and videos at position 1, and keeps
 * references to both fragments so the hosting screen can ask them to reload. getItem creates each
 * fragment at most once through the acquire methods. instantiateItem then records whichever
 * fragment the pager actually uses, including restored ones. getdata picks a fragment by comparing
 * a media-type string with the video resource string, while refreshData picks one by page index.
 */
package com.belnovia.insaver.instadownloader.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.fragments.PhotosFragment
import com.belnovia.insaver.instadownloader.fragments.VideosFragment

class DownloadsViewPagerAdapter(var context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {
    var photosFragment: PhotosFragment? = null
    var videosFragment: VideosFragment? = null
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                aquirePhotesFragment()
            }
            1 -> {
                aquireVideosFragment()
            }
            else -> throw IllegalArgumentException("Invalid position")
        }
    }


    /**
     * Keeps one instance so getdata and refreshData reach the fragment the pager was given; the
     * field stays null until the pager instantiates position 0.
     */
    fun aquirePhotesFragment(): PhotosFragment {
        if (photosFragment == null)
            photosFragment = PhotosFragment()

        return photosFragment!!



    }

    fun getdata(mediaType: String) {

        // Any other mediaType, including an empty one, is routed to the photos fragment.
        if (mediaType == context.getString(R.string.video)) {

            // Safe calls make this a no-op while the page has not been instantiated yet.
            videosFragment?.getData()

        } else {

            photosFragment?.getData()

        }
    }

    fun aquireVideosFragment(): VideosFragment {
        if (videosFragment == null)
            videosFragment = VideosFragment()

        return videosFragment!!


    }

    /**
     * A recreated screen gets its restored pages from the fragment manager without getItem, so the
     * fields are set from the page the pager is given.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        if (fragment is PhotosFragment) photosFragment = fragment
        if (fragment is VideosFragment) videosFragment = fragment
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.photos)
            1 -> context.getString(R.string.videos)
            else -> null
        }
    }

    fun refreshData(currentItem: Int) {
        try {
            // Any index other than 0 is treated as the videos page, for example 1 or 5.
            if (currentItem == 0) {
                // A null field throws here and the exception is caught below, so no refresh
                // happens for a page that was never instantiated.
                photosFragment!!.refreshData()
            } else {
                videosFragment!!.refreshData()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This count must match the positions getItem and getPageTitle handle; a third page would
     * reach the throwing branch of getItem.
     */
    override fun getCount(): Int {
        return 2
    }
}
