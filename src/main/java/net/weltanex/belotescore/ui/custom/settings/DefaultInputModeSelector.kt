/*
 * Lets the user choose between manual and camera input as the default mode, starting from the mode
 * stored in shared preferences. The radio button and its surrounding container both route clicks
 * to the same handler. The select helpers set both buttons together, so exactly one is checked,
 * and getInputMode reads the choice from the manual button alone.
 */
package net.weltanex.belotescore.ui.custom.settings

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.tiles2.InputMethod
import app.tiles2.Language
import app.ui.binding.InputDefaultModePreferenceBinding
import app.util2.getDefaultInputMode
import net.weltanex.scrabbleassistant.R
import javax.inject.Inject

/**
 * Default input mode selector
 */
class DefaultInputModeSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultInputModeSelectorBase(context, attrs, defStyleAttr) {

    private val binding: InputDefaultModePreferenceBinding =
        InputDefaultModePreferenceBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read in the init block, so it must be injected before that block runs.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    init {
        orientation = VERTICAL
        when (sharedPreferences.getDefaultInputMode(resources)) {
            InputMethod.MANUAL -> {
                selectManualMode()
            }

            InputMethod.CAMERA -> {
                selectCameraMode()
            }
        }
        // Both the radio button and its container get the listener, so a tap anywhere on the row
        // picks that mode.
        for (view in arrayOf(binding.manualInputMode, binding.manualContainer)) {
            view.setOnClickListener { onManualClick(it) }
        }
        for (view in arrayOf(binding.cameraInputMode, binding.cameraContainer)) {
            view.setOnClickListener { onCameraClick(it) }
        }
    }

    fun onManualClick(view: View) {
        selectManualMode()
    }

    fun onCameraClick(view: View) {
        selectCameraMode()
    }

    private fun getLanguageName(language: Language): CharSequence {
        return resources.getString(language.labelRes)
    }

    private fun selectCameraMode() {
        // Both buttons are set explicitly rather than relying on a radio group, so the other one
        // is unchecked here.
        binding.manualInputMode.isChecked = false
        binding.cameraInputMode.isChecked = true
    }

    private fun selectManualMode() {
        binding.manualInputMode.isChecked = true
        binding.cameraInputMode.isChecked = false
    }

    /**
     * Makes the availability line visible and fills it with the language labels joined by ", ".
     * For example, two languages give "LabelA, LabelB" inside the available_for_languages string.
     */
    fun setAvailableLanguages(availableLanguages: Collection<Language>) {
        binding.languageAvailability.visibility = VISIBLE
        binding.languageAvailability.text =
            resources.getString(
                R.string.available_for_languages,
                availableLanguages.joinToString(transform = ::getLanguageName)
            )
    }

    /**
     * Any state in which manual is not checked counts as camera.
     */
    fun getInputMode(): InputMethod = if (binding.manualInputMode.isChecked) {
        InputMethod.MANUAL
    } else {
        InputMethod.CAMERA
    }
}
