/*
 * Feeds a pager of five fixed slides, each pairing a text resource with a drawable. The slide list
 * is built once in init from the context, so the page count stays at five for the adapter's life.
 * For each page the pager requests, instantiateItem inflates the slide layout, fills it from the
 * list entry at that position, adds it to the container and returns the view itself as the page
 * key. isViewFromObject and destroyItem both rely on that key being the view.
 */
package com.belnovia.insaver.instadownloader.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.models.SliderModel

class ViewPagerAdapter(var context: Context) : PagerAdapter() {
    /**
     * Obtained from the context's system services at construction and reused for every page
     * inflation.
     */
    var mLayoutInflater: LayoutInflater = context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater
    var list: ArrayList<SliderModel> = ArrayList()

    init {
        initList()
    }

    /**
     * Insertion order is page order: slider1 is at position 0 and slider5 at position 4.
     */
    private fun initList() {
        list.add(
            SliderModel(
                context.getText(R.string.slider1),
                R.drawable.slider1
            )
        )
        list.add(
            SliderModel(
                context.getText(
                    R.string.slider2
                ), R.drawable.slider2
            )
        )
        list.add(
            SliderModel(
                context.getText(R.string.slider3),
                R.drawable.slider3
            )
        )
        list.add(
            SliderModel(
                context.getText(R.string.slider4),
                R.drawable.slider4
            )
        )
        list.add(
            SliderModel(
                context.getText(R.string.slider5),
                R.drawable.slider5
            )
        )
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the inflated view as the page
        // object.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With attachToRoot false, the container only supplies layout params; the view is attached
        // by the addView call below.
        val itemView: View = mLayoutInflater.inflate(
            R.layout.slider_view_pager_item, container,
            false
        )
        val imageView: AppCompatImageView = itemView.findViewById(R.id.image_View)
        val textView: AppCompatTextView = itemView.findViewById(R.id.text_view)
        imageView.setImageResource(list[position].image)
        textView.setText(list[position].text)
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because the object passed back here is the View that instantiateItem
        // returned.
        container.removeView(`object` as View)
    }
}
