package app.followers;

import net.weltanex.belotescore.data.models.GamesObserver;

import app.view.BasePresenter;

/**
 * Adds refreshing and registering a GamesObserver to the base presenter contract.
 */
public interface GamesPresenter extends BasePresenter {

    public void refresh();

    public void registerObserver(GamesObserver observer);
}
