/*
 * Fixes a ViewPager2 fragment pager at two pages. Subclasses supply the fragment for each page
 * through createFragment.
 */
package app.adapters

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class TwoPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    
    override fun getItemCount(): Int {
        return NUM_PAGES
    }

    
    companion object {
        private const val NUM_PAGES = 2
    }
}
