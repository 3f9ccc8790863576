/*
 * Donation screen built on IAPFragment that offers the donation product ids. It also watches the
 * purchase counter and shows a thank-you dialog whenever the counter differs from the value
 * recorded at view creation.
 */
package net.weltanex.belotescore.ui.fragment.removeads

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R
import injection.ProductIds
import app.game.ScorePurchaseStatusManager

@AndroidEntryPoint(IAPFragment::class)
class MakeADonationFragment : Hilt_MakeADonationFragment() {

    /**
     * Snapshot of the counter taken in onViewCreated. It is assigned only there, so every later
     * value is compared against that snapshot.
     */
    private var lastSeenValue: Int = 0

    @Inject
    lateinit var scorePurchaseStatusManager: ScorePurchaseStatusManager

    override val skuIds: List<String> = ProductIds.donationIds.toList()

    @get:StringRes
    override val titleRes: Int
        get() = R.string.menu_make_a_donation

    @get:StringRes
    override val incentiveMessageRes: Int
        get() = R.string.donation_incentive_message_2

    private fun showThanksDialog(newValue: Int?) {
        // Example: with a snapshot of 3, the value 3 delivered on subscribing shows nothing, a
        // later 4 shows the dialog, and a null always shows it.
        if (newValue == null || lastSeenValue != newValue) {
            val builder = PictureDialogBuilder(
                requireActivity(), 320
            )
            builder.setIcon(
                R.drawable.ic_heart_outlined,
                R.string.thanks,
                R.string.thanks_for_donation
            )
            builder.addButton(R.string.close)
            builder.build().show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The counter is read before observing so that the value LiveData delivers on subscription
        // matches the snapshot. A null counter keeps the previous snapshot, which is 0 the first
        // time.
        lastSeenValue = scorePurchaseStatusManager.counter.value ?: lastSeenValue
        scorePurchaseStatusManager.counter.observe(viewLifecycleOwner) { value: Int? -> showThanksDialog(value) }
    }

    companion object {
        fun create(): MakeADonationFragment {
            return MakeADonationFragment()
        }
    }
}
