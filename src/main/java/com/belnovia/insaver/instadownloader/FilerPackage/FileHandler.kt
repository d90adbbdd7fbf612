/*
 * Turns a post link into media on disk and records it in DatabaseHandler. getFileData derives a
 * post id from the link and looks it up in the database. On a hit it opens the stored item in a
 * viewer and calls onFileAlreadyDownloaded. On a miss it shows a loading dialog, posts the link to
 * a remote API and passes the parsed main post and batch posts to onDataSuccess.
 * downloadVideFromServer takes a model, such as one delivered by onDataSuccess, and saves its file
 * into the folder returned by getMainDir. It reports percentages through onProgressChange, inserts
 * the row when the download completes and then calls onFileDownloaded, or calls onDataFailure. The
 * progressDialog field links showProgressDialog to dismissLoadingAnimationPopUp.
 */
package com.belnovia.insaver.instadownloader.FilerPackage

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.widget.Toast
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.androidnetworking.interfaces.DownloadProgressListener
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.activites.VideoPlayerActivity
import com.belnovia.insaver.instadownloader.activites.ViewImageActivity
import com.belnovia.insaver.instadownloader.databinding.LoadingPopUpBinding
import com.belnovia.insaver.instadownloader.models.DataModel
import com.belnovia.insaver.instadownloader.utils.StorageSharedPref
import org.json.JSONObject
import java.io.File

class FileHandler {


    /**
     * Callbacks fire as follows: onDataSuccess and onFileAlreadyDownloaded come from getFileData.
     * onProgressChange, onFileDownloaded and onDataFailure come only from downloadVideFromServer.
     * A failed metadata fetch only shows a toast and calls none of them.
     */
    interface OnDataFound {
        fun onDataSuccess(dataModel: DataModel, batchpost: ArrayList<DataModel>)
        fun onDataFailure()
        fun onProgressChange(progress: Int)
        fun onFileDownloaded(file: File, dataModel: DataModel)
        fun onFileAlreadyDownloaded(dataModel: DataModel)
    }



    /**
     * Holds only the most recently created dialog. A second showProgressDialog before a dismiss
     * replaces the reference, and the earlier dialog can no longer be dismissed through it.
     */
    var progressDialog: Dialog? = null
    fun getFileData(context: Activity, instagramPostLink: String, onDataFound: OnDataFound) {
        val videoId = instagramPostLink.getVideoId()

        Log.e("***APPData", "video id $videoId")

        Log.e("***APPData", "video id $instagramPostLink")


        val handler = DatabaseHandler(context)
        // Matches on the id derived from the link, the same value onResponse stores as video_id,
        // so a link saved earlier is found again even if its query string differs.
        val model: DataModel? = handler.getItemFromTable(videoId);

        if (model != null) {
            //already downloaded
            Toast.makeText(context, context.getString(R.string.file_already_downloaded), Toast.LENGTH_SHORT).show()
            //Intent to viewImageActivity
            if (model.media_type == context.getString(R.string.video)) {
                // The extra's key is the file_path string resource, and its value is the whole
                // model rather than a path.
                context.startActivity(
                    Intent(context, VideoPlayerActivity::class.java).putExtra(
                        context.getString(R.string.file_path),
                        model
                    )
                );
            } else {
                context.startActivity(
                    Intent(context, ViewImageActivity::class.java).putExtra(
                        context.getString(R.string.file_path),
                        model
                    )
                );
            }
            onDataFound.onFileAlreadyDownloaded(model)
        } else {
            showProgressDialog(context)
            // The request sends both the derived id as "url" and the untouched link as "linkurl"
            // as body parameters.
            AndroidNetworking.post("https://downloader.example/api/insta-download")
                .addBodyParameter("url", videoId)
                .addBodyParameter("linkurl", instagramPostLink).setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    override fun onResponse(response: JSONObject) {
                        // The dialog is dismissed before parsing, so it closes on both the success
                        // path and the parse-failure path.
                        dismissLoadingAnimationPopUp()
                        try {
                            val batchpost = ArrayList<DataModel>();
                            // Each getString below throws if its key is absent, which jumps to the
                            // outer catch, so all of these fields are required.
                            val rspData = response.getJSONObject("data")
                            val dataModel = DataModel()
                            dataModel.message = rspData.getString("message")
                            // video_id comes from the link, not from the reply, so
                            // getItemFromTable later matches it.
                            dataModel.video_id = videoId
                            dataModel.thumbnail = rspData.getString("thumbnail")
                            dataModel.videourl = rspData.getString("videourl")
                            dataModel.caption = rspData.getString("caption")
                            dataModel.video_name = rspData.getString("video_name")
                            dataModel.video_share_text = rspData.getString("video_share_text")
                            dataModel.media_type = rspData.getString("media_type")
                            dataModel.username = rspData.getString("username")
                            dataModel.status = rspData.getString("status")

                            // errors while reading batchpost are ignored; the main post is still delivered
                            try {
                                // Batch models get no video_id, message or status. A missing field
                                // stops the loop, but models added before it stay in batchpost.
                                val array = rspData.getJSONArray("batchpost")
                                for (i in 0 until array.length()) {
                                    val jsonPost = array.getJSONObject(i);
                                    val model = DataModel()
                                    model.media_type = jsonPost.getString("media_type")
                                    model.caption = jsonPost.getString("caption")
                                    model.username = jsonPost.getString("username")
                                    model.thumbnail = jsonPost.getString("thumbnail")
                                    model.videourl = jsonPost.getString("videourl")
                                    model.video_name = jsonPost.getString("video_name")
                                    batchpost.add(model)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Not reached when a required field of "data" is missing; that
                            // reply toasts as a failed fetch.
                            onDataFound.onDataSuccess(dataModel, batchpost)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(context, context.getString(R.string.unable_to_download), Toast.LENGTH_SHORT).show()
                        }
                    }

                    // Network or HTTP errors only dismiss the dialog and show a toast; the caller
                    // gets no callback.
                    override fun onError(error: ANError) {
                        dismissLoadingAnimationPopUp()
                        error.printStackTrace()
                        Toast.makeText(
                            context,
                            context.getString(R.string.unable_to_download),
                            Toast.LENGTH_SHORT
                        ).show();
                    }
                })
        }
    }

