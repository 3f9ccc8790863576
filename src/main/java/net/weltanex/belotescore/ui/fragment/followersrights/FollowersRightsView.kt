/*
 * Custom FrameLayout that holds the follower list, a loading indicator, an empty-state message and
 * an error message, all inflated from CustomFollowersRightsBinding. Row actions from the adapter
 * are forwarded to onRevokeFollowerRights, which the owner assigns. showObservers and showError
 * end the loading state by switching to the list, the empty message or the error message.
 */
package net.weltanex.belotescore.ui.fragment.followersrights

import app.adapters.ObserverAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding.CustomFollowersRightsBinding
import app.util2.appear
import app.util2.disappear
import net.weltanex.belotescore.data.models.GamesObserver

class FollowersRightsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    /**
     * Stays null until the owner assigns it; while it is null, revoke taps from the adapter do
     * nothing.
     */
    var onRevokeFollowerRights: ((GamesObserver) -> Unit)? = null

    private val binding: CustomFollowersRightsBinding
    /**
     * The lambda reads the property at tap time, so a handler assigned after construction is still
     * used.
     */
    private val adapter = ObserverAdapter { gameObserverPair: GamesObserver ->
        onRevokeFollowerRights?.invoke(gameObserverPair)
    }

    init {
        // Inflate view
        val inflater = LayoutInflater.from(context)
        // Inflates with this layout as parent, so the bound views become children of this
        // FrameLayout.
        binding = CustomFollowersRightsBinding.inflate(inflater, this)

        // Initialize followers rights adapter
        binding.followersRights.adapter = adapter
    }

    fun showObservers(gamesObservers: List<GamesObserver>) {
        binding.loading.disappear(android.R.integer.config_shortAnimTime)
        // For an empty list the container is hidden at once and the no-items text fades in; the
        // adapter's old rows are left as they were.
        if (gamesObservers.isEmpty()) {
            binding.followersRightsContainer.visibility = View.GONE
            binding.noItemsToDisplay.appear(android.R.integer.config_shortAnimTime) as TextView
        } else {
            binding.followersRightsContainer.appear(android.R.integer.config_shortAnimTime)
            // Replaces the adapter contents completely: 3 old rows and 2 new observers leave
            // exactly 2 rows, and then every row is redrawn.
            adapter.observers.clear()
            adapter.observers.addAll(gamesObservers)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Only hides loading and shows the error view; the list and empty-state views keep their
     * current visibility.
     */
    fun showError() {
        binding.loading.disappear(android.R.integer.config_shortAnimTime)
        binding.error.appear(android.R.integer.config_shortAnimTime)
    }
}
