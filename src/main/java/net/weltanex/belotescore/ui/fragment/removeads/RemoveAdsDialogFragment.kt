/*
 * Dialog that offers the remove-ads products. onCreateDialog builds a picture dialog around a
 * PurchaseAProductView, then subscribes to the billing product map and the purchase status with
 * the fragment as owner. It then requests the noAdsOptions ids and returns the dialog. Each
 * product map becomes BillingItem rows in dialogView, and a false purchase status closes the
 * dialog. The fragment serves as its own LobbyView for the injected presenter.
 */
package net.weltanex.belotescore.ui.fragment.removeads

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.Observer
import app.ads.billing.BillingProduct
import dagger.hilt.android.AndroidEntryPoint
import iap.LobbyView
import iap.PlayerSearchContract
import javax.inject.Inject
import purchase.BillingItem
import purchase.ProductInfo
import app.view.BasePresenter
import net.weltanex.belotescore.base.ABaseDialogWithHeaderFragment as BaseDialogFragment
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.belotescore.ui.custom.PurchaseAProductView
import net.weltanex.scrabbleassistant.R
import injection.ProductIds
import app.game.ScorePurchaseStatusManager

@AndroidEntryPoint(BaseDialogFragment::class)
class RemoveAdsDialogFragment : Hilt_RemoveAdsDialogFragment<PurchaseAProductView, LobbyView>(), LobbyView {

    @Inject
    lateinit var presenter: PlayerSearchContract

    @Inject
    lateinit var billingClientLifecycle: BillingProduct

    @Inject
    lateinit var scorePurchaseStatusManager: ScorePurchaseStatusManager
    private lateinit var builder: PictureDialogBuilder
    /**
     * This is assigned only in onCreateDialog. Calling resetPurchaseView or showSkuList before
     * then throws UninitializedPropertyAccessException.
     */
    protected lateinit var dialogView: PurchaseAProductView

    /**
     * Both observers are kept in fields so that onDestroy can remove the same instances it
     * registered.
     */
    private val skuListObserver = Observer<Map<String, ProductInfo>> { skuMap -> onSkuMapChanged(skuMap) }
    private val purchaseStatusObserver = Observer<Boolean> { purchased -> dismissIfNotPurchased(purchased) }

    /**
     * Called to instantiate this fragment with its dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        builder = PictureDialogBuilder(requireActivity())
        dialogView = PurchaseAProductView(requireActivity())
        builder.setViews(
            R.drawable.image_szenerie_problem, R.string.menu_remove_ads, DialogIconSize.MINI,
            dialogView
        )
        builder.enableTitleBar()
        // Registration comes after dialogView is assigned, because an emission calls showSkuList
        // on it.
        billingClientLifecycle.skuDetails.observe(this, skuListObserver)
        scorePurchaseStatusManager.purchaseStatus().observe(this, purchaseStatusObserver)

        // Load SkuDetails.
        presenter.loadSkus(requireActivity(), ProductIds.noAdsOptions.toList())
        return builder.build()
    }

    override fun resetPurchaseView() {
        dialogView.showEmptyMessage()
    }

    override fun createPresenter(): BasePresenter {
        return presenter
    }

    open fun showSkuList(skuList: List<BillingItem>) {
        dialogView.showProducts(skuList)
    }

    override fun onDestroy() {
        // This mirrors the two registrations in onCreateDialog. LiveData also drops
        // lifecycle-bound observers once their owner is destroyed.
        billingClientLifecycle.skuDetails.removeObserver(skuListObserver)
        scorePurchaseStatusManager.purchaseStatus().removeObserver(purchaseStatusObserver)
        super.onDestroy()
    }

    override fun createViewModel(): LobbyView {
        return this
    }

    private fun onSkuMapChanged(skuMap: Map<String, ProductInfo>) {
        showSkuList(skuMap.values.map { BillingItem(it) })
    }

    private fun dismissIfNotPurchased(purchased: Boolean) {
        if (!purchased) {
            // Only false dismisses the dialog, and true leaves it open. A status that is already
            // false when observed is delivered once the fragment starts, so the dialog then closes
            // at once.
            this.dismiss()
        }
    }

    companion object {

        fun create(): RemoveAdsDialogFragment {
            return RemoveAdsDialogFragment()
        }
    }
}
