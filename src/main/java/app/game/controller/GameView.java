/*
 * Contract for the object that shows a game room: it takes a listener and a room id, toggles
 * progress, returns the current FSGame and can be destroyed.
 */
package app.game.controller;

import app.view.BasePresenter;
import net.weltanex.belotescore.data.firestore.FSGame;

public interface GameView extends BasePresenter {

    void setPresenter(GameViewListener listener);

    void setRoomId(String roomId);

    void showProgress();

    FSGame getGame();

    void destroy();

    void hideProgress();

}
