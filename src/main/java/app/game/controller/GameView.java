package app.game.controller;

import net.weltanex.belotescore.data.firestore.FSGame;

/**
 * The presenter is attached through setPresenter.
 */
public interface GameView {

    void setPresenter(GameViewListener listener);

    void showMessage(String message);

    void showProgress();

    FSGame getGame();

    void destroy();

    void hideProgress();

}
