/*
 * Lists downloaded files in a RecyclerView. Each cell shows a Glide-loaded thumbnail, plus a play
 * icon only when fileType equals the video resource string. A tap goes to onItemSelected. The
 * more-option button and a long press both open the same popup, whose entries are passed on to the
 * OnFileSelected listener. The adapter performs no file actions itself and only forwards events.
 * It holds the given list by reference, so the owner's changes are seen at the next count or bind.
 */
package com.belnovia.insaver.instadownloader.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.databinding.FileItemBinding
import com.belnovia.insaver.instadownloader.models.DataModel
import java.util.ArrayList

class FilesAdapter(
    var context: Activity,
    var list: ArrayList<DataModel>,
    var fileType: String,
    var onFileSelected: OnFileSelected
) : RecyclerView.Adapter<FilesAdapter.ViewHolder>() {

    class ViewHolder(val binding: FileItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FileItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Glide.with(context).load(list[position].thumbnail).into(holder.binding.thumbnil)
        // Visibility is set on every bind, in both branches, because recycled cells would
        // otherwise keep the previous file type's state.
        holder.binding.vidoePlayIcon.visibility =
            if (fileType == context.getString(R.string.video)) View.VISIBLE else View.GONE

        // The listener receives the DataModel at this cell's position, read from the list when the
        // click happens.
        holder.itemView.setOnClickListener { onFileSelected.onItemSelected(list[position]) }

        holder.binding.moreOption.setOnClickListener {
            longclickItemPopUp(it, list[position])

        }
        holder.itemView.setOnLongClickListener {
            longclickItemPopUp(it, list[position])
            // Returning true consumes the long press so a normal click does not also fire.
            true
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun longclickItemPopUp(view: View, dataModel: DataModel) {


        PopupMenu(context, view).apply {
            // The popup always uses R.menu.menu, the same resource ViewImageActivity uses.
            this.menuInflater.inflate(R.menu.menu, this.menu)
            this.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {

                override fun onMenuItemClick(item: MenuItem): Boolean {

                    if (item.itemId == R.id.share) {
                        onFileSelected.onItemShare(dataModel)
                    } else if (item.itemId == R.id.delete) {
                        onFileSelected.onItemDelete(dataModel)
                    } else if (item.itemId == R.id.repost) {
                        onFileSelected.onItemPost(dataModel)
                    } else if (item.itemId == R.id.copy_caption) {
                        onFileSelected.OnCopyCaption(dataModel)
                    }
                    // Returns true for any item, including ids that match none of the branches.
                    return true
                }

            })
        }.show()


    }

    /**
     * Implemented by the hosting screen; each method receives the item whose cell or popup was
     * used.
     */
    interface OnFileSelected {

        fun onItemSelected(dataModel: DataModel)
        fun onItemShare(dataModel: DataModel)
        fun OnCopyCaption(dataModel: DataModel)
        fun onItemDelete(dataModel: DataModel)
        fun onItemPost(dataModel: DataModel)
    }


}
