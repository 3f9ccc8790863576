/*
 * Filterable list adapter over player search results. Callers assign items; the filter hands those
 * same items back for any non-null query, and getView shows each result's name and retrieve type
 * in a PlayerSearchView.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import requests.PlayerRetrieveRequest
import net.weltanex.belotescore.ui.custom.PlayerSearchView

class PlayerSearchAdapter(private val mContext: Context) : BaseAdapter(), Filterable {

    /**
     * Replaced as a whole by callers or by publishResults; assigning it directly does not notify
     * the list.
     */
    var items: List<PlayerRetrieveRequest> = ArrayList()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): PlayerRetrieveRequest = items[position]

    override fun getItemId(position: Int): Long = items.getOrNull(position)?.player?.playerId?.toLong() ?: position.toLong()

    override fun getFilter(): Filter = object : Filter() {
        // Does no matching: a non-null constraint returns all current items, while a null one
        // leaves the results empty with count 0.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            if (constraint != null) {
                results.values = items
                results.count = items.size
            }
            return results
        }

        // Gives the player's name, or an empty string when the value is not a
        // PlayerRetrieveRequest.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? PlayerRetrieveRequest)?.player?.name ?: ""

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // With a nonzero count, items is rebuilt from the values, keeping only
            // PlayerRetrieveRequest entries. With count 0 the data is invalidated and items is
            // left as it was.
            if ((results?.count ?: 0) > 0) {
                items = (results?.values as? Iterable<*>)?.filterIsInstance<PlayerRetrieveRequest>()
                    ?.toList() ?: ArrayList()
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView only when it already is a PlayerSearchView; otherwise a new one is
        // built and filled the same way.
        val playerSearchView = convertView as? PlayerSearchView
        if (playerSearchView != null) {
            val item = getItem(position)
            playerSearchView.setPlayerName(item.player.name)
            playerSearchView.setRetrieveType(item.eRetrieveType)
        } else {
            val newView = PlayerSearchView(mContext)
            val item = getItem(position)
            newView.setPlayerName(item.player.name)
            newView.setRetrieveType(item.eRetrieveType)
            return newView
        }
        return playerSearchView
    }
}
