/*
 * Shows saved video entries in a two-column grid and handles the adapter's per-item callbacks for
 * play, share, repost, copy caption and delete. The rows are loaded from the database on a worker
 * thread and posted back to the main thread. Tapping an item stores a player intent and asks the
 * ad helper for an interstitial with the key "intent_call". The player opens only when the helper
 * calls back with that key. A RESULT_OK from the player starts refreshData, which sets refreshCall
 * so that the next reload ends with a toast.
 */
package com.belnovia.insaver.instadownloader.fragments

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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.belnovia.insaver.instadownloader.FilerPackage.DatabaseHandler
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.activites.VideoPlayerActivity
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

class VideosFragment : Fragment(), FilesAdapter.OnFileSelected, OnAdsClosedCallBack {
    lateinit var binding: ListFragmentBinding
    lateinit var databaseHandler: DatabaseHandler

    lateinit var filesAdapter: FilesAdapter
    /**
     * The same list instance is handed to FilesAdapter, so clear, addAll and remove here change
     * what the adapter draws, and each change is followed by notifyDataSetChanged.
     */
    var filesList: ArrayList<DataModel> = ArrayList()
    /**
     * This is set only by refreshData and reset after every posted reload, so the first load from
     * onViewCreated shows no toast.
     */
    var refreshCall = false
    var addInitilizer: AddInitilizer? = null
    /**
     * This holds the player intent between the tap and the ad-closed callback, and it is not
     * cleared after launch.
     */
    var globalIntent: Intent? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filesAdapter = FilesAdapter(
            requireActivity(),
            filesList,
            getString(R.string.video),
            this
        )

        binding.fileList.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.fileList.adapter = filesAdapter

        // This must be assigned before getData below, because the worker task reads
        // databaseHandler.
        databaseHandler = DatabaseHandler(requireActivity())
        refreshCall = false
        addInitilizer = AddInitilizer(
            requireContext(),
            requireActivity(),
            false
        )
        // Registering this fragment makes the ad helper deliver ad-closed events to onCallBack.
        addInitilizer!!.setOnAdsClosedCallBack(this)

        getData()
    }

    fun getData() {
        try {

            // A new single-thread executor is made on each call and shut down once its task ran.
            val executor = Executors.newSingleThreadExecutor()
            val handler = Handler(Looper.getMainLooper())
            executor.execute {
                try {
                    // The rows are read on the worker thread; the list that the adapter reads is
                    // refilled on the main thread, just before notifyDataSetChanged.
                    val data = databaseHandler.getAllData(getString(R.string.video))
                    handler.post {
                        filesList.clear()
                        filesList.addAll(data)
                        filesAdapter.notifyDataSetChanged()
                        // An empty result shows the "no file found" layout, and any data hides it.
                        if (filesList.size == 0) {
                            setVisibility(View.VISIBLE)
                        } else {
                            setVisibility(View.GONE)

                        }
                        // For example, refreshData sets the flag, the reload posts, the toast is
                        // shown, and the flag returns to false so that a later plain getData stays
                        // silent.
                        if (refreshCall) {
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.data_refreshed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        refreshCall = false
                    }


                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            // shutdown lets the already submitted task run to the end but does not wait for it, so
            // getData returns before the list is filled.
            executor.shutdown()


        } catch (ex: Exception) {

            ex.printStackTrace()
        }

    }

    private fun setVisibility(visibility: Int) {
        binding.noFileFoundLayout.visibility =
            visibility

    }

    override fun onItemSelected(dataModel: DataModel) {
        globalIntent = Intent(
            requireActivity(),
            VideoPlayerActivity::class.java
        ).putExtra(getString(R.string.file_path), dataModel)

        // The launch is deferred: the key given here is matched in onCallBack, which sends
        // globalIntent to the launcher after the ad closes.
        addInitilizer!!.showInterstailAdd("intent_call")
    }

    override fun onItemShare(dataModel: DataModel) {
        dataModel.shareFile(requireActivity())

    }

    override fun onItemDelete(dataModel: DataModel) {
        try {
            val binding = DeleteingPopupBinding.inflate(requireActivity().layoutInflater)

            val dialog = Dialog(requireActivity(), R.style.Dialog_theme)
            dialog.setContentView(binding.root)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            binding.cancel.setOnClickListener {
                dialog.dismiss()
            }

            // Confirming removes the file from storage, then the database row, then the list
            // entry. ArrayList.remove drops the first element equal to dataModel, so this step
            // depends on DataModel's equality.
            binding.delete.setOnClickListener {
                dialog.dismiss()
                File(dataModel.filePath).delete()
                databaseHandler.deleteItem(dataModel)
                filesList.remove(dataModel)
                filesAdapter.notifyDataSetChanged()
                // Only the empty case is handled, because a delete can never make the list
                // non-empty again.
                if (filesList.size == 0) setVisibility(View.VISIBLE)
            }

            dialog.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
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
            refreshCall = true
            getData()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    // Opens the pending player intent once the interstitial ad has been closed
    override fun onCallBack(key: String?) {
        // Keys other than "intent_call" are ignored.
        when (key) {
            "intent_call" -> {
                val intent = globalIntent
                if (intent != null) {
                    fileDeleteLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * Because this is registered in a property initializer, it runs while the fragment is
     * constructed, which is before it is created, as registerForActivityResult needs. When the
     * player returns RESULT_OK, the list is reloaded with the refresh toast.
     */
    val fileDeleteLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshData()
            }
        }
}
