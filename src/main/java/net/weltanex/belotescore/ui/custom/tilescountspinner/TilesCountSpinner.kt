/*
 * A spinner over every possible tile count, from zero up to the rack size stored in settings, with
 * the chosen count exposed as value.
 */
package net.weltanex.belotescore.ui.custom.tilescountspinner

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import javax.inject.Inject
import app.util2.SettingsStore
import adapters.TilesCountAdapter

class TilesCountSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TilesCountSpinnerBase(context, attrs, defStyleAttr) {

    private val values: IntArray
    private val adapter: TilesCountAdapter
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    init {
        val tiles = SettingsStore.getTilesCountOnRack(sharedPreferences, resources)
        // The array has one slot more than the rack size so that zero is included: a rack of 7
        // gives the values 0 through 7.
        values = IntArray(tiles + 1)
        for (i in values.indices) {
            values[i] = i
        }
        adapter = TilesCountAdapter(context,values)

        setAdapter(adapter)

    }

    /**
     * The setter ignores any count outside that range.
     */
    var value: Int
        get() = values[selectedItemPosition]
        set( value) {
            val position = values.indexOf(value)
            if(position>=0) setSelection(position)
        }
}
