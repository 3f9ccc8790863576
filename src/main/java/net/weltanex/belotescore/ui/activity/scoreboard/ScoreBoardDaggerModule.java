/*
 * Provider returning a new ScoreboardPresenter on every call; nothing is cached here.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import inject.Injector;

public abstract class ScoreBoardDaggerModule implements Injector {

    public static ScoreboardPresenter provideCalculator() {
        return new ScoreboardPresenter();
    }
}
