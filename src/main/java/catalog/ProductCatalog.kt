package catalog

import products.ProductEntry

/**
 * The in-app products the app sells, by store id, as handed to billing when the app starts.
 */
object ProductCatalog {

    private val entries = mutableMapOf<String, ProductEntry>()

    fun register(products: List<ProductEntry>) {
        products.forEach { entries[it.sku] = it }
    }

    /**
     * Null for an id the app does not sell (for example a product of an older version).
     */
    fun find(productId: String): ProductEntry? = entries[productId]
}
