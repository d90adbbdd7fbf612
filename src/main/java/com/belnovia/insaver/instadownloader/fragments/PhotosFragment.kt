/*
 * Lists the records that the database returns under the photo string in a two-column grid, and
 * handles the open, share, repost, caption-copy and delete actions for each item. The rows are
 * read on a short-lived worker thread and copied on the main thread into the list that the adapter
 * shares. Opening an item stores a viewer intent and asks the ad helper for an interstitial under
 * the key "intent_call". The viewer is launched only when the ad-closed callback comes back with
 * that key. A RESULT_OK from the viewer reloads the list and shows a toast.
 */
package com.belnovia.insaver.instadownloader.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.belnovia.insaver.instadownloader.FilerPackage.DatabaseHandler
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.activites.ViewImageActivity
import com.belnovia.insaver.instadownloader.adapters.FilesAdapter
import com.belnovia.insaver.instadownloader.databinding.DeleteingPopupBinding
import com.belnovia.insaver.instadownloader.databinding.ListFragmentBinding
import com.belnovia.insaver.instadownloader.models.DataModel
import com.belnovia.insaver.instadownloader.utils.copyTextToCLipBoard
import com.belnovia.insaver.instadownloader.utils.repostFile
import com.belnovia.insaver.instadownloader.utils.shareFile
import com.module.ads.AddInitilizer
import com.module.ads.OnAdsClosedCallBack
import java.io.File
import java.util.concurrent.Executors

class PhotosFragment : Fragment(), FilesAdapter.OnFileSelected, OnAdsClosedCallBack {
    lateinit var binding: ListFragmentBinding
    lateinit var filesAdapter: FilesAdapter
    /**
     * The adapter is handed this same list object, so every update clears or edits it in place.
     * Assigning a new list here would leave the adapter showing the old rows.
     */
    var filesList = arrayListOf<DataModel>()
    lateinit var databaseHandler: DatabaseHandler
    /**
     * Only refreshData sets this to true. The main-thread part of getData shows one toast when it
     * sees true and then resets it, so a plain load from onViewCreated stays silent.
     */
    var refreshCall = false
    /**
     * Holds the viewer intent from onItemSelected until onCallBack launches it. It is not cleared
     * after launch.
     */
    var globalIntent: Intent? = null
    var addInitilizer: AddInitilizer? = null
    /**
     * This is registered as a field initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires. Any result code other than RESULT_OK leaves the list
     * untouched.
     */
    val fileDeleteLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
            if (it.resultCode == Activity.RESULT_OK) {
                refreshData()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The last argument makes this fragment the listener for the adapter's item actions.
        filesAdapter = FilesAdapter(
            requireActivity(),
            filesList,
            getString(R.string.photo),
            this@PhotosFragment
        )
        binding.fileList.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.fileList.adapter = filesAdapter
        databaseHandler = DatabaseHandler(requireActivity())
        refreshCall = false

        addInitilizer = AddInitilizer(requireContext(), requireActivity(), false)
        // Without this registration, onCallBack would never run and selected items would never
        // open.
        addInitilizer!!.setOnAdsClosedCallBack(this)
        getData()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun getData() {
        try {
            // Each call creates its own executor. Two quick calls can therefore overlap, and
            // whichever post runs last decides the final contents, because each post clears the
            // list before refilling it.
            val executorService = Executors.newSingleThreadExecutor()
            val handler = Handler(Looper.getMainLooper())
            executorService.execute {
                // The rows are read on the worker thread. The list that the adapter holds is
                // refilled on the main thread just before the notify below, so the adapter never
                // reads it while it changes. A failure here, such as the page already left, is
                // caught and the list stays as it was.
                try {
                    val data = databaseHandler.getAllData(getString(R.string.photo))
                    handler.post {
                        try {
                            filesList.clear()
                            filesList.addAll(data)
                            filesAdapter.notifyDataSetChanged()
                            // For example, zero rows shows the no-files layout, and three rows
                            // hides it.
                            if (filesList.size == 0) {
                                setVisibility(View.VISIBLE)
                            } else {
                                setVisibility(View.GONE)
                            }
                            if (refreshCall) {
                                Toast.makeText(
                                    requireActivity(),
                                    getString(R.string.data_refreshed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            refreshCall = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The worker thread ends once the task has run.
            executorService.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setVisibility(visibility: Int) {
        binding.noFileFoundLayout.visibility = visibility
    }

    override fun onItemSelected(dataModel: DataModel) {
        globalIntent =
            Intent(requireActivity(), ViewImageActivity::class.java).putExtra(
                getString(R.string.file_path),
                dataModel
            )
        // The viewer is opened from onCallBack once the interstitial ad is closed
        addInitilizer!!.showInterstailAdd("intent_call")
    }

    override fun onItemShare(dataModel: DataModel) {
        dataModel.shareFile(requireActivity())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemDelete(dataModel: DataModel) {
        try {
            val deletingBinding = DeleteingPopupBinding.inflate(requireActivity().layoutInflater)
            val dialog = Dialog(requireActivity(), R.style.Dialog_theme)
            dialog.setContentView(deletingBinding.root)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            deletingBinding.cancel.setOnClickListener { dialog.dismiss() }
            // The steps run in this order: the file is removed from storage, then its database
            // row, then the list entry. The boolean from File.delete is not checked, so the row
            // and list entry are removed either way.
            deletingBinding.delete.setOnClickListener {
                dialog.dismiss()
                File(dataModel.filePath).delete()
                databaseHandler.deleteItem(dataModel)
                // This removes the first element that is equal to dataModel, judged by DataModel's
                // equals.
                filesList.remove(dataModel)
                filesAdapter.notifyDataSetChanged()
                // This only shows the empty layout. A delete can never make the list non-empty, so
                // it never needs to hide it.
                if (filesList.size == 0) setVisibility(View.VISIBLE)
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onItemPost(dataModel: DataModel) {
        dataModel.repostFile(requireActivity())
    }

    override fun OnCopyCaption(dataModel: DataModel) {
        dataModel.copyTextToCLipBoard(requireActivity())
    }

    fun refreshData() {
        try {
            // The flag must be set before getData is called, so that the post which finishes the
            // reload sees it and shows the toast.
            refreshCall = true
            getData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCallBack(key: String?) {
        // Kotlin's String?.equals returns false for a null key, so a null key and any other key
        // are both ignored. A null globalIntent, meaning no item was selected, launches nothing.
        if (key.equals("intent_call")) {
            if (globalIntent != null) {
                fileDeleteLauncher.launch(globalIntent!!)
            }
        }
    }
}
