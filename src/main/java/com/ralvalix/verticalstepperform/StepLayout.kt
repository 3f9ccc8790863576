/*
 * One step of a vertical stepper form, with a header (number or done mark, title, icon) and a
 * content area. configureStep must run first: it records this layout's step index and fills in the
 * header and the next or last button. After that, setStepAsCompleted and setStepAsUncompleted
 * switch the done mark, the button enablement and the header dimming. Both compare the index they
 * are given with the recorded one.
 */
package com.ralvalix.verticalstepperform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.ui.binding.StepLayoutBinding
import net.weltanex.scrabbleassistant.R

internal class StepLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Lazy because binding is declared below it, so a plain initializer would read binding before
     * it has been assigned.
     */
    val stepIcon: View by lazy { binding.stepIcon }
    private val binding: StepLayoutBinding = StepLayoutBinding.inflate(
        LayoutInflater.from(context), this
    )
    /**
     * Stays -1 until configureStep runs, so no valid index matches it before then.
     */
    private var currentStep = -1

    init {
        orientation = VERTICAL
    }

    fun configureStep(
        stepNumber: Int,
        steps: List<String>,
        stepsButton: List<String>,
        iconsList: List<Int>?,
        iconsOnClickListeners: List<() -> Unit>?,
        goToStepCallback: (Int) -> Unit,
        isLastStep: Boolean
    ) {
        currentStep = stepNumber


        binding.circle.background = ContextCompat.getDrawable(context, R.drawable.circle_step_done)

        // steps and stepsButton must have an entry at stepNumber, or indexing throws. The icon
        // lists use getOrNull, so missing entries are simply skipped.
        binding.stepTitle.text = steps[stepNumber]


        iconsList?.getOrNull(stepNumber)?.let { icon ->
            binding.stepIcon.setImageResource(icon)
        }

        iconsOnClickListeners?.getOrNull(stepNumber)?.let { listener ->
            binding.stepIcon.setOnClickListener {
                listener.invoke()
            }
        }

        // Shown 1-based, so index 0 displays "1".
        binding.stepNumber.text = (stepNumber + 1).toString()


        binding.stepHeader.setOnClickListener {
            goToStepCallback(stepNumber)
        }

        // Only one of the two buttons is visible. Its click requests stepNumber + 1, so the last
        // of five steps (index 4) passes 5 to the callback.
        with(if (isLastStep) binding.lastStep else binding.nextStep) {
            if (isLastStep) {
                binding.nextStep.visibility = GONE
                binding.lastStep.visibility = VISIBLE
            } else {
                binding.nextStep.visibility = VISIBLE
                binding.lastStep.visibility = GONE
            }

            setOnClickListener {
                goToStepCallback(stepNumber + 1)
            }

            text = stepsButton[stepNumber]
        }
    }

    fun setContent(view: View) {
        binding.stepContent.addView(view)
    }

    fun setStepAsCompleted(stepNumber: Int) {
        resetHeader()

        binding.nextStep.isEnabled = true
        binding.lastStep.isEnabled = true

        // The done mark replaces the number only when the given index differs from this layout's
        // own. For example, configured as 2, setStepAsCompleted(2) keeps the number showing.
        if (currentStep != stepNumber) {
            binding.stepDone.visibility = VISIBLE
            binding.stepNumber.visibility = INVISIBLE
        }
    }

    fun setStepAsUncompleted(stepNumber: Int) {
        binding.stepDone.visibility = INVISIBLE
        binding.stepNumber.visibility = VISIBLE

        binding.nextStep.isEnabled = false
        binding.lastStep.isEnabled = false

        // Dimming likewise applies only for a different index. Completion always restores full
        // opacity.
        if (currentStep != stepNumber) {
            dimHeader()
        }
    }

    private fun resetHeader() {
        setHeaderAppearance(1F)
    }

    private fun dimHeader() {
        setHeaderAppearance(0.5F)
    }

    private fun setHeaderAppearance(alpha: Float) {
        binding.run {
            stepTitle.alpha = alpha
            circle.alpha = alpha
            stepDone.alpha = alpha
        }
    }

    companion object
}
