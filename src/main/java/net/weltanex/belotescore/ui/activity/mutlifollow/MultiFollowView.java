package net.weltanex.belotescore.ui.activity.mutlifollow;

import java.util.List;

import app.view.BoardView;

public interface MultiFollowView extends BoardView {

    /**
     * location and displayName are passed through as given. No format is required here.
     */
    void showFollowDetails(String location, String displayName);

    void showPlayers(List players);
}
