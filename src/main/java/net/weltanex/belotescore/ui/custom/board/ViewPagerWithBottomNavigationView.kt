/*
 * Stacks a pager above a bottom navigation bar and keeps the two in step through an array of
 * pairs, each holding a page position and a menu item id. setAdapter must run first. It stores the
 * pairs, inflates the menu, attaches the adapter and routes item taps to the matching page.
 * setPosition goes the other way: it moves the pager and selects the item for a position. Calling
 * it before setAdapter throws, because the pair array is lateinit.
 */
package net.weltanex.belotescore.ui.custom.board

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScoreBoardNavigationBinding
import com.google.android.material.bottomnavigation.BottomNavigationView

class ViewPagerWithBottomNavigationView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
        ) : LinearLayoutCompat(context, attrs, defStyle) {
    private val binding = ScoreBoardNavigationBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        orientation = VERTICAL
    }

    val bottomNavigationView: BottomNavigationView
        get() = binding.scoreBoardNavigation

    fun getSelectedItemId(): Int = binding.scoreBoardNavigation.selectedItemId

    fun getSelectedPosition(): Int = binding.scoreBoardPager.currentItem

    fun setPosition(pos: Int) {
        // The pair is found by its index in the array, not by its page position. An out-of-range
        // pos gives null and changes nothing; with three pairs, pos 3 is ignored.
        navigationIds.getOrNull(pos)?.let {
            binding.scoreBoardPager.setCurrentItem(pos, true)
            binding.scoreBoardNavigation.selectedItemId = it.second.toInt()
        }
    }

    /**
     * Only setAdapter assigns this, so any earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationIds: Array<Pair<Int, Int>>

    /**
     * Joins the pages and the navigation's items (each pair: a page's position and its item's id),
     * as the scoreboard joins its own pager and bottom navigation.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>, menuResId: Int, ids: Array<Pair<Int, Int>>) {
        navigationIds = ids
        binding.scoreBoardNavigation.inflateMenu(menuResId)
        binding.scoreBoardPager.adapter = adapter
        // If no pair matches the item id, the page stays put, yet returning true still shows the
        // item as selected.
        binding.scoreBoardNavigation.setOnItemSelectedListener { item ->
            ids.firstOrNull { it.second == item.itemId }?.let { binding.scoreBoardPager.setCurrentItem(it.first, true) }
            true
        }
    }
}
