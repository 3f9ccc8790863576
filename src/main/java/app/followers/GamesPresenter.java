package app.followers;

import net.weltanex.belotescore.data.models.GamesObserver;

import app.view.BasePresenter;

/**
 * Adds refreshing and revoking a GamesObserver's access to the base presenter contract.
 */
public interface GamesPresenter extends BasePresenter {

    public void refresh();

    public void revokeAccess(GamesObserver observer);
}
