/*
 * Feeds a spinner from a fixed list of game players, with one SimplePlayerCell per row. A cell
 * handed back by the spinner is reused and rebound rather than rebuilt. The closed view and the
 * drop-down rows share the same cell code and differ only in background colour.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import app.game2.GamePlayer2
import net.weltanex.belotescore.ui.custom.penaltyplayerspinner.SimplePlayerCell
import net.weltanex.scrabbleassistant.R

/**
 * Adapter to populate items on spinner.
 */
class PlayerSpinnerAdapter(
    private val context: Context,
    val players: List<GamePlayer2>
) : BaseAdapter() {

    private fun createCell(position: Int, convertView: View?, colorRes: Int): SimplePlayerCell {
        val v = (convertView as? SimplePlayerCell) ?: SimplePlayerCell(context)
        v.setBackgroundColor(ContextCompat.getColor(context, colorRes))
        v.bind(getItem(position))
        return v
    }


    override fun getItem(position: Int) = players[position]


    /**
     * Players with no player or no player id all map to id 0, so ids are not unique.
     */
    override fun getItemId(position: Int) = players[position].player?.playerId?.toLong() ?: 0L


    override fun getCount() = players.size


    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        createCell(position, convertView, android.R.color.transparent)


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        createCell(position, convertView, R.color.colorSurface)
}
