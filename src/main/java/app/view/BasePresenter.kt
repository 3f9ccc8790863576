package app.view

/**
 * Root MVP presenter contract. The screen bases (ABaseActivity, ABaseFragment and the dialog
 * bases) forward their lifecycle to it: create with the view model when the screen is created,
 * start/stop with onStart/onStop, activate/deactivate with onResume/onPause, destroy at the end.
 */
interface BasePresenter {
    fun create(params: Any?)

    fun start()

    fun activate()

    fun deactivate()

    fun stop()

    fun destroy()
}
