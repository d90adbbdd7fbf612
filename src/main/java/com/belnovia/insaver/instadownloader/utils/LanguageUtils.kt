/*
 * Persists the chosen language code and whether a language has been picked, in a private
 * preferences file. Keys are read from string resources on every call.
 */
package com.belnovia.insaver.instadownloader.utils

import android.content.Context
import android.content.SharedPreferences
import com.belnovia.insaver.instadownloader.R

class LanguageUtils(var context: Context) {


    var sharedPreferences: SharedPreferences = context.getSharedPreferences(
        context.getString(R.string.lang_pref),
        Context.MODE_PRIVATE
    )

    fun getLangSelected(): String {
        // Falls back to "en" until a code has been stored.
        return sharedPreferences.getString(context.getString(R.string.langSelected), "en")!!
    }

    fun setLangSelected(value: String) {
        sharedPreferences.edit()
            .putString(context.getString(R.string.langSelected), value).apply()
    }


    fun isLangSelected(): Boolean {
        return sharedPreferences.getBoolean(context.getString(R.string.islangSelected), false)
    }

    /**
     * Overloads setLangSelected by parameter type: the String version stores the code, this one
     * the picked flag. apply() updates memory at once and writes to disk asynchronously.
     */
    fun setLangSelected(value: Boolean) {
        sharedPreferences.edit()
            .putBoolean(context.getString(R.string.islangSelected), value).apply()
    }
}
