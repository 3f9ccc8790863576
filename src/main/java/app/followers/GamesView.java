package app.followers;

import java.util.List;

import net.weltanex.belotescore.data.models.GamesObserver;

import app.view.BoardView;

public interface GamesView extends BoardView {

    public void onRevokeFailed();

    public void onAccessRevoked();

    /**
     * The followers and the rights each was given (rows of games_observer).
     */
    public void showGames(List<GamesObserver> games);

    public void onLoadFailed();
}
