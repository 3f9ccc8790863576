/*
 * Extends BasePresenter with a start hook and two boolean status queries.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import app.view.BasePresenter;

public interface ScoreBoardContract extends BasePresenter {
    void onStart();

    boolean hasPendingRound();

    boolean isReady();
}
