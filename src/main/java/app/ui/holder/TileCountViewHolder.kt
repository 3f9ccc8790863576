/*
 * Row of a language's tile set. It shows a tile's letter and point value on a tile view and its
 * count after an "x", so a count of 9 reads "x9".
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.tiles2.LetterCount
import app.ui.binding.LanguageTileDetailsBinding

class TileCountViewHolder(private val binding: LanguageTileDetailsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: LetterCount) {
        binding.tileView.letterView.text = item.letter
        binding.tileView.valueView.text = java.lang.String.valueOf(item.points)
        binding.letterCount.text = "x" + item.count
    }
}
