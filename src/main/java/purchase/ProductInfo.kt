package purchase

import com.android.billingclient.api.ProductDetails

/**
 * A product as the store offers it. [price] is the formatted one-time price, null when the product
 * has no one-time offer; [details] is what a purchase of it is launched with.
 */
data class ProductInfo(
    val productId: String,
    val details: ProductDetails,
    val price: String?,
    val title: String,
    val description: String
)
