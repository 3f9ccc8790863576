/*
 * A single static setter that stores a RemoteScoreBoardPresenter in RemoteScoreBoardActivity's
 * presenter field.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

public abstract class RemoteScoreBoardActivityMembers {

    public static void injectPresenter(RemoteScoreBoardActivity instance, RemoteScoreBoardPresenter remotePresenter) {
        instance.presenter = remotePresenter;
    }
}
