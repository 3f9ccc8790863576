/*
 * Score board view that exposes a LoadingIndicator, selects a page by index, shows RemainingTile
 * lists with optional animation, and shows a ScoreBoardImage.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import java.util.List;

import app.ui.host.LoadingIndicator;
import app.model2.ScoreBoardImage;
import app.view.BoardView;
import app.tiles2.RemainingTile;

public interface ScoreBoardView extends BoardView {
    LoadingIndicator getAdapter();

    void selectPage(int index);

    void showRounds(List<RemainingTile> list, boolean animate);

    void showStatistics(ScoreBoardImage gameState);
}
