/*
 * Shows billing products using the base adapter's item list. Each row holder gets the same
 * BillingProduct that was passed to this adapter.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.RemoveAdsPurchaseCellBinding
import app.ui.holder.BillingProductViewHolder
import app.ads.billing.BillingProduct

class BillingAdapter(
    private val billingClientLifecycle: BillingProduct
): BaseListAdapter() {

    /**
     * There is only one view type. The cell is inflated with attachToRoot set to false because
     * RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingProductViewHolder {
        return BillingProductViewHolder(
            RemoveAdsPurchaseCellBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            billingClientLifecycle
        )
    }
}
