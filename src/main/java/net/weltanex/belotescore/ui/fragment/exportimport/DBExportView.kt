/*
 * Shows the export pages in a pager with tabs, inflating its layout into itself and pairing each
 * tab with its page.
 */
package net.weltanex.belotescore.ui.fragment.exportimport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import app.adapters.DbExportPagerAdapter
import app.ui.binding.DbExportBinding2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class DBExportView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: DbExportBinding2
    init {
        binding = DbExportBinding2.inflate(LayoutInflater.from(context), this)
        // The cast throws unless the view is built with a FragmentActivity context, as
        // DBExportFragment does with requireActivity(); each tab's title comes from the adapter's
        // title resource for that position.
        val pagerAdapter = DbExportPagerAdapter(this.context as FragmentActivity)
        binding.pager.adapter = pagerAdapter
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager)
            { tab: TabLayout.Tab, position: Int ->
                tab.setText(resources.getString(pagerAdapter.getTitleRes(position))) }.attach()
    }
}
