/*
 * Provider returning a new RemoteScoreBoardPresenter2 on every call; nothing is cached here.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import inject.Injector;

public abstract class ScoreBoardFactoryModule implements Injector {

    public static RemoteScoreBoardPresenter2 provideFactory() {
        return new RemoteScoreBoardPresenter2();
    }
}
