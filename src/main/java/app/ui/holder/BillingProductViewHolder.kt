/*
 * Binds one purchasable billing item into a cell and starts the purchase flow when its price is
 * tapped, passing the item's product identifier, type and payload to the billing object.
 */
package app.ui.holder

import app.ads.billing.BillingProduct
import app.ui.binding.RemoveAdsPurchaseCellBinding
import purchase.BillingItem
import app.util2.findAppCompatActivity

class BillingProductViewHolder(
    private val binding: RemoveAdsPurchaseCellBinding,
    private val billingClientLifecycle: BillingProduct
) : BindableViewHolder(binding.root) {

    override fun bind(item: Any?) {
        bindItem(item as BillingItem)
    }

    fun bindItem(item: BillingItem) {
        with (binding) {
            cellSkuPrice.text = item.label
            // Strips parenthesised text plus one trailing space, so "Premium (Extra) pack" becomes
            // "Premium pack".
            skuTitle.text = Regex("\\(.*?\\) ?").replace(item.title, "")
            skuSubTitle.text = item.description
            // Without details, the icon keeps its current image and a tap launches nothing.
            item.details?.let {
                noAds.setImageResource(it.iconRes)
            }
            cellSkuPrice.setOnClickListener {view ->
                val activity = (itemView.context).findAppCompatActivity()
                activity?.let {act ->
                    item.details?.let { details ->
                        billingClientLifecycle.launchPurchase(
                            act,
                            details.sku,
                            details.productType,
                            item.payload,
                            2001
                        )
                    }
                }
            }
        }
    }
}
