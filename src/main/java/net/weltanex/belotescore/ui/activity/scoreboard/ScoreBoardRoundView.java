package net.weltanex.belotescore.ui.activity.scoreboard;

import java.util.List;
import java.util.Map;

import app.game.controller.GameListener;
import app.game2.Game2;
import app.game2.GamePlayer2;
import app.game2.ScrabbleRound;
import net.weltanex.belotescore.data.models.Game;
import app.tiles2.InputMethod;
import tuples.Pair;

public interface ScoreBoardRoundView extends ScoreBoardView, GameListener {
    void clearRounds();

    void onModifyRound(Game2 game2, ScrabbleRound sbRound, GamePlayer2 penaltyPlayer, List penalty);

    void removeRound(Game2 game2);

    void replaceRound(InputMethod inputMethod, Game2 game2, GamePlayer2 knocker, List challenges);

    void showDialog(Pair dialog);

    void showGame(Game game);

    void showNewRound(InputMethod inputMethod, List challenges);

    void showRounds(List list);

    void showSummary(Map points, Pair winner);

    void updateGame(Game game, boolean isPrivate, boolean mayEditSettings, boolean isClone);

    public abstract class ScoreBoardRoundViewDefaults {

        /**
         * Only bit 8, the fourth argument, is checked. When it is set, the list is passed as null,
         * so mask 8 gives onModifyRound(game2, sbRound, challenge, null). Other bits are ignored,
         * and a non-null obj throws.
         */
        public static void onModifyRound$default(ScoreBoardRoundView instance, Game2 game2, ScrabbleRound sbRound, GamePlayer2 challenge, List list, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onModifyRound");
            }
            instance.onModifyRound(game2, sbRound, challenge, (mask & 8) != 0 ? null : list);
        }
    }
}
