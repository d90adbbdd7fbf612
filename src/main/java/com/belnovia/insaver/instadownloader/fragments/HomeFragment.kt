/*
 * Takes an Instagram link, asks FileHandler for the post's data, shows a preview, then downloads
 * each item and opens a viewer for the last one. A typed link goes through getFileData to
 * onDataSuccess, which stores the item list and model. The Download Now button then checks
 * permissions and calls downloadNow, sometimes after an interstitial ad whose close arrives in
 * onCallBack. FileHandler reports progress and completion back through the OnDataFound methods.
 * globalBatchPost, gloablDataModel, globalIntent and globalMediaType carry state between these
 * asynchronous callbacks, so each callback relies on the earlier steps having set them.
 */
package com.belnovia.insaver.instadownloader.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belnovia.insaver.instadownloader.FilerPackage.FileHandler
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.activites.MainActivity
import com.belnovia.insaver.instadownloader.activites.VideoPlayerActivity
import com.belnovia.insaver.instadownloader.activites.ViewImageActivity
import com.belnovia.insaver.instadownloader.databinding.HomeFragmentBinding
import com.belnovia.insaver.instadownloader.models.DataModel
import com.belnovia.insaver.instadownloader.utils.getCLipBoardText
import com.module.ads.AddInitilizer
import com.module.ads.OnAdsClosedCallBack
import java.io.File

