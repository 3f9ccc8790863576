/*
 * Fragment that lists promoted apps in a recycler view. On view creation it shows the title
 * message and builds a TrackingAdapter from the billing valuation strategy and the analytics
 * logger. It then attaches the adapter and fills it with the promoted apps for the current
 * context.
 */
package net.weltanex.belotescore.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.billing.BillingProduct
import app.adapters.TrackingAdapter
import app.game.GameAnalyticsLogger
import app.tiles2.Promotions
import app.ui.binding.FragmentScorePromoteBinding
import app.util2.showMessage
import javax.inject.Inject
import net.weltanex.scrabbleassistant.R

class ScorePromoteFragment : Hilt_ScorePromoteFragment<FragmentScorePromoteBinding>() {

    companion object {
        fun create() = ScorePromoteFragment()
    }

    @Inject
    lateinit var billingClientLifecycle: BillingProduct

    @Inject
    lateinit var trackingManager: GameAnalyticsLogger

    private lateinit var scoreAppPromoteAdapter: TrackingAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentScorePromoteBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMessage(R.string.more_score)
        scoreAppPromoteAdapter =
            TrackingAdapter(billingClientLifecycle.valuationStrategy(), trackingManager)
        // Attached before items are set; if the binding is null the adapter is still filled but is
        // not attached to any view.
        binding?.appPromoteRecyclerView?.adapter = scoreAppPromoteAdapter
        scoreAppPromoteAdapter.setItems(
            Promotions.promotedApps(requireContext()).toMutableList()
        )
    }

}
