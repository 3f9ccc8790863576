package lobby

import app.view.BasePresenter

/** The presenter of the dialog that adds games to those followed. */
interface PlayerSearchContract : BasePresenter {
    /** Asks the owners of the games with these codes to let this user (shown as nickname) follow them. */
    fun sendRequest(accessCodes: List<String>, nickname: String, followBackOwner: Boolean)
}
