/*
 * Abstract base screen that lists purchasable products for the ids a subclass supplies in skuIds,
 * with the subclass's title and incentive message. When the view is created it shows the title and
 * subscribes to the billing product map, so every emitted map is turned into BillingItem rows in
 * adsView. On each resume, a GameManagementHost activity decides the path: with purchases enabled
 * the presenter is asked to load skuIds, otherwise the empty message is shown and the host is told
 * the purchase view was shown. The fragment acts as its own LobbyView and hands back the injected
 * presenter.
 */
package net.weltanex.belotescore.ui.fragment.removeads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.ads.billing.BillingProduct
import app.ui.binding.FragmentRemoveAdsBinding
import iap.LobbyView
import iap.PlayerSearchContract
import javax.inject.Inject
import purchase.BillingItem
import purchase.ProductInfo
import app.view.BasePresenter
import net.weltanex.belotescore.base.ABaseFragment
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementHost
import app.util2.showMessage

abstract class IAPFragment : ABaseFragment<FragmentRemoveAdsBinding, LobbyView>(), LobbyView {

    @Inject
    lateinit var presenter: PlayerSearchContract

    @Inject
    lateinit var billingClientLifecycle: BillingProduct

    abstract val skuIds: List<String>

    @get:StringRes
    abstract val titleRes: Int

    @get:StringRes
    abstract val incentiveMessageRes: Int

    override fun resetPurchaseView() {
        // When the view is gone the binding is null, and the call does nothing.
        binding?.adsView?.showEmptyMessage()
    }

    override fun createPresenter(): BasePresenter {
        return presenter
    }

    open fun showSkuList(skuList: List<BillingItem>) {
        binding?.adsView?.showProducts(skuList)
    }

    override fun createViewModel(): LobbyView {
        return this
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRemoveAdsBinding {
        return FragmentRemoveAdsBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        (activity as? GameManagementHost)?.let {
            if (it.isPurchaseEnabled) {
                presenter.loadSkus(requireActivity(), skuIds)
            } else {
                resetPurchaseView()
                it.setPurchaseViewShown(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMessage(titleRes)
        // The subscription is bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed, and each new map replaces the list on screen.
        billingClientLifecycle.skuDetails.observe(viewLifecycleOwner) { skuMap -> onSkuMapChanged(skuMap) }
        binding?.adsView?.setIncentiveMessage(incentiveMessageRes)
    }

    private fun onSkuMapChanged(skuMap: Map<String, ProductInfo>) {
        // Keys are dropped and one BillingItem is made per entry, in the map's iteration order; a
        // map with two product ids gives a two-row list.
        showSkuList(skuMap.values.map { BillingItem(it) })
    }
}
