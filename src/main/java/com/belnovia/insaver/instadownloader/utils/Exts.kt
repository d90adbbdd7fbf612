/*
 * Context and DataModel extensions for the clipboard, the app locale and handing a saved media
 * file to other apps. Reading the clipboard returns its first plain-text item, or an empty string
 * with a toast. Sharing and reposting both turn DataModel.filePath into a content URI through
 * FileProvider and pick a MIME type from media_type via getMimeType. Sharing opens a system
 * chooser. Reposting sends straight to one fixed app package and adds the caption as text.
 */
package com.belnovia.insaver.instadownloader.utils

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.models.DataModel
import java.io.File
import java.util.Locale

//region Setting data to clipboard and getting data from clipboard
fun Context.getCLipBoardText(): String {
    // Stays empty when the clipboard has no clip or holds non-plain-text data; a toast tells the
    // user which case occurred.
    var pasteData = ""

    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    // Checks to ensure it has Primary Clip Data
    if (!clipboard.hasPrimaryClip()) {
        Toast.makeText(this, getString(R.string.no_data_found), Toast.LENGTH_SHORT).show()
    } else {
        if (clipboard.primaryClipDescription!!.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            // Only the first item of the clip is read; any further items are ignored.
            val item = clipboard.primaryClip!!.getItemAt(0)
            pasteData = item.text.toString()

        } else {
            Toast.makeText(this, getString(R.string.unable_paste_data), Toast.LENGTH_SHORT).show()

        }
    }
    return pasteData
}

fun Context.setLocale(languageCode: String) {
    val locale = Locale(languageCode)
    Locale.setDefault(locale)
    // A fresh Configuration is filled with just the locale before being applied, and the JVM
    // default locale is changed as well. Resource lookups made after this call use the new
    // language.
    val config = Configuration()
    config.locale = locale
    resources.updateConfiguration(config, resources.displayMetrics)
}


fun DataModel.shareFile(context: Context) {

    var file = File(filePath)
    val shareIntent = Intent(Intent.ACTION_SEND)
    // The authority is the package name plus ".provider". FileProvider throws
    // IllegalArgumentException if the file lies outside the paths configured for that authority.
    val uri: Uri = FileProvider.getUriForFile(
        context,
        context.packageName + ".provider",
        file
    )

    val mimeType : String = getMimeType(context,media_type)
    Log.e("***mimeTYpe","mimeType "+mimeType)
    shareIntent.type = mimeType
    // Without this read grant, the receiving app could not open the content URI.
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
    context.startActivity(Intent.createChooser(shareIntent, "Share Image Using"))
}

fun getMimeType(context: Context, mediaType: String): String {
    return if(mediaType== context.getString(R.string.video)){
        "video/*"
    }else{
        "image/*"
    }

}




fun DataModel.copyTextToCLipBoard(context: Context) {
    val clipboard: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The whole caption becomes the primary clip, replacing whatever the clipboard held.
    val clip = ClipData.newPlainText("label", caption)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(context, context.getString(R.string.caption_copied), Toast.LENGTH_SHORT).show()
}


/**
 * Differs from shareFile in adding the caption as EXTRA_TEXT and targeting one package with no
 * chooser. If that app is not installed, startActivity throws ActivityNotFoundException, which is
 * caught and shown as a toast. getUriForFile runs outside the try, so its exceptions still
 * propagate.
 */
fun DataModel.repostFile(context: Context){

    var file = File(filePath)
    val shareIntent = Intent(Intent.ACTION_SEND)
    val uri: Uri = FileProvider.getUriForFile(
        context,
        context.packageName + ".provider",
        file
    )

    val mimeType : String = getMimeType(context,media_type)
    Log.e("***mimeTYpe","mimeType "+mimeType)
    shareIntent.type = mimeType
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
    shareIntent.putExtra(Intent.EXTRA_TEXT, caption)
    shareIntent.setPackage("com.instagram.android");
    try {
        context.startActivity(shareIntent)
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(context, context.getString(R.string.some_thing_went), Toast.LENGTH_SHORT).show()
    }

    fun startLink(context: Context):String {
        return "https://www.instagram.com/"
    }
}
