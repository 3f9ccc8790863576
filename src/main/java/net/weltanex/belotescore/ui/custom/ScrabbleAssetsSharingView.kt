/*
 * Offers two sharing buttons, spreadsheet and picture. Each button passes its SharingType to the
 * caller-set onSharingTypeSelected callback.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.tiles2.SharingType
import app.ui.binding.CustomScrabbleAssetsSharingBinding

class ScrabbleAssetsSharingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrabbleAssetsSharingViewBase(context, attrs, defStyleAttr) {

    private val binding = CustomScrabbleAssetsSharingBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * While this is null, taps on either button do nothing.
     */
    var onSharingTypeSelected: ((SharingType) -> Unit)? = null

    init {
        orientation = VERTICAL
        // Centres both buttons in the vertical stack.
        gravity = Gravity.CENTER

        // Each button reports a fixed SharingType: SPREADSHEET or PICTURE.
        binding.spreadsheet.setOnClickListener(::onSpreadsheetClicked)
        binding.picture.setOnClickListener(::onPictureClicked)
    }

    /**
     * The View parameter is there only so the method reference fits View.OnClickListener.
     */
    private fun onSpreadsheetClicked(it: View) {
        onSharingTypeSelected?.invoke(SharingType.SPREADSHEET)
    }

    private fun onPictureClicked(it: View) {
        onSharingTypeSelected?.invoke(SharingType.PICTURE)
    }
}
