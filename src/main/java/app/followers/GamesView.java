package app.followers;

import java.util.List;

import app.view.BoardView;

public interface GamesView extends BoardView {

    public void hideProgress();

    public void showProgress();

    /**
     * Takes a raw List, so the element type is not checked here.
     */
    public void showGames(List games);

    public void onRetry();
}
