/*
 * Shows a fixed list of languages in a RecyclerView, lets the user pick one, and on Apply saves
 * the choice through LanguageUtils, applies it with setLocale and opens MainActivity with the
 * incoming URL extra it received. addData must run after languageUtils is created, because each
 * entry's selected flag and the starting selectedLangModel come from the saved language code. The
 * adapter reports taps through OnLangSelectedInterface, and the callback here only stores the
 * tapped model, so nothing is saved until Apply is pressed. When no language has been saved yet,
 * the back and cancel controls are hidden, so a first-run user must apply a choice.
 */
package com.belnovia.insaver.instadownloader.activites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.adapters.LangugeAdapter
import com.belnovia.insaver.instadownloader.databinding.ActivitySelectLanguageBinding
import com.belnovia.insaver.instadownloader.models.LangModel
import com.belnovia.insaver.instadownloader.utils.LanguageUtils
import com.belnovia.insaver.instadownloader.utils.setLocale

class SelectLanguageActivity : AppCompatActivity() {
    lateinit var binding: ActivitySelectLanguageBinding
    /**
     * Filled by addData, which onCreate calls before building the adapter that displays it.
     */
    var languageList: ArrayList<LangModel> = ArrayList()
    lateinit var adapter: LangugeAdapter
    /**
     * Language that Apply will save; set by addData from the saved choice and replaced on each tap
     * the adapter reports. Apply does nothing while it is null.
     */
    var selectedLangModel: LangModel? = null
    lateinit var languageUtils: LanguageUtils
    /**
     * Incoming URL forwarded to MainActivity; it stays empty when the extra cannot be read.
     */
    var inActComingUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            // Throws when there are no extras or the value is null or not a String; the catch
            // leaves inActComingUrl as an empty string.
            inActComingUrl = intent.extras!!.get(getString(R.string.incoming_url)) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Must exist before addData, which reads the saved language code from it.
        languageUtils = LanguageUtils(this@SelectLanguageActivity)
        addData()
        binding.languageList.layoutManager = LinearLayoutManager(this@SelectLanguageActivity)
        adapter =
            LangugeAdapter(this@SelectLanguageActivity,
                languageList,
                object : LangugeAdapter.OnLangSelectedInterface {
                    override fun onLangSelected(langModel: LangModel) {
                        // Only records the tap; saving and the locale change wait for Apply.
                        selectedLangModel = langModel
                    }
                })
        binding.languageList.adapter = adapter

