/*
 * Pager whose pages are keyed by the titles in a string-array resource. Each position's title is
 * looked up in the GameManagementTabs maps to get its fragment, title, icon and menu item id.
 * Lookups other than the fragment return null for a title with no entry.
 */
package app.adapters

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.weltanex.scrabbleassistant.R

class GameManagementPagerAdapter(
    resources: Resources,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    private val tabTitles: Array<String> = resources.getStringArray(R.array.game_management_tabs)

    /**
     * The !! throws if a title has no fragment factory, so the resource array and the factory map
     * must list the same titles.
     */
    override fun createFragment(position: Int): Fragment = GameManagementTabs
        .getFragmentFactories()[tabTitles[position]]!!.invoke()

    @StringRes
    fun getTabTitleRes(position: Int): Int? = GameManagementTabs.getTitleResources()[tabTitles[position]]

    @DrawableRes
    fun getTabIconRes(position: Int): Int? = GameManagementTabs.getIconResources()[tabTitles[position]]

    /** The bottom navigation item of the page. */
    operator fun get(position: Int): Int? = GameManagementTabs.getMenuItemIds()[tabTitles[position]]

    override fun getItemCount(): Int = tabTitles.size
}
