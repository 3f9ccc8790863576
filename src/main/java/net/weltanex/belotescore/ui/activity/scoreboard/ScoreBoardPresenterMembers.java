/*
 * Static setter that stores a GameView in RemoteScoreBoardPresenter2's synchronizedGamePresenter
 * field.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import app.game.controller.GameView;

public abstract class ScoreBoardPresenterMembers {

    public static void injectDispatcher(RemoteScoreBoardPresenter2 instance, GameView dispatcher) {
        instance.synchronizedGamePresenter = dispatcher;
    }
}
