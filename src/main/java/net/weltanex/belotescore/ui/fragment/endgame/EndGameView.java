/*
 * Declares the end-of-game callbacks: onEndGame takes the game, per-player tiles, scores and a
 * flag, and returns a Boolean and Integer pair; onScoresSaved takes the game and the letter
 * counts.
 */
package net.weltanex.belotescore.ui.fragment.endgame;

import kotlin.Pair;

import app.jallalor.PlayerScore;
import app.jallalor.PlayerTiles;
import app.tiles2.LetterCount;

import java.util.List;

import app.view.BasePresenter;

import net.weltanex.belotescore.data.models.Game;

public interface EndGameView extends BasePresenter {

    abstract class DefaultImpls {
        // Bit 3 of the mask marks the last flag as omitted, so it falls back to false.
        public static Pair<Boolean, Integer> onEndGame$default(EndGameView endGameView, Game game, List<PlayerTiles> list, List<PlayerScore> list2, boolean z, int i, Object obj) {
            // A non-null last argument marks a super call, which this bridge rejects.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onEndGame");
            }
            // For example, mask 8 passes false, and mask 0 passes the caller's z unchanged.
            if ((i & 8) != 0) {
                z = false;
            }
            return endGameView.onEndGame(game, list, list2, z);
        }
    }

    Pair<Boolean, Integer> onEndGame(Game game, List<PlayerTiles> list, List<PlayerScore> list2, boolean z);

    void onScoresSaved(Game game, List<LetterCount> list);
}
