package net.weltanex.belotescore.ui.custom

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * A dialog with a picture header, an icon, a label, a message and buttons, at most [height] dp
 * wide: set its content and buttons, then build it. It is made by [PictureDialogBuilder].
 */
class CustomDialog(context: Context, height: Int) {

    private val builder = PictureDialogBuilder(context, height)

    fun setContent(@DrawableRes iconRes: Int, @StringRes labelRes: Int, @StringRes messageRes: Int) {
        builder.setIcon(iconRes, labelRes, messageRes)
    }

    /**
     * The button closes the dialog after running [listener].
     */
    fun addButton(@StringRes textRes: Int, listener: () -> Unit) {
        builder.addButton(textRes, listener)
    }

    fun build(): AlertDialog = builder.build()
}
