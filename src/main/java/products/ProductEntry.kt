package products

import androidx.annotation.DrawableRes
import purchase.ProductType

/**
 * One in-app product the app sells: its store id, the icon shown beside it and how it is sold.
 */
data class ProductEntry(
    val sku: String,
    @DrawableRes val iconRes: Int,
    val productType: ProductType
)
