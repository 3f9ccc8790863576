package net.weltanex.belotescore.ui.fragment.newround;

import java.util.List;

import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.GamePlayer;

import app.jallalor.Orientation;
import app.jallalor.TurnInput;
import app.tiles2.RoundType;
import app.view.BasePresenter;

public interface NewRoundView extends BasePresenter {

    void setGame(Game game);

    List getPlayers();

    void clearRound();

    void addRound(
            Game game,
            GamePlayer lastPlayer,
            RoundType roundType,
            Orientation orientation,
            List scores,
            List mergeCoteMulti,
            boolean isOuverte,
            Integer scoreOuverte,
            Long gameId
    );

    void updateRound(Game game, GamePlayer player, TurnInput round, List tiles);

    void showPlayers(List value);

    public static abstract class NewRoundViewDefaults {

        /**
         * Bits 16, 32, 64, 128 and 256 reset scores, mergeCoteMulti, isOuverte (to false),
         * scoreOuverte and gameId, in that order. The first four arguments have no default. For
         * example, flags 272 passes null scores and a null gameId. A non-null obj always throws.
         */
        public static void addRound(NewRoundView newRoundView, Game game, GamePlayer gamePlayer, RoundType roundType, Orientation orientation, List list, List list2, boolean z, Integer num, Long l, int flags, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addRound");
            }
            newRoundView.addRound(game, gamePlayer, roundType, orientation, (flags & 16) != 0 ? null : list, (flags & 32) != 0 ? null : list2, (flags & 64) != 0 ? false : z, (flags & 128) != 0 ? null : num, (flags & 256) != 0 ? null : l);
        }
    }
}
