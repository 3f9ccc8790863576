/*
 * Shows a fixed array of letter counts, one per row. The array is set at construction and never
 * replaced, so the row count stays the same for the adapter's life.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tiles2.LetterCount
import app.ui.binding.LanguageTileDetailsBinding
import app.ui.holder.TileCountViewHolder

class TileAdapter(
    private val tiles: Array<LetterCount>
): RecyclerView.Adapter<TileCountViewHolder>() {

    override fun onBindViewHolder(holder: TileCountViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    fun bindHolder(holder: TileCountViewHolder, position: Int) {
        // getOrNull leaves the holder unbound for a position outside the array instead of
        // throwing.
        tiles.getOrNull(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileCountViewHolder {
        // There is a single view type, so viewType is ignored.
        return TileCountViewHolder(
            LanguageTileDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun getItemCount(): Int = tiles.size
}
