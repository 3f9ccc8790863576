package scroll

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Asks for the next page when the list is scrolled near its end. Pages count from 0, the page the
 * list starts with, so the first call asks for page 1. A page is asked for once, until the list
 * has grown; when the list shrinks (it was reloaded) counting starts again from page 0.
 */
abstract class EndlessScrollListener(private val layoutManager: StaggeredGridLayoutManager?) :
    RecyclerView.OnScrollListener() {

    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = layoutManager ?: return
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition =
            layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: return
        // Items left below the last visible one before the next page is asked for.
        val visibleThreshold = VISIBLE_THRESHOLD_ROWS * layoutManager.spanCount

        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, recyclerView)
            loading = true
        }
    }

    companion object {
        private const val VISIBLE_THRESHOLD_ROWS = 5
    }
}
