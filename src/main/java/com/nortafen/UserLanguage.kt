package com.nortafen

import android.content.Context
import android.content.SharedPreferences
import com.nortafen.m2m.internal.State
import java.util.Locale

object UserLanguage {
    /**
     * Static String that is used to retrieve and store language preference from [SharedPreferences].
     */
    private const val LANGUAGE = "language"

    /**
     * Static String that represents the selected user language.
     */
    private var localeTag: String? = null

    /**
     * Returns the user language [String].
     */
    val value: String?
        get() {
            if (localeTag == null) initializeIfNull()
            return localeTag
        }

    /**
     * Returns true if user language has changed from last app session.
     */
    fun hasToForceInit(): Boolean {
        // Compares against the cached tag and then saves the current locale, so two calls in a row
        // return false the second time unless the locale changes. A never-loaded null tag makes
        // this return true.
        val res = localeTag != Locale.getDefault().toLanguageTag()
        update()
        return res
    }

    /**
     * Initialises UserLanguage based upon default locale.
     * This methods accesses [SharedPreferences] to retrieve saved language settings :
     * if it's fails to retrieve such information,
     * it stores system default locale in [SharedPreferences].
     */
    fun initializeIfNull() {
        if (localeTag == null) {
            try {
                val sp = State.singleton().context.getSharedPreferences("m2m_keywords", Context.MODE_PRIVATE)
                // When no tag was stored, the current default locale is used and saved.
                localeTag = sp.getString(LANGUAGE, null)
                if (localeTag == null) {
                    update()
                }
            } catch (e: Exception) {
                // Failures are only printed; localeTag can stay null, so the next read of value
                // tries again.
                e.printStackTrace()
            }
        }
    }

    /**
     * Saves in [SharedPreferences] the current language preference
     */
    fun update() {
        // The cache is set before the write, so it holds the current locale even if saving fails.
        // commit writes synchronously on the calling thread.
        localeTag = Locale.getDefault().toLanguageTag()
        try {
            val sp = State.singleton().context.getSharedPreferences("m2m_keywords", Context.MODE_PRIVATE)
            sp.edit().putString(LANGUAGE, localeTag).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
