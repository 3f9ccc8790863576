/*
 * Adds round access, reset, timeout and loading hooks to ScoreBoardContract.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import app.game2.Game2;

public interface ScoreBoardState extends ScoreBoardContract {
    Game2 getRound();

    void onReset();

    void onTimeout(long time);

    void setLoading(boolean isLoading);
}
