/*
 * Board view callbacks for a failed game access, naming the player and the invitation, and for
 * showing the followed players list.
 */
package net.weltanex.belotescore.ui.activity.mutlifollow;

import java.util.List;

import app.model2.FollowingPlayer;

import app.view.BoardView;

public interface MultiFollowView extends BoardView {

    void onGameAccessError(String displayName, String invitationId);

    void showRemoteGames(List<FollowingPlayer> remoteGames);
}
