/*
 * Contract between the new-round screen and its presenter: setting the game, reading the players
 * as RemainingTile entries, clearing, adding and updating rounds, and showing players.
 */
package net.weltanex.belotescore.ui.fragment.newround;

import java.util.List;

import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.GamePlayer;

import app.jallalor.Orientation;
import app.jallalor.Tile;
import app.jallalor.TurnInput;
import app.tiles2.RemainingTile;
import app.tiles2.RoundType;
import app.view.BasePresenter;

public interface NewRoundView extends BasePresenter {

    void setGame(Game game);

    List<RemainingTile> getPlayers();

    void clearRound();

    /**
     * The last four arguments may be null, which is what the defaults helper passes when their
     * flag bits are set.
     */
    void addRound(
            Game game,
            GamePlayer lastPlayer,
            RoundType roundType,
            Orientation orientation,
            List<Tile> tiles,
            List<List<Tile>> words,
            Integer exchangedTilesCount,
            Long startTime
    );

    void updateRound(Game game, GamePlayer player, TurnInput round, List<TurnInput> nextTurns);

    void showPlayers(List<String> value);

    public static abstract class NewRoundViewDefaults {

        /**
         * Bits 16, 32, 64 and 128 reset tiles, words, exchangedTilesCount and startTime, in that
         * order. The first four arguments have no default. A non-null obj always throws.
         */
        public static void addRound(NewRoundView newRoundView, Game game, GamePlayer gamePlayer, RoundType roundType, Orientation orientation, List<Tile> list, List<List<Tile>> list2, Integer num, Long l, int flags, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addRound");
            }
            // Example: flags 48 (16 + 32) passes null for tiles and words but keeps num and l;
            // bits below 16 change nothing.
            newRoundView.addRound(game, gamePlayer, roundType, orientation, (flags & 16) != 0 ? null : list, (flags & 32) != 0 ? null : list2, (flags & 64) != 0 ? null : num, (flags & 128) != 0 ? null : l);
        }
    }
}
