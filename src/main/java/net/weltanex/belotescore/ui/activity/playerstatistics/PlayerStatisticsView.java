package net.weltanex.belotescore.ui.activity.playerstatistics;

import java.util.List;

import net.weltanex.belotescore.data.models.Player;

import app.ui.host.LoadingIndicator;

import app.view.BoardView;

/**
 * getPlayerDataSource returns a LoadingIndicator, not a data source.
 */
public interface PlayerStatisticsView extends BoardView {

    void showPlayerStats(Player player);

    void showPlayerHistory(Player player);

    void showPlayerWins(Player player);

    LoadingIndicator getPlayerDataSource();

    /**
     * The wildcard lets a list of any Player subtype be passed without copying.
     */
    void showPlayers(List<? extends Player> players);
}
