/*
 * Shows purchasable products in a list, with separate loading and failure panes. showProducts
 * sorts the items by sortKey, hands them to a BillingAdapter and makes the list the only visible
 * pane. showEmptyMessage makes the failure pane the only visible one instead. The adapter is built
 * from the injected BillingProduct while the view is being constructed.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ads.billing.BillingProduct
import app.adapters.BillingAdapter
import app.ui.binding.CustomPurchaseAProductBinding
import javax.inject.Inject
import purchase.BillingItem

class PurchaseAProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PurchaseAProductViewBase(context, attrs, defStyleAttr) {

    /**
     * Read in the init block to build the adapter, so it must already be populated by then.
     * Reading a lateinit property before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var billingClientLifecycle: BillingProduct

    private val binding = CustomPurchaseAProductBinding.inflate(LayoutInflater.from(context), this)
    private val adapter: BillingAdapter

    init {
        orientation = VERTICAL
        // The list's size does not depend on its contents here, so item changes skip a relayout of
        // the RecyclerView itself.
        binding.skus.setHasFixedSize(true)
        adapter = BillingAdapter(billingClientLifecycle)
        binding.skus.adapter = adapter
    }

    fun showProducts(skuList: List<BillingItem>) {
        binding.skus.visibility = VISIBLE
        binding.loadingContainer.visibility = GONE
        binding.loadingFailure.visibility = GONE

        // Sorts ascending by sortKey into a new ArrayList. The caller's list is left unchanged.
        adapter.setItems(
            ArrayList(
                skuList.sortedWith(ProductComparator())
            )
        )
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the failure pane and hides both the list and the loading pane.
     */
    fun showEmptyMessage() {
        binding.skus.visibility = GONE
        binding.loadingContainer.visibility = GONE
        binding.loadingFailure.visibility = VISIBLE
    }

    fun setIncentiveMessage(id: Int) {
        binding.message2.setText(id)
    }

    /**
     * Orders items by sortKey in ascending order using compareValues.
     */
    class ProductComparator : Comparator<BillingItem> {
        override fun compare(o1: BillingItem, o2: BillingItem): Int =
            compareValues(o1.sortKey(), o2.sortKey())
    }
}
