/*
 * View contract on top of BoardView: shows a game's remaining tiles and receives a downloaded
 * score.
 */
package app.inject.endgame;

import java.util.List;

import app.tiles2.RemainingTile;
import app.view.BoardView;

import net.weltanex.belotescore.data.models.Game;

public interface GameRoundsView extends BoardView {

    void showRemainingTiles(Game game, List<RemainingTile> rounds);

    void onScoreDownloaded(int customScore);
}
