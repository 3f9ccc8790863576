/*
 * Concrete download dialog that supplies the letter-recognition texts. newInstance stores the
 * language's name as a String under "LANG", which the base class reads back.
 */
package net.weltanex.belotescore.ui.fragment.aimodeldownload

import android.os.Build
import android.os.Bundle
import net.weltanex.scrabbleassistant.R
import app.tiles2.Language

class AIModelDownloadFragment : Hilt_AIModelDownloadFragment() {

    /**
     * Re-read on every access. It looks up the stored name through Language.fromKey and uses that
     * entry's labelRes as the format argument.
     */
    override val downloadMessage: String
        get() = resources.getString(R.string.download_letter_recognition_model,
        resources.getString(Language.fromKey(arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(LANGUAGE_KEY, String::class.java)
            } else {
                it.getSerializable(LANGUAGE_KEY) as? String
            }
        }).labelRes))

    override val failureMessage: String
        get() = resources.getString(R.string.failure_to_download_letter_recognition_model)

    override val manualInputLabel: String
        get() = resources.getString(R.string.use_manual_input)

    override val stopWarningMessage: String
        get() = resources.getString(R.string.warning_message_for_model_download_stop)

    companion object {
        const private val LANGUAGE_KEY = "LANG"
        fun newInstance(language: Language): AIModelDownloadFragment {
            val fragment = AIModelDownloadFragment()
            val arguments = Bundle()
            // Stored as the name String because the base class casts the value to String when it
            // reads it.
            arguments.putSerializable(LANGUAGE_KEY, language.name)
            fragment.arguments = arguments
            return fragment
        }
    }
}
