package app.game.controller;

import net.weltanex.belotescore.data.models.Game;

/**
 * A GameController controls a {@link Game} instance.
 *
 */
public interface GameController {

    /**
     * Receives the events this controller emits.
     */
    void setListener(GameListener listener);

    /**
     * The game this controller drives.
     */
    void setGame(Game game);

    /**
     * Start the game controller.
     */
    void start();

    /**
     * Stop the game controller.
     */
    void stop();

}
