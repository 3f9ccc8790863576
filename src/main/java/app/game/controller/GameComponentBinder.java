/*
 * Field injectors for RemoteRoomPresenter: the InvitationListener goes into invitationListener and
 * the RoundSpeaker into roundSpeaker. The method names do not tell which field is written, so read
 * the parameter types.
 */
package app.game.controller;

import app.game.RoundSpeaker;

import factory.InvitationListener;

/**
 * Injects the dependencies of {@link RemoteRoomPresenter}.
 *
 */
public abstract class GameComponentBinder {

    public static void bindViewModel(RemoteRoomPresenter presenter, InvitationListener observeInvitationUseCase) {
        presenter.invitationListener = observeInvitationUseCase;
    }

    public static void bindRepository(RemoteRoomPresenter presenter, RoundSpeaker remoteRoomSynchronisationManager) {
        presenter.roundSpeaker = remoteRoomSynchronisationManager;
    }
}
