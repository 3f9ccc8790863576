/*
 * Static setter storing a ScoreBoardPresenterView in ScoreBoardActivity's presenter field.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

public abstract class ScoreBoardActivityMembers {

    public static void injectPresenter(ScoreBoardActivity instance, ScoreBoardPresenterView presenter) {
        instance.presenter = presenter;
    }
}
