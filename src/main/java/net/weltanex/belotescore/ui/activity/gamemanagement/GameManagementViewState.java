/*
 * Board view that also lets callers set and read whether refresh is enabled.
 */
package net.weltanex.belotescore.ui.activity.gamemanagement;

import app.view.BoardView;

public interface GameManagementViewState extends BoardView {

    void setRefreshEnabled(boolean b);

    boolean isRefreshEnabled();
}
