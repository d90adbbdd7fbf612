/*
 * Plays one saved video, received as a DataModel extra, and offers a popup menu to share, repost,
 * copy the caption or delete it, with a banner ad loaded into bannerContainer. The share, repost
 * and copy actions call DataModel extension functions directly, while delete first asks for
 * confirmation in a dialog. On a confirmed delete, the file and its database row are removed. The
 * DataModel is then returned to the caller with RESULT_OK under the same file_path key it arrived
 * with, and the activity finishes.
 */
package com.belnovia.insaver.instadownloader.activites

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import com.belnovia.insaver.instadownloader.FilerPackage.DatabaseHandler
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.databinding.ActivityVideoPlayerBinding
import com.belnovia.insaver.instadownloader.databinding.DeleteingPopupBinding
import com.belnovia.insaver.instadownloader.models.DataModel
import com.belnovia.insaver.instadownloader.utils.copyTextToCLipBoard
import com.belnovia.insaver.instadownloader.utils.repostFile
import com.belnovia.insaver.instadownloader.utils.shareFile
import com.module.ads.AddInitilizer
import java.io.File

class VideoPlayerActivity : AppCompatActivity() {
    lateinit var binding: ActivityVideoPlayerBinding

    /**
     * Set from the intent in onCreate and handed to the popup menu.
     */
    var dataModel: DataModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIcon.setOnClickListener {
            onBackPressed()
        }
        try {
            // A missing extra or a value of the wrong type throws here and is caught, leaving
            // dataModel null and the player without a source.
            dataModel = intent.extras!!.get(getString(R.string.file_path)) as DataModel
            binding.andExoPlayerView.setSource(dataModel!!.filePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.moreOptions.setOnClickListener {
            moreOptionCallBack(it, dataModel!!, R.menu.menu)
        }

        AddInitilizer(this@VideoPlayerActivity, this@VideoPlayerActivity, false).loadBanner(binding.bannerContainer)


    }

    /**
     * Inflates menuResource into a popup anchored to the tapped view. Every click returns true,
     * marking it handled, including ids that match no branch.
     */
    fun moreOptionCallBack(v: View, dataModel: DataModel, menuResource: Int) {
        val popup = PopupMenu(this@VideoPlayerActivity, v)
        val inflater = popup.menuInflater
        inflater.inflate(menuResource, popup.menu)
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                if (item.itemId == R.id.share) {
                    dataModel.shareFile(this@VideoPlayerActivity)
                } else if (item.itemId == R.id.repost) {
                    dataModel.repostFile(this@VideoPlayerActivity)
                } else if (item.itemId == R.id.copy_caption) {
                    dataModel.copyTextToCLipBoard(this@VideoPlayerActivity)
                } else if (item.itemId == R.id.delete) {
                    // Delete opens a confirmation dialog instead of acting at once.
                    onItemDelete(dataModel)
                }
                return true
            }
        })
        popup.show()
    }
    fun onItemDelete(dataModel: DataModel) {
        try {
            val deleBinding: DeleteingPopupBinding =
                DeleteingPopupBinding.inflate(layoutInflater)
            // The dialog window's background is made transparent below, so only the inflated
            // layout shows.
            val dialog = Dialog(this@VideoPlayerActivity, R.style.Dialog_theme)
            dialog.setContentView(deleBinding.root)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            deleBinding.cancel.setOnClickListener {
                dialog.dismiss()
            }
            deleBinding.delete.setOnClickListener {
                // The file is deleted before the database row. File.delete returns false rather
                // than throwing when the file is already gone, so the row is still removed.
                dialog.dismiss()
                File(dataModel.filePath).delete()
                DatabaseHandler(this@VideoPlayerActivity).deleteItem(dataModel)
                val valueToReturn = Intent()
                // Uses the same file_path key as the incoming extra, so the caller reads the
                // deleted item under the key it sent.
                valueToReturn.putExtra(getString(R.string.file_path), dataModel)
                setResult(RESULT_OK, valueToReturn)
                finish()
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
