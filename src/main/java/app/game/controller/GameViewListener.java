/*
 * View callbacks for a game room: text messages and game updates, with a firstLoad flag.
 * DefaultImpls supplies the default-argument form of onGame.
 */
package app.game.controller;

import app.view.BoardView;
import net.weltanex.belotescore.data.firestore.FSGame;

public interface GameViewListener extends BoardView {

    void onMessage(String message);

    void onGame(FSGame game, boolean firstLoad);

    abstract class DefaultImpls {

        /**
         * Calls onGame, using false for firstLoad when bit 2 of mask is set.
         */
        public static void onGame$default(GameViewListener listener, FSGame game, boolean firstLoad, int mask, Object handler) {
            // A non-null handler is rejected with UnsupportedOperationException.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onGame");
            }
            // For example, mask 2 with firstLoad true passes false, and mask 0 passes true
            // through.
            listener.onGame(game, (mask & 2) != 0 ? false : firstLoad);
        }
    }

}
