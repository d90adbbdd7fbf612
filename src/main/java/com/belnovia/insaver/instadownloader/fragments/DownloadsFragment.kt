/*
 * Hosts the downloads screen: a view pager driven by DownloadsViewPagerAdapter, plus a tab layout
 * bound to it. The binding is inflated in onCreateView, but the adapter is only built in
 * onViewCreated. getData and refreshData both read that lateinit adapter, so they need the view to
 * have been created first. Selecting a tab gives its label a semibold font and white colour, and
 * unselecting restores the regular font and a faded colour. getData hands a media type to the
 * adapter and then moves the pager to the matching page, while refreshData asks the adapter to
 * reload the page now shown.
 */
package com.belnovia.insaver.instadownloader.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.adapters.DownloadsViewPagerAdapter
import com.belnovia.insaver.instadownloader.databinding.DownloadFragmentBinding

class DownloadsFragment : Fragment() {
    /**
     * Set in onCreateView and read later by onViewCreated, refreshData and the delayed page
     * switch.
     */
    lateinit var binding: DownloadFragmentBinding
    lateinit var adapter: DownloadsViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DownloadFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragment manager makes the inner pages belong to this fragment rather than to
        // the activity.
        adapter = DownloadsViewPagerAdapter(requireActivity(), childFragmentManager)
        binding.viewPager.adapter = adapter
        // Tabs are built from the adapter's pages here, so the listener added next does not see
        // the selection made during this setup.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                try {
                    // Child 1 of the tab view is taken as its label; if it is absent or not a
                    // TextView, the cast throws, the exception is printed and the tab stays
                    // unstyled.
                    val textView = tab.view.getChildAt(1) as TextView
                    textView.setTypeface(
                        ResourcesCompat.getFont(
                            requireActivity(),
                            R.font.monstrate_semibold
                        )
                    )
                    textView.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.white
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                try {
                    // Mirrors onTabSelected, returning the tab that lost selection to the regular
                    // font and faded colour.
                    val textView = tab.view.getChildAt(1) as TextView
                    textView.setTypeface(
                        ResourcesCompat.getFont(
                            requireActivity(),
                            R.font.monstrate_reguler
                        )
                    )
                    textView.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.faded_main_color
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    fun getData(mediaType: String) {
        adapter.getdata(mediaType)
        // The page switch waits 500 ms after the adapter update; the video type selects page 1 and
        // every other type selects page 0. A page left meanwhile is no longer added and is skipped.
        Handler().postDelayed({
            if (!isAdded) return@postDelayed
            // The comparison is against the localized string resource, so the caller must pass
            // that same resource text for page 1 to be chosen.
            if (mediaType == getString(R.string.video)) binding.viewPager.currentItem = 1
            else binding.viewPager.currentItem = 0
        }, 500)
    }

    /**
     * Reloads only the page currently shown; any exception, including an adapter not yet
     * initialized, is printed instead of thrown.
     */
    fun refreshData() {
        try {
            adapter.refreshData(binding.viewPager.currentItem)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
