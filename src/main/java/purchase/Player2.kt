/*
 * Adapts a Google Play Billing purchase to the app's store-neutral Purchase, reading each property
 * from the wrapped object on every access.
 */
package purchase

/**
 * A purchase made through Google Play Billing.
 */
class Player2(private val purchase: com.android.billingclient.api.Purchase) : Purchase {

    override val products: List<String>
        get() = purchase.products

    override val purchaseToken: String
        get() = purchase.purchaseToken

    override val isAcknowledged: Boolean
        get() = purchase.isAcknowledged
}
