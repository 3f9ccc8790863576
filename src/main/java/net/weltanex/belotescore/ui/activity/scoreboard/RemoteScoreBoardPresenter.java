/*
 * Combines ScoreBoardState and GameView without adding any members.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import app.game.controller.GameView;

public interface RemoteScoreBoardPresenter extends ScoreBoardState, GameView {
}
