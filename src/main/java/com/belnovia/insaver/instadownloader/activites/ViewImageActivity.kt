/*
 * Shows one downloaded image full screen and lets the user share, repost, copy its caption or
 * delete it. onCreate reads a DataModel from the intent extra keyed by the file_path string and
 * loads its filePath into the image view with Glide. The more-options button opens a popup menu.
 * Share, repost and copy caption go to extension functions on DataModel, and delete goes to a
 * confirmation dialog. A confirmed delete removes the file and its database record, then returns
 * the same DataModel to the caller with RESULT_OK and closes the screen.
 */
package com.belnovia.insaver.instadownloader.activites

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import com.bumptech.glide.Glide
import com.belnovia.insaver.instadownloader.FilerPackage.DatabaseHandler
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.databinding.ActivityViewImageBinding
import com.belnovia.insaver.instadownloader.databinding.DeleteingPopupBinding
import com.belnovia.insaver.instadownloader.models.DataModel
import com.belnovia.insaver.instadownloader.utils.copyTextToCLipBoard
import com.belnovia.insaver.instadownloader.utils.repostFile
import com.belnovia.insaver.instadownloader.utils.shareFile
import com.module.ads.AddInitilizer
import java.io.File

class ViewImageActivity : AppCompatActivity() {
    lateinit var binding: ActivityViewImageBinding
    var dataModel: DataModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIcon.setOnClickListener {

            onBackPressed()
        }
        try {


            // A missing extra or one that is not a DataModel throws here and is caught below, so
            // dataModel stays null and the image view stays empty.
            dataModel = intent!!.extras!!.get(getString(R.string.file_path)) as DataModel
            Glide.with(this).load(dataModel!!.filePath).into(binding.imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.moreOptions.setOnClickListener {
            // Relies on dataModel having been set in the try block above; the model is passed
            // directly so the menu handlers act on this exact item.
            moreOptionCallBack(it, dataModel!!, R.menu.menu)

        }

        // The banner is requested after the content view is set, because it needs bannerContainer
        // from the inflated binding.
        AddInitilizer(this,this,false).loadBanner(binding.bannerContainer)
    }
    /**
     * menuResource is the menu inflated into the popup; only the share, repost, copy_caption and
     * delete ids trigger an action.
     */
    fun moreOptionCallBack(view: View, dataModel: DataModel, menuResource: Int) {

        PopupMenu(this, view).apply {
            this.menuInflater.inflate(menuResource, this.menu)
            this.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {

                override fun onMenuItemClick(item: MenuItem): Boolean {

                    if (item.itemId == R.id.share) {
                        dataModel.shareFile(this@ViewImageActivity)
                    } else if (item.itemId == R.id.repost) {
                        dataModel.repostFile(this@ViewImageActivity)
                    } else if (item.itemId == R.id.copy_caption) {
                        dataModel.copyTextToCLipBoard(this@ViewImageActivity)
                    } else if (item.itemId == R.id.delete) {
                        onItemDelete(dataModel)
                    }
                    // Returns true for every item, so a click on an id not matched above is still
                    // treated as handled.
                    return true
                }

            })
        }.show()
    }

    fun onItemDelete(dataModel: DataModel) {
        try {
            // This local binding shadows the activity's field and belongs only to the dialog's
            // layout.
            val binding = DeleteingPopupBinding.inflate(layoutInflater)
            val dialog = Dialog(this, R.style.Dialog_theme)
            dialog.setContentView(binding.root)
            // A transparent window background lets only the inflated layout's own background show
            // around the dialog.
            dialog.window!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            // Cancel only closes the dialog, so nothing is deleted and the screen stays open.
            binding.cancel.setOnClickListener { dialog.dismiss() }
            binding.delete.setOnClickListener {
                dialog.dismiss()
                // The file on disk is removed before the database record, and both happen before
                // the result is set.
                File(dataModel.filePath).delete()
                DatabaseHandler(this).deleteItem(dataModel)
                val intent = Intent()
                // The deleted item is sent back under the same key that was used to open this
                // screen.
                intent.putExtra(getString(R.string.file_path), dataModel)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
