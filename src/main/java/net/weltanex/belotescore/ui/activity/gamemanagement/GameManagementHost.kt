package net.weltanex.belotescore.ui.activity.gamemanagement

/**
 * What the purchase screens (remove ads, donations) ask of the activity that hosts them.
 */
interface GameManagementHost {
    /**
     * Whether products can be bought here; when not, the screens load no product and show that
     * none is offered.
     */
    val isPurchaseEnabled: Boolean

    /**
     * Called when a purchase screen has shown that no product is offered.
     */
    fun setPurchaseViewShown(shown: Boolean)
}
