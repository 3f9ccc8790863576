/*
 * Field injectors for GameRoomPresenter, one field per method: a RoomListener into roomListener, a
 * RoomCodeListener into roomCodeListener, an InvitationResponseUseCase into
 * invitationResponseUseCase and an AnonymousSignIn into anonymousSignIn. Method names do not match
 * these types.
 */
package app.game.controller;

import app.game.AnonymousSignIn;

import factory.InvitationResponseUseCase;
import factory.RoomCodeListener;
import factory.RoomListener;

/**
 * Injects the dependencies of {@link GameRoomPresenter}.
 *
 */
public abstract class GameComponentRootBinder {

    public static void bindRouter(GameRoomPresenter presenter, RoomListener observeRecentRoomUseCase) {
        presenter.roomListener = observeRecentRoomUseCase;
    }

    public static void bindState(GameRoomPresenter presenter, RoomCodeListener observeRoomUseCase) {
        presenter.roomCodeListener = observeRoomUseCase;
    }

    public static void bindModel(GameRoomPresenter presenter, InvitationResponseUseCase notifyObservationUseCase) {
        presenter.invitationResponseUseCase = notifyObservationUseCase;
    }

    public static void bindListener(GameRoomPresenter presenter, AnonymousSignIn authenticationManager) {
        presenter.anonymousSignIn = authenticationManager;
    }
}
