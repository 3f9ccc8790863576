/*
 * Shows a page inflated from FragmentPageViewsBinding in a Hilt-injected fragment that also
 * receives SharedPreferences.
 */
package net.weltanex.belotescore.ui.fragment.rules

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentPageViewsBinding
import javax.inject.Inject

class RulesFragment : Hilt_RulesFragment<FragmentPageViewsBinding>() {

    //region COMPONENT INSTANCE FIELDS
    @Inject
    lateinit var preferences: SharedPreferences
    //endregion

    //region FACTORIES
    companion object {
        /**
         * Each call returns a new fragment and sets no arguments bundle.
         */
        fun create(): RulesFragment {
            return RulesFragment()
        }
    }
    //endregion

    //region LIFECYCLE
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPageViewsBinding {
        // Passes false for attaching because the fragment manager adds the returned root view to
        // the container itself.
        return FragmentPageViewsBinding.inflate(inflater, container, false)
    }
    //endregion
}
