/*
 * Base for timer pickers laid out horizontally and centred, whose subclasses supply minute and
 * second.
 */
package net.weltanex.belotescore.ui.custom.settings

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import javax.inject.Inject

abstract class TimerSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayoutCompat(context, attrs, defStyleAttr) {


    @Inject
    lateinit var sharedPreferences: SharedPreferences

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    abstract val minute: Int
    abstract val second: Int

    /**
     * Total length in seconds; for example, 2 minutes 30 seconds gives 2 * 60 + 30 = 150.
     */
    val durationInS: Int
        get() = minute * 60 + second
}
