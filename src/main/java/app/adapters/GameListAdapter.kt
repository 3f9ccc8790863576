/*
 * Lists a game's rounds, one best-move cell each. The nullable items list counts as empty while it
 * is null.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.game2.ScrabbleRound
import app.ui.binding.BestMoveCellBinding
import app.ui.holder.RoundWordsViewHolder

class GameListAdapter : RecyclerView.Adapter<RoundWordsViewHolder>() {
    var items: List<ScrabbleRound>? = null

     
    override fun onBindViewHolder(holder: RoundWordsViewHolder, position: Int) {
        // get throws for a position past the end, so items must not shrink without the adapter
        // being notified.
        val item = items?.get(position)
        item?.let { holder.bind(it) }
    }

     
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoundWordsViewHolder {
        return RoundWordsViewHolder(
            BestMoveCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    
    override fun getItemCount(): Int {
        return items?.size ?: 0

    }
}
