/*
 * Presenter contract for player statistics: showing a player or its details, comparing two
 * players, and reading, setting or picking by index the time-range filter.
 */
package net.weltanex.belotescore.ui.activity.playerstatistics;

import net.weltanex.belotescore.data.models.Player;

import app.model2.TimeRangeFilter;

import app.view.BasePresenter;

public interface PlayerStatisticsPresenter2 extends BasePresenter {

    void showPlayer(Player dataContext);

    void showPlayerDetails(Player player);

    void comparePlayers(Player player1, Player player2);

    TimeRangeFilter getStatisticsFilter();

    void selectPeriod(int index);

    void setStatisticsFilter(TimeRangeFilter filter);
}