        binding.apply.setOnClickListener {
            if (selectedLangModel != null) {
                // Saves the chosen code, then the Boolean overload is called with true; Splash
                // opens MainActivity instead of this screen when isLangSelected returns true.
                languageUtils.setLangSelected(selectedLangModel!!.code)
                languageUtils.setLangSelected(true)
                val context: Context = this@SelectLanguageActivity
                // The locale is applied before MainActivity starts; this activity is not finished,
                // so it stays on the back stack.
                context.setLocale(selectedLangModel!!.code)
                startActivity(
                    Intent(context, MainActivity::class.java)
                        .putExtra(getString(R.string.incoming_url), inActComingUrl)
                )
            }
        }
        // On first run both exits are hidden, leaving Apply as the only way forward.
        if (!languageUtils.isLangSelected()) {
            binding.backIcon.visibility = View.GONE
            binding.cancel.visibility = View.GONE
        }
        binding.backIcon.setOnClickListener {
            onBackPressed()
        }
        binding.cancel.setOnClickListener {
            // Cancel reuses the back icon's handler, so both end in onBackPressed.
            binding.backIcon.performClick()
        }
    }

    /**
     * Clears and rebuilds the 25 entries in a fixed order, so repeated calls never duplicate them;
     * each entry is flagged only when its code equals the saved code exactly. Example: a saved
     * "fr" flags only French, and when isLangSelected is true, selectedLangModel becomes that
     * French entry.
     */
    fun addData() {
        languageList.clear()
        languageList.add(LangModel("English", "en", languageUtils.getLangSelected().equals("en")))
        languageList.add(
            LangModel("Afrikaans", "af", languageUtils.getLangSelected().equals("af"))
        )
        languageList.add(
            LangModel("Arabic", "ar", languageUtils.getLangSelected().equals("ar"))
        )
        languageList.add(
            LangModel(
                "Chinese",
                "zh", languageUtils.getLangSelected().equals("zh")
            )
        )
        languageList.add(
            LangModel("Czech", "cs", languageUtils.getLangSelected().equals("cs"))
        )
        languageList.add(
            LangModel("Danish", "da", languageUtils.getLangSelected().equals("da"))
        )
        languageList.add(
            LangModel("Dutch", "nl", languageUtils.getLangSelected().equals("nl"))
        )
        languageList.add(
            LangModel("French", "fr", languageUtils.getLangSelected().equals("fr"))
        )
        languageList.add(
            LangModel("German", "de", languageUtils.getLangSelected().equals("de"))
        )
        languageList.add(
            LangModel("Greek ", "el", languageUtils.getLangSelected().equals("el"))
        )
        languageList.add(
            LangModel("Hindi ", "hi", languageUtils.getLangSelected().equals("hi"))
        )
        // Matching is exact string equality, so the saved code must be "in" for this entry to be
        // flagged.
        languageList.add(
            LangModel(
                "Indonesian ",
                "in", languageUtils.getLangSelected().equals("in")
            )
        )
        languageList.add(
            LangModel("Italian", "it", languageUtils.getLangSelected().equals("it"))
        )
        languageList.add(
            LangModel(
                "Japanese",
                "ja", languageUtils.getLangSelected().equals("ja")
            )
        )
        languageList.add(
            LangModel("Korean", "ko", languageUtils.getLangSelected().equals("ko"))
        )
        languageList.add(
            LangModel("Malay", "ms", languageUtils.getLangSelected().equals("ms"))
        )
        languageList.add(
            LangModel("Norwegian", "no", languageUtils.getLangSelected().equals("no"))
        )
        languageList.add(
            LangModel("Persian", "fa", languageUtils.getLangSelected().equals("fa"))
        )
        languageList.add(
            LangModel(
                "Portuguese",
                "pt", languageUtils.getLangSelected().equals("pt")
            )
        )
        languageList.add(
            LangModel("Russian", "ru", languageUtils.getLangSelected().equals("ru"))
        )
        languageList.add(
            LangModel("Spanish", "es", languageUtils.getLangSelected().equals("es"))
        )
        languageList.add(
            LangModel("Thai", "th", languageUtils.getLangSelected().equals("th"))
        )
        languageList.add(
            LangModel("Turkish", "tr", languageUtils.getLangSelected().equals("tr"))
        )
        languageList.add(
            LangModel("Urdu", "ur", languageUtils.getLangSelected().equals("ur"))
        )
        languageList.add(
            LangModel(
                "Vietnamese",
                "vi", languageUtils.getLangSelected().equals("vi")
            )
        )

        // With a saved language, selectedLangModel points at that list entry, so Apply without a
        // tap re-applies it. If the saved code is not in the list, selectedLangModel keeps its
        // previous value.
        if (languageUtils.isLangSelected()) {
            val langSelected = languageUtils.getLangSelected()
            val savedIndex = languageList.indexOfFirst { langSelected == it.code }
            if (savedIndex != -1) {
                languageList[savedIndex].isSelected = true
                selectedLangModel = languageList[savedIndex]
            }
        } else {
            // With nothing saved, English is preselected for Apply; this object is separate from
            // the list's English entry, and its flag is true only if the saved code is already
            // "en".
            selectedLangModel =
                LangModel("English", "en", languageUtils.getLangSelected().equals("en"))
        }
    }
}
