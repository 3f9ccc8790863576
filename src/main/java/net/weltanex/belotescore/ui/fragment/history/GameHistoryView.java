/*
 * Contract between the game history screen and its presenter: loading games by id, showing one
 * game with its players and timer mode, and offering actions on a game.
 */
package net.weltanex.belotescore.ui.fragment.history;

import kotlin.Pair;

import java.util.List;

import app.game2.Game2;
import app.tiles2.TimerMode;
import app.view.BasePresenter;

import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.GamePlayer;

public interface GameHistoryView extends BasePresenter {

    Pair<Game, List<GamePlayer>> provideGamesSource(Game2 current);

    void loadGames(int gameId, boolean openGame);

    void showGame(
            Game game,
            List<GamePlayer> players,
            TimerMode timerMode
    );

    void showGameActions(Game game);

    public static abstract class GameHistoryViewDefaults {

        public static void loadGames(GameHistoryView gameHistoryView, int gameId, boolean openGame, int flags, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadGames");
            }
            // Bit 1 restores gameId to 0 and bit 2 restores openGame to false, so flags 3 turns
            // any call into loadGames(0, false).
            if ((flags & 1) != 0) {
                gameId = 0;
            }
            if ((flags & 2) != 0) {
                openGame = false;
            }
            gameHistoryView.loadGames(gameId, openGame);
        }
    }
}
