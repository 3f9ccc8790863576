/*
 * Contract between the score board screen and its presenter, covering loading and empty states,
 * round binding, names, players and scores. The nested helper class fills in default arguments for
 * fetchGame and requestNewRound from a bit mask.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import app.game2.Game2;
import app.game2.GamePlayer2;
import app.game2.ScrabbleRound;
import net.weltanex.belotescore.ui.custom.PenaltyChallenge;
import app.tiles2.InputMethod;
import kotlin.Pair;

public interface ScoreBoardPresenterView extends ScoreBoardState {

    abstract class ScoreBoardPresenterViewDefaults {
        /**
         * Bit 1 of mask defaults forceReload, bit 2 silent and bit 4 scrollToEnd, each to false; a
         * non-null last argument throws UnsupportedOperationException.
         */
        public static void fetchGame$default(ScoreBoardPresenterView instance, boolean forceReload, boolean silent, boolean scrollToEnd, int mask, Object defaultImpls) {
            if (defaultImpls != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchGame");
            }
            // Example: mask 5 forces forceReload and scrollToEnd to false and passes silent
            // through as given.
            instance.fetchGame((mask & 1) != 0 ? false : forceReload, (mask & 2) != 0 ? false : silent, (mask & 4) != 0 ? false : scrollToEnd);
        }

        public static void requestNewRound$default(ScoreBoardPresenterView instance, InputMethod inputMethod, int position, int mask, Object defaultImpls) {
            if (defaultImpls != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestNewRound");
            }
            // Only bit 2 of mask is read: mask 2 with position 7 calls
            // requestNewRound(inputMethod, -1), while mask 0 keeps 7.
            instance.requestNewRound(inputMethod, (mask & 2) != 0 ? -1 : position);
        }
    }

    boolean canUndo(Game2 game2);

    void bindRound(Game2 game2, PenaltyChallenge penaltyChallenge);

    void fetchGame(boolean forceReload, boolean silent, boolean scrollToEnd);

    boolean isCameraSupported();

    void requestNewRound(InputMethod inputMethod, int position);

    void showEmptyState();

    void showLoading();

    void showNames(String[] names, Pair<GamePlayer2, ScrabbleRound> positions);

    void showPlayers(ScrabbleRound scrabbleRound);

    void showPoints(GamePlayer2 gamePlayer2, Integer challengeResult);

    void showRound(Game2 game2);

    void showScore(int position, int points, GamePlayer2 playerLeft);

    void updateScore(ScrabbleRound sbRound, int playerId, int points, GamePlayer2 challenge);
}
