/*
 * Turns an image view into a first, second or third place medal: each helper makes the view
 * visible, sets the matching drawable and tints it gold, silver or bronze.
 */
package app.util2

import android.graphics.PorterDuff
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import net.weltanex.scrabbleassistant.R

fun AppCompatImageView.applyGoldMedal() {
    visibility = View.VISIBLE
    setImageResource(R.drawable.ic_medal_1_24px)
    // MULTIPLY scales each drawable pixel's colour by the tint, so dark parts of the icon stay
    // dark.
    setColorFilter(ContextCompat.getColor(context, R.color.golden_rod), PorterDuff.Mode.MULTIPLY)
}

fun AppCompatImageView.applySilverMedal() {
    visibility = View.VISIBLE
    setImageResource(R.drawable.ic_medal_2_24px)
    setColorFilter(ContextCompat.getColor(context, R.color.silver), PorterDuff.Mode.MULTIPLY)
}

fun AppCompatImageView.applyBronzeMedal() {
    visibility = View.VISIBLE
    setImageResource(R.drawable.ic_medal_3_24px)
    setColorFilter(ContextCompat.getColor(context, R.color.bronze), PorterDuff.Mode.MULTIPLY)
}
