/*
 * Keeps storage-related flags and the directory name in a private preferences file whose name and
 * keys come from string resources. Each getter returns its default until the matching setter has
 * run.
 */
package com.belnovia.insaver.instadownloader.utils

import android.content.Context
import com.belnovia.insaver.instadownloader.R

class StorageSharedPref(var context: Context) {

    var sharedPRef = context.getSharedPreferences(
        context.getString(R.string.storage_pref),
        Context.MODE_PRIVATE
    )

    fun isDirectoryCreated(): Boolean {
        // Reads false until setDirectoryCreated(true) has been stored.
        return sharedPRef.getBoolean(context.getString(R.string.isDirectoryCreated), false)
    }

    fun setDirectoryCreated(value: Boolean) {
        sharedPRef.edit()
            .putBoolean(context.getString(R.string.isDirectoryCreated), value).apply()

    }

    fun getDirecotyName(): String {
        // Returns an empty name until setDirecotyName has stored one.
        return sharedPRef.getString(context.getString(R.string.direcotry_name), "")!!
    }

    fun setDirecotyName(value: String) {
        // apply() makes the value visible to later reads right away, while the disk write happens
        // asynchronously.
        sharedPRef.edit()
            .putString(context.getString(R.string.direcotry_name), value).apply()

    }

    fun isHowToDownloadCalledOnce(): Boolean {
        // Reads false until setHowToDownloadCalledOnce(true) is stored, so callers can tell a
        // first run from later ones.
        return sharedPRef.getBoolean(context.getString(R.string.is_how_to_download_called_once), false)
    }

    fun setHowToDownloadCalledOnce(value: Boolean) {
        sharedPRef.edit()
            .putBoolean(context.getString(R.string.is_how_to_download_called_once), value).apply()
    }


}
