/*
 * Builds each row as an OptionViewHolder over a promotion cell layout, handing it the language,
 * which may be null, and the analytics logger; everything else comes from BaseListAdapter.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.game.GameAnalyticsLogger
import app.ui.binding.CellScoreAppPromoteBinding
import app.ui.holder.OptionViewHolder

class TrackingAdapter(
    private val language: String?,
    private val trackingManager: GameAnalyticsLogger
) : BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CellScoreAppPromoteBinding.inflate(inflater, parent, false)
        return OptionViewHolder(binding, language, trackingManager)
    }
}
