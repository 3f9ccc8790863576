/*
 * Shows a promoted app with its title, subtitle and logo. On tap it logs the click and opens the
 * store page for the package that item.packageFor(label) returns.
 */
package app.ui.holder

import app.game.GameAnalyticsLogger
import app.ui.binding.CellScoreAppPromoteBinding
import app.store.AppStoreUtils
import app.tiles2.ScoreApp2

class OptionViewHolder(
    private val binding: CellScoreAppPromoteBinding,
    private val label: String?,
    private val trackingManager: GameAnalyticsLogger
): BindableViewHolder(binding.root) {

    private var selectedItem: ScoreApp2? = null

    init {
        binding.scoreAppContainer.setOnClickListener {
            // Taps before the first bind find no item and do nothing.
            selectedItem?.let { item ->
                trackingManager.logPromoteClick(item.packageFor(label))
                AppStoreUtils.openStorePage(itemView.context, item.packageFor(label))
            }
        }
    }

    override fun bind(item: Any?) {
        // The cast fails on anything other than a non-null ScoreApp2.
        bindItem(item as ScoreApp2)
    }

    fun bindItem(item: ScoreApp2) {
        selectedItem = item
        binding.appTitle.text = itemView.context.getString(item.titleRes)
        binding.appSubtitle.text = itemView.context.getString(item.subtitleRes)
        binding.appLogo.setImageResource(item.iconRes)
    }
}
