/*
 * Builds a dialog body made of a picture header, an optional message, a content area and a row of
 * buttons, all inflated into this layout. Callers fill it step by step, then style it. Buttons are
 * created with a small tonal style and can dismiss the dialog passed with them after running their
 * action. Header styles recolor the background, label and the icon's current drawable, so they
 * depend on the icon already being set.
 */
package net.weltanex.belotescore.ui.custom

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import app.ui.binding.CustomDialogWithPictureHeaderBinding
import net.weltanex.scrabbleassistant.R

class DialogWithPictureHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = CustomDialogWithPictureHeaderBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * labelId is used directly as the button text, not as a resource id. margins only picks the
     * vertical margin: 0 selects the default small margin, and any other value selects the smaller
     * one. Horizontal margins are always the default. On click the action runs first, then the
     * dialog is dismissed when closeDialog is set and dialog is not null. The button is returned
     * so the caller can change its state later.
     */
    fun addButton(
        dialog: Dialog?,
        labelId: String,
        action: (() -> Unit)?,
        isEnabled: Boolean,
        visibility: Int,
        closeDialog: Boolean,
        margins: Int
    ): View {
        val button = MaterialButton(ContextThemeWrapper(context, R.style.Theme_Score_Button_TonalButton_Small))
        button.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).apply {
            val verticalMargins = resources.getDimensionPixelSize(if (margins == 0) R.dimen.contextual_small_default_margin else R.dimen.contextual_small_margin)
            val horizontalMargins = resources.getDimensionPixelSize(R.dimen.contextual_small_default_margin)

            setMargins(
                /* left */ horizontalMargins,
                verticalMargins,
                horizontalMargins,
                verticalMargins
            )
        }
        button.isEnabled = isEnabled
        button.gravity = Gravity.CENTER
        button.text = labelId
        button.isAllCaps = true
        button.visibility = visibility
        button.setOnClickListener {
            action?.invoke()
            if (closeDialog) {
                dialog?.dismiss()
            }
        }

        binding.buttons.addView(button)
        return button
    }

    /**
     * Positions count buttons in the order addButton added them.
     */
    fun getChildView(pos: Int): View {
        return binding.buttons.getChildAt(pos)
    }

    fun setContainerLayout(gravity: Int, orientation: Int) {
        binding.buttons.gravity = gravity
        binding.buttons.orientation = orientation
    }

    /**
     * Copies the container's current constraints and caps the scrolled content's height at the
     * large dialog content size.
     */
    fun applyConstraints() {
        val set = ConstraintSet()
        set.clone(binding.container)
        set.constrainMaxHeight(R.id.scrolled_content, resources.getDimensionPixelSize(R.dimen.dialog_content_large_max_size))
        set.applyTo(binding.container)
    }

    /**
     * Replaces the icon's layout params with a square sized from the iconSize dimension, dropping
     * any earlier params.
     */
    fun setIcon(iconRes: Int, iconSize: DialogIconSize) {
        val iconPixelSize = resources.getDimensionPixelSize(iconSize.size)
        binding.dialogIcon.layoutParams = LinearLayoutCompat.LayoutParams(iconPixelSize, iconPixelSize)
        binding.dialogIcon.setImageResource(iconRes)
    }

    /**
     * Tints only the drawable present now; a later setIcon loads a fresh, untinted drawable.
     */
    fun setErrorStyle() {
        val foregroundColor = ContextCompat.getColor(context, R.color.colorOnError)
        binding.header.setBackgroundColor(ContextCompat.getColor(context, R.color.colorError))
        binding.dialogLabel.setTextColor(foregroundColor)
        binding.dialogIcon.drawable?.setTint(foregroundColor)
    }

    fun setWarningStyle() {
        val foregroundColor = ContextCompat.getColor(context, R.color.colorOnWarning)
        binding.header.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWarning))
        binding.dialogLabel.setTextColor(foregroundColor)
        binding.dialogIcon.drawable?.setTint(foregroundColor)
    }

    /**
     * Each view's own layout params are replaced with MATCH_PARENT in both directions. Horizontal
     * margins are added only when the flag is set.
     */
    fun addViews(views: Array<out View>, withDefaultHorizontalMargin: Boolean) {
        views.forEach {
            val layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT
            )
            if (withDefaultHorizontalMargin) {
                val horizontalMargins = resources.getDimensionPixelSize(R.dimen.contextual_default_margin)
                layoutParams.leftMargin = horizontalMargins
                layoutParams.rightMargin = horizontalMargins
            }
            it.layoutParams = layoutParams
            binding.content.addView(it)
        }
    }

    /**
     * A null text hides the label. A later non-null text sets it but does not make it visible
     * again.
     */
    fun setLabel(text: String?) {
        if (text != null) {
            binding.dialogLabel.text = text
        } else {
            binding.dialogLabel.visibility = GONE
        }
    }

    /**
     * A blank message leaves the message view as it was.
     */
    fun setMessage(message: String) {
        if (message.isNotBlank()) {
            binding.message.visibility = VISIBLE
            binding.message.text = message
        }
    }

}
