/*
 * Board view notified when a player is updated, deleted or merged, and asked to show a merge
 * dialog over a list of players.
 */
package net.weltanex.belotescore.ui.activity.playerstatistics;

import java.util.List;

import net.weltanex.belotescore.data.models.Player;

import app.ui.host.LoadingIndicator;

import app.view.BoardView;

/**
 * getAdHelper returns a LoadingIndicator, which shows progress and errors.
 */
public interface PlayerStatisticsView extends BoardView {

    void onPlayerUpdated(Player player);

    void onPlayerDeleted(Player player);

    void onPlayerMerged(Player player);

    LoadingIndicator getAdHelper();

    /**
     * Accepts a list of any Player subtype.
     */
    void showMergeDialog(List<? extends Player> players);
}
