/*
 * Shows a list of players in a grid-based RecyclerView and serves as the base for concrete player
 * screens. The adapter is created with the fragment and enabled at construction. After the view
 * exists, setupRecyclerView attaches the adapter under a GridLayoutManager. showPlayers then
 * pushes each new list into the adapter. The column count comes from the screen width in dp, read
 * lazily through columnCountLazy and then divided into the width to get spanCount.
 */
package net.weltanex.belotescore.ui.fragment.players

import app.adapters.PlayerListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.PlayersBinding
import net.weltanex.belotescore.base.ABaseFragment
import net.weltanex.belotescore.data.models.Player
import app.util2.widthDp
import ui.players.PlayersScreen

abstract class AbstractPlayersFragment<View : PlayersScreen> : ABaseFragment<PlayersBinding, View>(),
    PlayersScreen {

    /**
     * Lazy so that resources are read on first use, which happens during setupRecyclerView, when
     * the fragment is attached; reading them at construction would fail.
     */
    private val columnCountLazy = lazy { computeColumnWidth(this@AbstractPlayersFragment) }
    private var adapter = PlayerListAdapter()

    init {
        adapter.setEnabled(true)
    }

    private val columnCount: Int
        get() = columnCountLazy.value

    // Number of grid columns that fit the screen width, at least one
    private val spanCount: Int
        get() = (resources.displayMetrics.widthDp.toInt() / columnCount).coerceAtLeast(1)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PlayersBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun showPlayers(players: List<Player>) {
        adapter.setPlayers(players)
    }

    private fun setupRecyclerView() {
        // With no binding, nothing is set up and the adapter stays detached.
        binding?.playersRecyclerView?.apply {
            // Example: a 640dp screen falls between 600 and 720, so the column width is 176 and
            // the span count is 640 / 176 = 3.
            layoutManager = GridLayoutManager(requireContext(), spanCount)
            setHasFixedSize(true)
            // The qualified this is needed because, inside apply, a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@AbstractPlayersFragment.adapter
        }
    }

    companion object {

        /**
         * Picks a column width from the screen width in dp. Below 600 gives 160, from 600 up to
         * below 720 gives 176, and 720 or more gives 192.
         */
        private fun computeColumnWidth(fragment: AbstractPlayersFragment<*>): Int {
            val width = fragment.resources.displayMetrics.widthDp
            return when {
                width < LARGE_SCREEN_THRESHOLD_DP -> NORMAL_COLUMN_WIDTH
                width < XLARGE_SCREEN_THRESHOLD_DP -> LARGE_COLUMN_WIDTH
                else -> XLARGE_COLUMN_WIDTH
            }
        }

        private const val LARGE_SCREEN_THRESHOLD_DP = 600f
        private const val XLARGE_SCREEN_THRESHOLD_DP = 720f
        private const val NORMAL_COLUMN_WIDTH = 160
        private const val LARGE_COLUMN_WIDTH = 176
        private const val XLARGE_COLUMN_WIDTH = 192
    }
}
