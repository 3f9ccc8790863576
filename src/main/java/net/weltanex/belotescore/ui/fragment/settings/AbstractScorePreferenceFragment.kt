/*
 * Builds the settings screen from the preferences XML, removes the export/import category when a
 * resource flag disables it and the privacy category when the consent SDK does not require privacy
 * options, then tints every leaf icon with the theme's secondary text color. Taps on custom dialog
 * preferences are routed by their class to a dialog fragment or to the consent form. The fragment
 * listens for SharedPreferences changes only between onResume and onPause. Consent information is
 * created lazily, and onCreatePreferences reads it first.
 */
package net.weltanex.belotescore.ui.fragment.settings

import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import logging.Logger
import net.weltanex.belotescore.ui.fragment.exportimport.DBExportFragment
import net.weltanex.belotescore.ui.fragment.exportimport.DBImportFragment
import net.weltanex.belotescore.ui.fragment.followersrights.FollowersRightsFragment
import net.weltanex.scrabbleassistant.R
import app.util2.showMessage

abstract class AbstractScorePreferenceFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        /**
         * Walks the tree depth first: groups are only recursed into, so a category's own icon is
         * never tinted, and a leaf without an icon is skipped by the safe call.
         */
        private fun tintPreferences(pref: Preference, color: Int): Unit {
            when (pref) {
                is PreferenceGroup -> {
                    (0 until pref.preferenceCount).forEach { i: Int ->
                        tintPreferences(pref.getPreference(i), color)
                    }
                }

                else -> {
                    pref.icon?.setTint(color)
                }
            }
        }

        /**
         * The class is abstract, so callers get a ScorePreferenceFragment instead.
         */
        fun newInstance() = ScorePreferenceFragment()

        /**
         * requireContext throws when the fragment is detached, so this must run only while it is
         * attached.
         */
        private fun createConsentInformation(fragment: AbstractScorePreferenceFragment): ConsentInformation =
            UserMessagingPlatform.getConsentInformation(fragment.requireContext())

        /**
         * A null error means the form closed without failure, so nothing is logged or shown.
         */
        private fun showConsentError(fragment: AbstractScorePreferenceFragment, e: FormError?) {
            if (null != e) {
                Logger.error(e.message)
                AlertDialog.Builder(fragment.requireActivity())
                    .setTitle(R.string.error)
                    .setMessage(R.string.unavailable_option)
                    .setPositiveButton(android.R.string.ok, ::onErrorDialogClick)
                    .create()
                    .show()
            }
        }

        /**
         * The OK button needs no action because AlertDialog dismisses itself on a button press.
         */
        private fun onErrorDialogClick(di: DialogInterface, i: Int): Unit = Unit
    }

    /**
     * Lazy, so the context is requested only on first access and not during construction.
     */
    private val consentInformation: ConsentInformation by lazy { createConsentInformation(this) }

    private fun isPrivacyOptionsRequired(): Boolean =
        consentInformation.privacyOptionsRequirementStatus == PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Each known preference type opens its own dialog on the parent fragment manager under a fixed
     * tag; any other type, including dialog preferences not listed here, goes to the base class.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        when (preference) {
            is DarkModeDialogPreference -> {
                DarkModeDialogFragmentCompat
                    .newInstance(preference.key)
                    .also {
                        // The target fragment, together with the "key" argument, lets the
                        // preference dialog find its preference.
                        it.setTargetFragment(this, 0)
                    }
                    .show(parentFragmentManager, "dark_mode_dialog")
            }

            is DBExportDialogPreference -> {
                // The export, import and followers dialogs get no key or target, so they do not
                // rely on a preference.
                DBExportFragment
                    .create()
                    .show(parentFragmentManager, "db_export")
            }

            is DBImportDialogPreference -> {
                DBImportFragment
                    .create()
                    .show(parentFragmentManager, "db_import")
            }

            is FollowersRightsPreference -> {
                FollowersRightsFragment
                    .create()
                    .show(parentFragmentManager, "followers_rights")
            }

            is UserConsentDialogPreference -> {
                // The callback runs when the form is dismissed and receives an error only if it
                // fails.
                UserMessagingPlatform
                    .showPrivacyOptionsForm(requireActivity()) { showConsentError(this, it) }
            }

            else -> {
                super.onDisplayPreferenceDialog(preference)
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Define which resource file has to be used to create
        // preferences.
        addPreferencesFromResource(R.xml.preferences)
        // The safe call makes this a no-op if the category is missing from the XML.
        if (!resources.getBoolean(R.bool.export_import_enable)) {
            preferenceManager
                .findPreference<PreferenceCategory>("export_import")?.also {
                    preferenceScreen.removePreference(it)
                }
        }
        // Tint the icons of this `PreferenceFragmentCompat`.
        context
            ?.theme
            ?.obtainStyledAttributes(intArrayOf(android.R.attr.textColorSecondary))
            ?.also {
                // Index 0 is the only attribute requested; if the theme does not define it, the
                // color falls back to 0, which is fully transparent.
                val iconColor =
                    it.getColor(0, 0)
                // The color is read before recycle because the TypedArray must not be used
                // afterwards.
                it.recycle()
                preferenceScreen.also {
                    tintPreferences(it, iconColor)
                }
            }

        // Only REQUIRED keeps the category; both NOT_REQUIRED and UNKNOWN remove it. The status is
        // whatever the SDK holds at this point, since no update is requested here.
        if (!isPrivacyOptionsRequired()) {
            preferenceManager.findPreference<PreferenceCategory>("privacy_policy")?.also {
                preferenceScreen.removePreference(it)
            }
        }
    }

    /**
     * This is paired with the registration in onResume so the listener never stays registered
     * after the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        preferenceScreen
            .sharedPreferences
            ?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        preferenceScreen
            .sharedPreferences
            ?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMessage(R.string.menu_settings)
    }
}