class HomeFragment : Fragment(), FileHandler.OnDataFound, OnAdsClosedCallBack {
    lateinit var binding: HomeFragmentBinding
    /**
     * Every accepted link must start with this prefix; both the prefill and the download button
     * check it, so a link without the scheme, such as "instagram.com/p/x", never reaches
     * FileHandler.
     */
    val startingLink = "https://www.instagram.com/"
    /**
     * Legacy storage permissions requested with request code 2 below API 33;
     * onRequestPermissionsResult continues only when no entry is denied.
     */
    var STORAGEPERMISSION = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Clipboard text read at startup; it is used only when it is non-empty and starts with
     * startingLink.
     */
    var inComingUrl = ""
    /**
     * Items of a multi-item post still to download; downloadNow and onFileDownloaded always take
     * index 0, and onFileDownloaded removes it after each finished file, so the list works as a
     * queue.
     */
    var globalBatchPost = ArrayList<DataModel>()
    /**
     * Model of the fetched post; downloadNow falls back to it when the queue is empty.
     */
    var gloablDataModel: DataModel? = null
    /**
     * Viewer intent built after the last download and kept until the ad with key "intent_call"
     * closes.
     */
    var globalIntent: Intent? = null
    var addInitilizer: AddInitilizer? = null
    var PERMS = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    )
    /**
     * Media type of the last completed file, kept so the fileDeleteLauncher result can refresh
     * MainActivity with the same type.
     */
    var globalMediaType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and set only here, so every listener and callback that touches it
        // needs the view to have been created.
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addInitilizer = AddInitilizer(
            this.requireContext(), requireActivity(),
            false
        )
        // With this registration, closing an ad leads to onCallBack with the key that was passed
        // to showInterstailAdd.
        addInitilizer!!.setOnAdsClosedCallBack(this)


        try {
            // Prefill the link from the shared url, or else from the clipboard, unless the page
            // was left meanwhile
            Handler().postDelayed({
                // The runnable fires 500 ms later; if the fragment was detached by then,
                // requireActivity and binding would fail, so it returns early.
                if (!isAdded) return@postDelayed
                // A url stored in MainActivity.inActComingUrl takes precedence over the clipboard,
                // but only if it starts with startingLink.
                if (MainActivity.inActComingUrl.isNullOrBlank()) {
                    inComingUrl = requireActivity().getCLipBoardText()
                    Log.e("***HomeFrag", "oncretedview ${inComingUrl}")
                    if (inComingUrl != "") {
                        if (inComingUrl.startsWith(startingLink)) {
                            binding.linkTv.setText(inComingUrl)
                        }
                    }
                } else {
                    if (MainActivity.inActComingUrl.startsWith(startingLink)) {
                        binding.linkTv.setText(MainActivity.inActComingUrl)
                    }
                }

            }, 500)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Initial paste action; the text watcher below replaces this listener on every text
        // change.
        binding.pasteLink.setOnClickListener {
            binding.linkTv.setText(requireActivity().getCLipBoardText())
        }

        binding.downloadVideo.setOnClickListener {
            val inputLink = binding.linkTv.text.toString()
            if (inputLink != "" && inputLink.startsWith(startingLink)) {
                val fileHandler = FileHandler()
                // FileHandler answers through this fragment's OnDataFound methods, onDataSuccess
                // or onDataFailure.
                fileHandler.getFileData(requireActivity(), inputLink, this)
            } else
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.input_not_valid),
                    Toast.LENGTH_SHORT
                ).show()
        }
        binding.linkTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // count is the number of characters just inserted, so typing or pasting switches
                // the button to clear, while an edit that only removes characters has count 0 and
                // restores paste mode even if some text remains.
                if (count >= 1) {
                    binding.pasteLink.setImageResource(R.drawable.close)
                    // The listener is replaced together with the icon so that the click action
                    // always matches what the button shows.
                    binding.pasteLink.setOnClickListener {
                        binding.linkTv.setText("")
                    }
                } else {
                    binding.pasteLink.setImageResource(R.drawable.paste_link)
                    binding.pasteLink.setOnClickListener {
                        binding.linkTv.setText(requireActivity().getCLipBoardText())
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // Returns to the link-entry screen; clearing the text also puts the button back in paste
        // mode through the watcher.
        binding.downloadAnotherVideo.setOnClickListener {
            binding.mainLayout.visibility = View.VISIBLE
            binding.downloadNow.visibility = View.VISIBLE
            binding.downloadVideoLayout.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.linkTv.setText("")
        }
        binding.downloadNow.setOnClickListener {
            Log.e("***downloadButton", "cliecked")
            // On API 33+ only the single media permission that matches the item's type is
            // requested, and a grant calls downloadNow directly without an ad; below that, the
            // legacy storage permissions control the path through the ad.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Log.e("***downloadButton", "if  call")
                // The type of the first queued item decides; a post whose first item is a video
                // asks for READ_MEDIA_VIDEO only.
                if (globalBatchPost.size > 0) {
                    if (globalBatchPost[0].media_type == getString(R.string.video)) {
                        requestPermissionLauncher.launch(
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    } else {
                        requestPermissionLauncher.launch(
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    }
                } else if (gloablDataModel != null) {
                    if (gloablDataModel!!.media_type == getString(R.string.video)) {
                        requestPermissionLauncher.launch(
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    } else {
                        requestPermissionLauncher.launch(
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    }
                }
            } else {
                // Missing permissions are requested with code 2, and a grant then calls
                // downloadNow directly; if they are already granted, the ad is shown and
                // downloadNow runs when it closes.
                if (!hasPermissions(requireActivity(), *STORAGEPERMISSION)) {
                    Log.e("***downloadButton", "else  call")
                    ActivityCompat.requestPermissions(requireActivity(), STORAGEPERMISSION, 2)
                } else {
                    Log.e("***downloadButton", "else call")
                    addInitilizer!!.showInterstailAdd("downloadNow")
                }
            }

        }
    }

    /**
     * Starts downloading the head of the queue, or else the single model, and does nothing if
     * neither is set; the bar is reset so it does not keep the previous value.
     */
    fun downloadNow() {
        Log.e("***downloadButton", "method call")
        binding.progressBar.progress = 0
        if (globalBatchPost.size > 0) {
            val fileHandler = FileHandler()
            // The outcome arrives through onProgressChange, onFileDownloaded,
            // onFileAlreadyDownloaded or onDataFailure.
            fileHandler.downloadVideFromServer(requireActivity(), globalBatchPost[0], this)
            binding.downloadNow.visibility = View.GONE
            binding.downloadAnotherVideo.visibility = View.GONE
            binding.status.visibility = View.VISIBLE
            binding.status.text = getString(R.string.downloading_now)
            binding.progressBar.visibility = View.VISIBLE
        } else if (gloablDataModel != null) {
            val fileHandler = FileHandler()
            fileHandler.downloadVideFromServer(requireActivity(), gloablDataModel!!, this)
            binding.downloadNow.visibility = View.GONE
            binding.downloadAnotherVideo.visibility = View.GONE
            binding.status.visibility = View.VISIBLE
            binding.status.text = getString(R.string.downloading_now)
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    override fun onDataSuccess(dataModel: DataModel, batchpost: ArrayList<DataModel>) {
        // The list replaces any earlier queue, so a new link discards items not yet downloaded.
        globalBatchPost = batchpost
        gloablDataModel = dataModel
        binding.mainLayout.visibility = View.GONE
        binding.downloadVideoLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.downloadNow.visibility = View.VISIBLE
        // A null, empty or blank caption such as "  " falls back to video_name.
        if (dataModel.caption != "" && !dataModel.caption.isNullOrBlank())
            binding.fileName.text = dataModel.caption
        else
            binding.fileName.text = dataModel.video_name

        // Both listener methods return false, so Glide still handles the target itself; the
        // listener only hides the spinner.
        Glide.with(requireActivity()).load(dataModel.thumbnail)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.imageProgressBar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.imageProgressBar.visibility = View.GONE
                    return false
                }
            }).into(binding.thumbnil)


    }

    /**
     * Shows the buttons again so the user can retry or start over; the queue is not touched, so a
     * retry resumes at the same head item.
     */
    override fun onDataFailure() {
        Toast.makeText(
            requireActivity(),
            getString(R.string.unbale_to_download),
            Toast.LENGTH_SHORT
        ).show()
        binding.downloadNow.visibility = View.VISIBLE
        binding.downloadAnotherVideo.visibility = View.VISIBLE
        binding.status.visibility = View.VISIBLE
        binding.status.text = getString(R.string.unbale_to_download)
    }

    /**
     * prog goes into both the bar and the status text, e.g. 42 gives the downloading text followed
     * by "(42%)".
     */
    override fun onProgressChange(prog: Int) {
        binding.status.visibility = View.VISIBLE
        binding.progressBar.progress = prog
        binding.status.text = "${getString(R.string.downloading_now)} (${prog}%)"

    }

    /**
     * For a post with three items, each finished file removes index 0, leaving 2, then 1, and the
     * next download starts each time; after the third removal the list is empty and the UI resets
     * with this last dataModel. A post with an empty queue resets at once.
     */
    override fun onFileDownloaded(file: File, dataModel: DataModel) {
        if (globalBatchPost.size > 0) {
            globalBatchPost.removeAt(0)
            if (globalBatchPost.size > 0) {
                val fileHandler = FileHandler()
                fileHandler.downloadVideFromServer(requireActivity(), globalBatchPost[0], this)
                binding.downloadNow.visibility = View.GONE
                binding.downloadAnotherVideo.visibility = View.GONE
                binding.status.text = getString(R.string.downloading_now)
                binding.progressBar.visibility = View.VISIBLE
            } else {
                fileDownloadedResetUI(dataModel)
            }
        } else {
            fileDownloadedResetUI(dataModel)
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onFileAlreadyDownloaded(dataModel: DataModel) {
        binding.linkTv.setText("")
        binding.mainLayout.visibility = View.VISIBLE
        binding.downloadVideoLayout.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun fileDownloadedResetUI(dataModel: DataModel) {
        globalMediaType = dataModel.media_type
        Toast.makeText(requireActivity(), getString(R.string.file_downloaded), Toast.LENGTH_SHORT)
            .show()
        // This cast throws if the fragment is hosted by any activity other than MainActivity.
        val mainActivity = (requireActivity() as MainActivity)
        mainActivity.getData(dataModel.media_type)

        binding.downloadNow.visibility = View.GONE
        binding.downloadAnotherVideo.visibility = View.VISIBLE
        binding.status.text = ""
        binding.status.visibility = View.VISIBLE
        binding.linkTv.setText("")
        binding.mainLayout.visibility = View.VISIBLE
        binding.downloadVideoLayout.visibility = View.GONE
        globalIntent =
            if (dataModel.media_type == getString(R.string.video))
                Intent(
                    context,
                    VideoPlayerActivity::class.java
                ).putExtra(getString(R.string.file_path), dataModel)
            else
                Intent(context, ViewImageActivity::class.java).putExtra(
                    getString(R.string.file_path),
                    dataModel
                )
        addInitilizer!!.showInterstailAdd("intent_call")
    }

    /**
     * A null context counts as granted through the elvis default, and an empty permission list
     * returns true because all holds vacuously.
     */
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean =
        permissions.all {
            (context?.let { it1 ->
                ActivityCompat.checkSelfPermission(
                    it1,
                    it
                )
            } ?: PackageManager.PERMISSION_GRANTED) == PackageManager.PERMISSION_GRANTED
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("***downloadButton", "perm result call " + requestCode)

        // Both codes behave alike: the loop returns at the first denied entry, and downloadNow
        // runs only if none is denied.
        if (requestCode == 1) {
            for (i in grantResults.indices) {
                if (grantResults.size > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Log.e("***downloadButton", "settings")
                    return
                }
            }
            downloadNow()
        } else if (requestCode == 2) {
            for (i in grantResults.indices) {
                if (grantResults.size > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Log.e("***downloadButton", "settings")
                    return
                }
            }
            downloadNow()
        }
    }

    /**
     * Registered as a field initializer, because the Activity Result API needs launchers
     * registered before the fragment reaches STARTED.
     */
    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                Log.e("***downloadButton", "granted ")
                downloadNow()
            } else {
                Log.e("***downloadButton", "not granted")
            }
        }
    /**
     * Opens the viewer; when it finishes with RESULT_OK, MainActivity is refreshed with the stored
     * globalMediaType.
     */
    val fileDeleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (requireActivity() as MainActivity).getData(globalMediaType)
            }
        }

    override fun onCallBack(key: String?) {
        // The keys match the strings given to showInterstailAdd; any other key, or null, is
        // ignored.
        if (key == "intent_call") {
            // The local copy lets the null check smart-cast, which is not possible on the mutable
            // property.
            val globalIntent = globalIntent
            if (globalIntent != null) {
                fileDeleteLauncher.launch(globalIntent)
            }
        } else if (key == "downloadNow") {
            downloadNow()
        }
    }
}
