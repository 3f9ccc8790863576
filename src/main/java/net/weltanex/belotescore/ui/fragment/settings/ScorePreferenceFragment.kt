/*
 * Customizes a settings screen: the custom dialog preferences are routed to their own dialog
 * fragments or a picture dialog, entries the current board language or locale tag cannot support
 * are removed, and the board-language list is filled from LanguageLists. A change of the board
 * language in shared preferences opens a language dialog. The injected registry and shared
 * preferences are read in onCreatePreferences, so injection must happen before the preference tree
 * is built or the lateinit access throws.
 */
package net.weltanex.belotescore.ui.fragment.settings

import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import app.game.ScrabbleModelRegistry
import app.model2.RankingSummary
import app.tiles2.Language
import app.tiles2.LanguageLists
import app.util2.SettingsStore
import javax.inject.Inject
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.belotescore.ui.custom.settings.AudioAnnouncementsView
import net.weltanex.belotescore.ui.custom.showLanguageDialog
import net.weltanex.scrabbleassistant.R

class ScorePreferenceFragment : Hilt_ScorePreferenceFragment() {

    @Inject
    lateinit var languageModulesManager: ScrabbleModelRegistry

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Each matched preference type shows its own dialog and returns at once, so the superclass
     * only ever sees types not listed here.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        var dialogFragment: DialogFragment?
        if (preference is BoardTypeDialogPreference) {
            // The dialog fragment gets only the preference key, and the target fragment links it
            // back to this screen; the show tag is distinct for each dialog type.
            dialogFragment = BoardTypeDialogFragmentCompat.newInstance(preference.key)
            dialogFragment.setTargetFragment(this, 0)
            dialogFragment.show(
                parentFragmentManager,
                "board_type_dialog"
            )
            return
        } else if (preference is DefaultInputModeDialogPreference) {
            dialogFragment = DefaultInputModeDialogFragmentCompat.newInstance(preference.key)
            dialogFragment.setTargetFragment(this, 0)
            dialogFragment.show(
                parentFragmentManager,
                "default_input_mode_dialog"
            )
            return
        } else if (preference is GameTimerDialogPreference) {
            dialogFragment = GameTimerDialogFragmentCompat.newInstance(preference.key)
            dialogFragment.setTargetFragment(this, 0)
            dialogFragment.show(
                parentFragmentManager,
                "game_timer_dialog"
            )
            return
        } else if (preference is GameDictionaryDialogPreference) {
            dialogFragment = GameDictionaryDialogFragmentCompat.newInstance(preference.key)
            dialogFragment.setTargetFragment(this, 0)
            dialogFragment.show(
                parentFragmentManager,
                "dictionary_dialog"
            )
            return
        } else if (preference is AudioAnnouncementsDialogPreference) {
            // Audio announcements use a plain picture dialog instead of a DialogFragment, with the
            // editing view built on the builder's context.
            val builder = PictureDialogBuilder(requireContext())
            val view = AudioAnnouncementsView(builder.context)
            builder.setViews(
                R.drawable.ic_announcement_24px,
                R.string.audio_announcements,
                DialogIconSize.DEFAULT,
                view
            )
            builder.addButton(android.R.string.cancel, {})
            // Settings are written only on OK; Cancel closes without calling saveSettings, so
            // edits made in the view are dropped.
            builder.addButton(android.R.string.ok, { view.saveSettings() })
            builder.build().show()
            return
        }
        super.onDisplayPreferenceDialog(preference)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)

        val boardLanguage =
            SettingsStore.getBoardLanguage(sharedPreferences, resources)

        // When the registry does not support the stored board language, the default input mode
        // entry is removed; a missing category or preference skips this silently.
        if (!languageModulesManager.isSupported(boardLanguage.key)) {
            val categoryPreference = preferenceManager.findPreference<PreferenceCategory>(
                "letters_input"
            )

            if (categoryPreference != null) {
                val defaultInputModeDialogPreference =
                    preferenceManager.findPreference<DefaultInputModeDialogPreference>(
                        resources.getString(R.string.default_input_mode_key)
                    )

                if (defaultInputModeDialogPreference != null) {
                    categoryPreference.removePreference(defaultInputModeDialogPreference)
                }
            }
        }
        // Audio announcements stay only if the locale tag string resource is in
        // RankingSummary.supportedLanguages.
        if (!RankingSummary.supportedLanguages.contains(resources.getString(R.string.tag))) {
            val categoryPreference = preferenceManager.findPreference<PreferenceCategory>(
                "features"
            )

            if (categoryPreference != null) {
                val pref = preferenceManager.findPreference<AudioAnnouncementsDialogPreference>(
                    resources.getString(R.string.audio_announcement_key)
                )

                if (pref != null) {
                    categoryPreference.removePreference(pref)
                }
            }
        }
        val categoryGame = preferenceManager.findPreference<PreferenceCategory>(
            "game"
        )

        if (categoryGame != null) {
            val pref =
                categoryGame.findPreference<ListPreference>(resources.getString(R.string.board_lang_key))

            if (pref != null) {
                // Entries and entry values are matched by index, so getLocalizedNames and codes
                // must list languages in the same order; English is the default when nothing is
                // stored.
                pref.setEntries(LanguageLists.getLocalizedNames(resources))
                pref.setEntryValues(LanguageLists.codes)
                pref.setDefaultValue(Language.EN.key)
            }
        }
    }

    /**
     * Only the board language key reacts; a null key never equals it.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == resources
                .getString(R.string.board_lang_key)
        ) {
            // Context can be null if the fragment is detached when the callback arrives, in which
            // case no dialog is shown.
            val fragmentContext = context
            if (fragmentContext != null) {
                showLanguageDialog(
                    fragmentContext,
                    sharedPreferences,
                    SettingsStore.getBoardLanguage(sharedPreferences, resources)
                )
            }
        }
    }
}
