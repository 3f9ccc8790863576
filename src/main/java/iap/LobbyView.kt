package iap

import app.view.BoardView

/**
 * The view of a screen that offers in-app products (remove ads, donations).
 */
interface LobbyView : BoardView {
    /**
     * Shows that no product is offered.
     */
    fun resetPurchaseView()
}