    /**
     * Requires video_name to be a plain file name inside the folder from getMainDir. The file is
     * fetched from videourl for videos and from thumbnail for every other media type.
     */
    fun downloadVideFromServer(
        context: Activity,
        dataModel: DataModel,
        onDataFound: OnDataFound
    ) {
        val dir = getMainDir(context)
        val file = File(dir, dataModel.video_name)
        // Rejects names that resolve outside the folder before any network call. For example,
        // "../x.mp4" lands in Downloads itself, and an empty name resolves to the folder itself.
        // Both fail the check and trigger onDataFailure.
        if (!isInsideDir(dir, file)) {
            onDataFound.onDataFailure()
            return
        }
        AndroidNetworking.download(
            if (dataModel.media_type == context.getString(R.string.video)) dataModel.videourl else dataModel.thumbnail,
            dir.absolutePath,
            dataModel.video_name
        ).setTag("downloadTest")
            .setPriority(Priority.MEDIUM)
            .build()
            .setDownloadProgressListener(object : DownloadProgressListener {
                override fun onProgress(bytesDownloaded: Long, totalBytes: Long) {
                    onDataFound.onProgressChange(calculatePercentage(bytesDownloaded, totalBytes))
                }
            })
            .startDownload(object : DownloadListener {
                // filePath is set before the insert, so the stored row points at the saved file.
                // If the insert throws, id keeps its old value; if insert returns -1, id becomes
                // -1. In both cases onFileDownloaded is still called.
                override fun onDownloadComplete() {
                    val handler = DatabaseHandler(context)
                    dataModel.filePath = file.absolutePath
                    try{
                        val status = handler.addData(dataModel)
                        dataModel.id = status.toInt()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                    onDataFound.onFileDownloaded(file, dataModel)
                }

                override fun onError(error: ANError?) {
                    error!!.printStackTrace()
                    onDataFound.onDataFailure()
                }
            })
    }

    /**
     * Any failure while inflating or showing the dialog is only logged, so progressDialog may stay
     * null or hold a dialog that was never shown.
     */
    fun showProgressDialog(context: Activity) {
        try {
            val binding: LoadingPopUpBinding = LoadingPopUpBinding.inflate(context.layoutInflater)
            progressDialog = Dialog(context, R.style.Dialog_theme)
            progressDialog!!.setContentView(binding.root)
            progressDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            progressDialog!!.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When no dialog was ever shown, the null progressDialog throws here, and the exception is
     * caught and logged.
     */
    fun dismissLoadingAnimationPopUp() {
        try {
            progressDialog!!.dismiss()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The folder name is created once, as "StorySaver_" followed by the current milliseconds, and
     * is then read back from StorageSharedPref on every later call. The created flag is set to
     * true whether or not mkdir succeeds.
     */
    fun getMainDir(context: Activity): File {
        val storageSharedPref = StorageSharedPref(context)
        val direcoryname:String
        if (storageSharedPref.isDirectoryCreated()){
            direcoryname = storageSharedPref.getDirecotyName()
        }else{
            direcoryname = "StorySaver_${System.currentTimeMillis()}"
            storageSharedPref.setDirecotyName(direcoryname)
        }
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), direcoryname
        )
        if (!file.exists()) {
            file.mkdir()
        }
        storageSharedPref.setDirectoryCreated(true)
        return file
    }


    private fun isInsideDir(dir: File, file: File): Boolean {
        return try {
            // The appended separator stops a sibling folder from passing. With dir /d/S, the file
            // /d/S2/x fails because the required prefix is "/d/S/". Any IOException counts as
            // outside the folder.
            file.canonicalPath.startsWith(dir.canonicalPath + File.separator)
        } catch (e: java.io.IOException) {
            false
        }
    }

    /**
     * A totalBytes of 0 gives 0. Otherwise the multiplication happens in Long before the division,
     * so 512 of 2048 bytes gives 51200 / 2048 = 25.
     */
    fun calculatePercentage(bytesDownloaded: Long, totalBytes: Long): Int {
        return if (totalBytes == 0L) {
            0
        } else (bytesDownloaded * 100 / totalBytes).toInt()
    }

    fun String.getVideoId(): String {
        // A link without its trailing slash, or with a query after the id, reads as "<id>/"
        val link = substringBefore("?").removeSuffix("/") + "/"
        val lastSlashIndex = link.lastIndexOf("/")
        // no slash at all: not a post link
        if (lastSlashIndex == -1) return ""
        val trimmedString = link.substring(0, lastSlashIndex)
        val startIndex = trimmedString.lastIndexOf("/")
        // A link with only one path segment yields an empty id. For example, "ABC" becomes "ABC/",
        // and its trimmed form "ABC" has no slash, so the method returns "".
        return if (startIndex != -1 && lastSlashIndex != -1) {
            link.substring(startIndex + 1, lastSlashIndex)
        } else {
            ""
        }
    }
}
