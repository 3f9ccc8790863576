package app.management

import app.view.ViewPresenter
import javax.inject.Inject

/** The home screen's presenter: the tabs hold their own presenters, so it only keeps the view. */
class ManagementPresenter @Inject constructor() : ViewPresenter<ManagementView>()
