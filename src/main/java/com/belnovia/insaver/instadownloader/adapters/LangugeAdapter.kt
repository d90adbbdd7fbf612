/*
 * Shows a single-choice list of languages, each row with a radio button and a name. The selected
 * row's name is drawn in main_color and every other row's name in black. Selection state is stored
 * in each LangModel's isSelected flag, not in the adapter. Clicking a row or its radio button
 * clears all flags, sets the flag at that position, redraws the list and reports the chosen
 * LangModel to the listener.
 */
package com.belnovia.insaver.instadownloader.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.databinding.LangItemBinding
import com.belnovia.insaver.instadownloader.models.LangModel
import java.util.ArrayList

class LangugeAdapter(
    var context: Activity,
    var list: ArrayList<LangModel>,
    var onLangSelectedInterface: OnLangSelectedInterface
) :
    RecyclerView.Adapter<LangugeAdapter.ViewHolder>() {
    var lastSelection: Int? = null

    interface OnLangSelectedInterface {
        fun onLangSelected(langModel: LangModel)
    }


    class ViewHolder(val binding: LangItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LangItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Both the radio state and the text color come from isSelected, so rebinding after a
        // selection change redraws both the old row and the new one.
        holder.binding.radioButton.isChecked = list[position].isSelected
        holder.binding.langName.text = list[position].name
        // Both branches set a color, because a recycled row would otherwise keep the color from
        // its previous binding.
        if (list[position].isSelected) {
            holder.binding.langName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.main_color
                )
            )
        } else {
            holder.binding.langName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
        }
        holder.itemView.setOnClickListener {
            changeSelecttion(position)
            notifyDataSetChanged()
            // The listener is called after the flags change, so the model it receives already has
            // isSelected true.
            onLangSelectedInterface.onLangSelected(list[position])

        }
        // The radio button has its own listener, so a click landing on it still runs the same
        // selection path as a row click.
        holder.binding.radioButton.setOnClickListener {
            changeSelecttion(position)
            notifyDataSetChanged()
            onLangSelectedInterface.onLangSelected(list[position])

        }
    }


    /**
     * Keeps at most one item selected. With three items and item 0 selected, calling this with 2
     * leaves only item 2 set to true.
     */
    fun changeSelecttion(position: Int) {
        for (x in list) {
            x.isSelected = false
        }
        list[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
