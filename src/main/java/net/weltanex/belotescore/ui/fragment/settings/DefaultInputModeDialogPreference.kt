/*
 * Plain DialogPreference subclass with no behavior of its own; it is identified by its class.
 */
package net.weltanex.belotescore.ui.fragment.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference

class DefaultInputModeDialogPreference(context: Context, attrs: AttributeSet) : DialogPreference(context, attrs)
