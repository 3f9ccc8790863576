/*
 * Preference type whose dialog is handled elsewhere; it adds no behaviour to DialogPreference.
 */
package net.weltanex.belotescore.ui.fragment.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference

class UserConsentDialogPreference(context: Context, attrs: AttributeSet) : DialogPreference(
    context, attrs
)
