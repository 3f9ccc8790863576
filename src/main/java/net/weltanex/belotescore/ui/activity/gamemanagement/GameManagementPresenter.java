/*
 * Adds nothing but an empty injectable constructor on top of ViewPresenter.
 */
package net.weltanex.belotescore.ui.activity.gamemanagement;

import app.view.ViewPresenter;

import javax.inject.Inject;

public final class GameManagementPresenter extends ViewPresenter implements GameManagementView {
    @Inject
    public GameManagementPresenter() {
    }
}
