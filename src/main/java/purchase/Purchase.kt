package purchase

/**
 * A purchase as the app sees it, whichever store made it.
 */
interface Purchase {
    /** The ids of the products bought. */
    val products: List<String>

    /** The store's token, needed to acknowledge or consume the purchase. */
    val purchaseToken: String

    val isAcknowledged: Boolean
}
