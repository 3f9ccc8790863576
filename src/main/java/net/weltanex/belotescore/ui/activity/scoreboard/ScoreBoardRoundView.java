/*
 * View contract for round-level updates on the score board: clearing, showing, replacing and
 * removing rounds, plus dialogs, summaries and game details. It also receives GameListener
 * callbacks, and its nested helper fills a default for the last argument of onModifyRound.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import java.util.List;
import java.util.Map;

import app.game.controller.GameListener;
import app.game2.Game2;
import app.game2.GamePlayer2;
import app.game2.ScrabbleRound;
import net.weltanex.belotescore.data.models.Game;
import app.tiles2.InputMethod;
import kotlin.Pair;

public interface ScoreBoardRoundView extends ScoreBoardView, GameListener {
    void clearRounds();

    void onModifyRound(Game2 game2, ScrabbleRound sbRound, GamePlayer2 penaltyPlayer, List<GamePlayer2> penalty);

    void removeRound(Game2 game2);

    void replaceRound(InputMethod inputMethod, Game2 game2, GamePlayer2 knocker, List<GamePlayer2> challenges);

    void showDialog(Pair<GamePlayer2, ScrabbleRound> dialog);

    void showGame(Game game);

    void showNewRound(InputMethod inputMethod, List<GamePlayer2> challenges);

    void showRounds(List<GamePlayer2> list);

    void showSummary(Map<String, Boolean> points, Pair<GamePlayer2, ScrabbleRound> winner);

    void updateGame(Game game, boolean isPrivate, boolean mayEditSettings, boolean isClone);

    public abstract class ScoreBoardRoundViewDefaults {

        public static void onModifyRound$default(ScoreBoardRoundView instance, Game2 game2, ScrabbleRound sbRound, GamePlayer2 challenge, List<GamePlayer2> list, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onModifyRound");
            }
            // Only bit 8 of mask is read, and when it is set the list passed on is null whatever
            // was given. For example, mask 8 with a two-player list still calls onModifyRound with
            // null. A non-null obj throws instead.
            instance.onModifyRound(game2, sbRound, challenge, (mask & 8) != 0 ? null : list);
        }
    }
}
