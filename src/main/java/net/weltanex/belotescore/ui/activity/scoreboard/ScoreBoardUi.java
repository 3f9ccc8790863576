/*
 * Joins ScoreBoardView with GameViewListener, adding no members of its own.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import app.game.controller.GameViewListener;

public interface ScoreBoardUi extends ScoreBoardView, GameViewListener {
}
