/*
 * Backs a two-page ViewPager2. Page 0 is the export action screen and every other position is the
 * list of previous exports. getTitleRes must keep the same position mapping so that tab titles
 * match their pages.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import net.weltanex.belotescore.ui.fragment.exportimport.DBExportActionFragment
import net.weltanex.belotescore.ui.fragment.exportimport.DBPreviousExportsFragment
import net.weltanex.scrabbleassistant.R
import androidx.viewpager2.adapter.FragmentStateAdapter

class DbExportPagerAdapter(fa: FragmentActivity): FragmentStateAdapter(fa) {
    /**
     * The count is fixed at two, while createFragment and getTitleRes treat any position other
     * than 0 as the second page.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = if (position == 0) {
        DBExportActionFragment.create()
    } else {
        DBPreviousExportsFragment.newInstance()
    }

    fun getTitleRes(position: Int) = if (position == 0) {
        R.string.export
    } else {
        R.string.previous_exports
    }
}
