/*
 * Looks up one spelling suggestion per word through an Android spell checker session opened in the
 * constructor. requestSuggestions stores the callback and sends the words as TextInfo items. The
 * session answers asynchronously in onGetSentenceSuggestions, which passes the first suggestion of
 * each result, or null, to the stored callback. close ends the session and clears the callback, so
 * a later answer is dropped.
 */
package app.game

import android.os.Bundle
import android.view.textservice.SentenceSuggestionsInfo
import android.view.textservice.SpellCheckerSession
import android.view.textservice.SpellCheckerSession.SpellCheckerSessionListener
import android.view.textservice.SuggestionsInfo
import android.view.textservice.TextInfo
import android.view.textservice.TextServicesManager
import java.util.Locale

/**
 * A simple helper class to lookup suggestions for a list of words
 */
internal class SpellCheckSuggester(textServicesManager: TextServicesManager, locale: Locale) : SpellCheckerSessionListener {
    /**
     * Null when TextServicesManager cannot open a session, and requestSuggestions then answers at
     * once.
     */
    private var session: SpellCheckerSession? = null
    /**
     * Only the latest callback is kept: a second request before the first answer overwrites it,
     * and the earlier answer goes to the newer callback.
     */
    private var callback: ((List<String?>) -> Unit)? = null

    init {
        val bundle = Bundle()
        bundle.putBoolean("android.view.textservice.session.prioritizeaccents", true)
        session = textServicesManager.newSpellCheckerSession(
            bundle,
            locale,
            this,
            false
        )
    }

    /**
     * Returns the first suggestion of the first suggestions info, or null if there is none
     */
    private fun firstSuggestion(sentenceSuggestionsInfo: SentenceSuggestionsInfo): String? {
        // Only the first SuggestionsInfo of each sentence result is read.
        if (sentenceSuggestionsInfo.suggestionsCount > 0) {
            val suggestionsInfo = sentenceSuggestionsInfo.getSuggestionsInfoAt(0)
            if (suggestionsInfo != null && 0 < suggestionsInfo.suggestionsCount
            ) {
                if (0 < suggestionsInfo.suggestionsCount) {
                    val src = suggestionsInfo.getSuggestionAt(0)
                    return src
                }
            }
        }
        return null
    }

    fun close() {
        session?.close()
        callback = null
    }

    fun requestSuggestions(words: MutableList<String>, callback: (List<String?>) -> Unit) {
        this.callback = callback
        val textInfos = words.map {
            TextInfo(it.replace(" ", "0"))
        }.toTypedArray()
        val currentSession = session
        if (currentSession == null) {
            // One null per word, so three words give [null, null, null].
            callback(words.map { null })
            return
        }
        // The limit of 1 asks the checker for at most one suggestion per word.
        currentSession.getSentenceSuggestions(textInfos, 1)
    }

    override fun onGetSentenceSuggestions(sentenceSuggestionsInfos: Array<SentenceSuggestionsInfo>?) {
        if (sentenceSuggestionsInfos != null) {
            val map = sentenceSuggestionsInfos.map { ssInfo ->
                firstSuggestion(ssInfo)
            }
            callback?.invoke(map.map { word -> word })
        }
    }

    override fun onGetSuggestions(results: Array<SuggestionsInfo>?) {
    }
}
