package purchase

import catalog.ProductCatalog
import products.ProductEntry

/**
 * One row of a product list: a product the store offers, with the app's own entry for it.
 */
class BillingItem(private val product: ProductInfo) {

    /** The price, as the store formats it. */
    val label: String?
        get() = product.price

    val title: String
        get() = product.title

    val description: String
        get() = product.description

    /** The app's entry (store id, icon, how it is sold), null for a product the app does not sell. */
    val details: ProductEntry?
        get() = ProductCatalog.find(product.productId)

    /** What a purchase of the product is launched with. */
    val payload: Any
        get() = product.details

    /**
     * Rows sort by price, cheapest first; a product without a one-time price has none.
     */
    fun sortKey(): Long? = product.details.oneTimePurchaseOfferDetails?.priceAmountMicros
}
