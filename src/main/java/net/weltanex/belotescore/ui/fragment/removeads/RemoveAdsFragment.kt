/*
 * Remove-ads screen on IAPFragment that supplies the no-ads product ids, title and incentive
 * message, which the base class uses to load, label and list those products.
 */
package net.weltanex.belotescore.ui.fragment.removeads

import androidx.annotation.StringRes
import dagger.hilt.android.AndroidEntryPoint
import net.weltanex.scrabbleassistant.R
import injection.ProductIds

@AndroidEntryPoint(IAPFragment::class)
class RemoveAdsFragment : Hilt_RemoveAdsFragment() {

    /**
     * The ids are copied into a list once, when the fragment is constructed.
     */
    override val skuIds: List<String> = ProductIds.noAdsOptions.toList()

    @get:StringRes
    override val titleRes: Int
        get() = R.string.menu_remove_ads

    override val incentiveMessageRes: Int
        get() = R.string.remove_ads_incentive_message_2

    companion object {
        fun create(): RemoveAdsFragment {
            return RemoveAdsFragment()
        }
    }
}
