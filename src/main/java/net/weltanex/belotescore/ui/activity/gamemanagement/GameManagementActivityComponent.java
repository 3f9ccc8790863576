package net.weltanex.belotescore.ui.activity.gamemanagement;

import app.view.ViewPresenter;

/**
 * It has no members of its own. All behaviour comes from ViewPresenter, and this class only adds
 * the GameManagementView type.
 */
public final class GameManagementActivityComponent extends ViewPresenter implements GameManagementView {
}
