/*
 * Keeps a four-page ViewPager2 and a bottom navigation bar in step in both directions. Choosing a
 * navigation item jumps the pager to a fixed page index without animation. Swiping the pager looks
 * up the matching item id through the adapter and selects it, and it also shows that page's title
 * as a message. onViewCreated wires the adapter, the callback and the listener, and removes the
 * follow item when the broadcast flag resource is false. The fragment serves as its own view model
 * and returns the injected presenter.
 */
package net.weltanex.belotescore.ui.fragment.gamemanagement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.viewpager2.widget.ViewPager2
import app.adapters.GameManagementPagerAdapter
import app.management.ManagementPresenter
import app.management.ManagementView
import app.ui.binding.GameManagementBinding
import app.util2.showMessage
import app.view.BasePresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.weltanex.belotescore.base.ABaseFragment
import net.weltanex.scrabbleassistant.R

@AndroidEntryPoint(ABaseFragment::class)
class GameManagementFragment : Hilt_GameManagementFragment<GameManagementBinding, ManagementView>(),
    ManagementView {
    companion object {
        fun newInstance(): GameManagementFragment {
            return GameManagementFragment()
        }

        /**
         * Each item maps to a fixed page index: new game 0, history 1, players 2, follow 3. Every
         * item except new game also hides the soft keyboard, so opening history closes it while
         * new game leaves it open. The method returns true for any item, so even an unmatched item
         * is shown as selected.
         */
        private fun handleMenuItem(fragment: GameManagementFragment, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_new_game -> fragment.binding?.pager?.setCurrentItem(0, false)
                R.id.menu_history -> fragment.binding?.pager?.setCurrentItem(1, false)
                R.id.menu_players -> fragment.binding?.pager?.setCurrentItem(2, false)
                R.id.menu_follow -> fragment.binding?.pager?.setCurrentItem(3, false)
            }
            if (item.itemId != R.id.menu_new_game) {
                val imm = fragment.activity?.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as? InputMethodManager
                if (imm != null) {
                    // The focused view supplies the window token; with nothing focused, no hide
                    // request is made.
                    val currentFocus = fragment.activity?.currentFocus
                    if (currentFocus != null) {
                        imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
            }
            return true
        }
    }

    /**
     * Jumps straight to page 0 with no animation; before the binding exists this does nothing.
     */
    fun showFirstPage() {
        binding?.pager?.setCurrentItem(0, false)
    }

    override fun createViewModel(): ManagementView {
        return this
    }

    @Inject
    lateinit var presenter: ManagementPresenter

    override fun createPresenter(): BasePresenter {
        return presenter
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GameManagementBinding {
        return GameManagementBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create the PagerAdapter and register it
        val pagerAdapter = GameManagementPagerAdapter(
            resources,
            childFragmentManager,
            lifecycle
        )


        binding?.pager?.adapter = pagerAdapter
        // Keeps up to two pages on each side of the current one alive, so moving between
        // neighbouring pages of the four does not rebuild them.
        binding?.pager?.offscreenPageLimit = 2

        // Only the menu item is removed here; the pager keeps its pages.
        if (!resources.getBoolean(R.bool.broadcast_enable)) {
            binding?.bottomNavigation?.menu?.removeItem(R.id.menu_follow)
        }

        // Register the page change listener
        binding?.pager?.registerOnPageChangeCallback(PageChangeCallback(pagerAdapter, this))

        // Switch pages when a bottom navigation item is selected
        binding?.bottomNavigation?.setOnItemSelectedListener { item ->
            handleMenuItem(
                this, item
            )
        }
    }

    /**
     * Does the reverse of handleMenuItem. The adapter gives a menu item id for a page, or null to
     * leave the bar alone, and a title resource that is shown as a message when present. If
     * selecting the item calls the navigation listener again, that listener sets the pager to the
     * page already shown, so the two do not keep calling each other.
     */
    private class PageChangeCallback(
        private val pagerAdapter: GameManagementPagerAdapter,
        private val fragment: GameManagementFragment
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pagerAdapter[position]?.let {
                fragment.binding?.bottomNavigation?.selectedItemId = it
            }

            pagerAdapter.getTabTitleRes(position)?.let {
                fragment.showMessage(it)
            }
        }
    }
}
