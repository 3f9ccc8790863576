/*
 * Static setters that fill a MultiFollowPresenter's invitation-response, invitation, room and
 * preferences fields, each overwriting the field with the object given.
 */
package net.weltanex.belotescore.ui.activity.mutlifollow;

import android.content.SharedPreferences;

import factory.InvitationListener;
import factory.InvitationResponseUseCase;
import factory.RoomCodeListener;

public abstract class MultiFollowComponentFieldInjector {

    /**
     * The field names follow the setter names rather than the injected types, e.g. an
     * InvitationResponseUseCase lands in notifyObservationUseCase.
     */
    public static void injectNotifyObservationUseCase(MultiFollowPresenter instance, InvitationResponseUseCase notifyObservationUseCase) {
        instance.notifyObservationUseCase = notifyObservationUseCase;
    }

    public static void injectObserveInvitationUseCase(MultiFollowPresenter instance, InvitationListener observeInvitationUseCase) {
        instance.observeInvitationUseCase = observeInvitationUseCase;
    }

    public static void injectObserveRoomUseCase(MultiFollowPresenter instance, RoomCodeListener observeRoomUseCase) {
        instance.observeRoomUseCase = observeRoomUseCase;
    }


    /**
     * Same SharedPreferences type the activity receives through its own field injector, here set
     * on the presenter.
     */
    public static void injectPreferences(MultiFollowPresenter instance, SharedPreferences preferences) {
        instance.sharedPreferences = preferences;
    }
}
