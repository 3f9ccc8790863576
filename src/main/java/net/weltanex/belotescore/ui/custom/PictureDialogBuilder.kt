/*
 * Collects dialog settings through chained setters and turns them into an AlertDialog whose whole
 * content is a DialogWithPictureHeaderView. Setters only store values. build() applies icon,
 * label, message, extra views and styles to a fresh header, sizes its card, creates the dialog and
 * then adds the queued buttons in insertion order. build() also stores the dialog and header in
 * public fields, so findViewById returns null until it has run. Each further build() call makes a
 * new header and dialog from the same settings.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import net.weltanex.scrabbleassistant.R

/**
 * height is not a height but a cap on the card width in dp; widthPercent is the share of screen
 * width the card takes below that cap.
 */
class PictureDialogBuilder(
    val context: Context,
    private val height: Int = 400,
    private val widthPercent: Int = 84
) {

    /**
     * One queued button, with its label already resolved to text; style is later passed on as the
     * button's visibility value.
     */
    private class DialogAction(
        val label: String,
        val listener: (() -> Unit)?,
        val dismissOnClick: Boolean,
        val style: Int,
        val enabled: Boolean
    )

    var dialog: AlertDialog? = null
        private set
    var header: DialogWithPictureHeaderView? = null
        private set

    private var iconRes: Int? = null
    /**
     * A literal label or message, when set, wins over its resource id in build(); the ids default
     * to R.string.empty.
     */
    private var labelResId = R.string.empty
    private var label: String? = null
    private var messageResId = R.string.empty
    private var message: String? = null
    private var views: Array<out View>? = null
    /**
     * Handed to addViews in build() along with the extra views; it has no effect when no views are
     * set.
     */
    private var compact: Boolean = true
    private var iconSize: DialogIconSize = DialogIconSize.DEFAULT
    private var cancelable = true
    private var footerEnabled = false
    private var badgeEnabled = false
    private var titleBarEnabled = false
    private var gravity: Int = Gravity.NO_GRAVITY
    private val actions = mutableListOf<DialogAction>()

    fun setCancelable(cancelable: Boolean): PictureDialogBuilder {
        this.cancelable = cancelable
        return this
    }

    fun enableTitleBar(): PictureDialogBuilder {
        titleBarEnabled = true
        return this
    }

    fun setCompact(compact: Boolean): PictureDialogBuilder {
        this.compact = compact
        return this
    }

    /**
     * Only the message resource id is set here, so a literal message from an earlier
     * setMessageWithIcon call still takes precedence.
     */
    fun setIcon(
        iconRes: Int,
        labelResId: Int,
        messageResId: Int,
        iconSize: DialogIconSize = DialogIconSize.DEFAULT
    ): PictureDialogBuilder {
        this.iconRes = iconRes
        this.labelResId = labelResId
        this.iconSize = iconSize
        this.messageResId = messageResId
        return this
    }

    fun setMessageWithIcon(
        iconRes: Int,
        labelResId: Int,
        message: String,
        iconSize: DialogIconSize = DialogIconSize.DEFAULT
    ): PictureDialogBuilder {
        this.iconRes = iconRes
        this.labelResId = labelResId
        this.iconSize = iconSize
        this.message = message
        return this
    }

    fun enableFooter(): PictureDialogBuilder {
        footerEnabled = true
        return this
    }

    fun enableBadge(): PictureDialogBuilder {
        badgeEnabled = true
        return this
    }

    /**
     * Leaves the message untouched; the vararg views are kept as an array and added to the header
     * in build().
     */
    fun setViews(
        iconRes: Int,
        labelResId: Int,
        iconSize: DialogIconSize,
        vararg views: View
    ): PictureDialogBuilder {
        this.iconRes = iconRes
        this.labelResId = labelResId
        this.iconSize = iconSize
        this.views = views
        return this
    }

    fun addButton(
        textResId: Int,
        listener: (() -> Unit)? = null,
        dismissOnClick: Boolean = true,
        style: Int = 0,
        enabled: Boolean = true
    ): PictureDialogBuilder {
        // The text is resolved from the context now, at add time, rather than in build().
        actions.add(DialogAction(context.getString(textResId), listener, dismissOnClick, style, enabled))
        return this
    }

    fun addLabeledButton(
        label: String,
        listener: (() -> Unit)? = null,
        dismissOnClick: Boolean = true,
        style: Int = 0,
        enabled: Boolean = true
    ): PictureDialogBuilder {
        actions.add(DialogAction(label, listener, dismissOnClick, style, enabled))
        return this
    }

    fun build(): AlertDialog {
        val headerView = DialogWithPictureHeaderView(context).also { header = it }
        if (titleBarEnabled) headerView.applyConstraints()
        iconRes?.let { headerView.setIcon(it, iconSize) }
        headerView.setLabel(label ?: context.getString(labelResId))
        headerView.setMessage(message ?: context.getString(messageResId))
        views?.let { headerView.addViews(it, compact) }
        // Both styles can be applied; when both flags are set, the error style is applied last.
        if (badgeEnabled) headerView.setWarningStyle()
        if (footerEnabled) headerView.setErrorStyle()

        // Card width: the given percentage of the screen, capped at the given size in dp
        val screenWidth = context.resources.displayMetrics.widthPixels
        // For example, on a 1080 px screen at density 2.75, 84% gives 907 px and the cap is 400 ×
        // 2.75 = 1100 px, so the card is 907 px. On a 2000 px screen, 1680 px is capped to 1100.
        headerView.binding.card.let { card ->
            card.layoutParams = FrameLayout.LayoutParams(
                (widthPercent * screenWidth / 100).coerceAtMost(
                    (height * context.resources.displayMetrics.density).toInt()
                ),
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply { this.gravity = Gravity.CENTER }
        }

        // The same gravity from setGravity is also passed as margins to every button below.
        headerView.setContainerLayout(Gravity.CENTER, gravity)

        val alertDialog = AlertDialog.Builder(
            context,
            R.style.Theme_Score_Transparent_AlertDialogWithPictureHeaderStyle
        ).create().also { it.setView(headerView) }
        alertDialog.setCancelable(cancelable)

        // Buttons are added after the view is attached, and each receives the dialog so it can
        // close it when dismissOnClick is set.
        actions.forEach {
            headerView.addButton(
                alertDialog,
                it.label,
                it.listener,
                isEnabled = it.enabled,
                visibility = it.style,
                closeDialog = it.dismissOnClick,
                margins = gravity
            )
        }
        dialog = alertDialog
        return alertDialog
    }

    /**
     * Returns Unit, so it cannot be chained and must be called before build() to take effect.
     */
    fun setGravity(gravity: Int) { this.gravity = gravity }
    fun findViewById(id: Int): View? = header?.getChildView(id)
}
