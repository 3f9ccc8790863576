/*
 * Puts the PlayerSearchContract passed in into an InvitationResponseUseCase's invitationRepository
 * field, overwriting any earlier value.
 */
package sj;

public abstract class InvitationResponseUseCaseInjector {

    public static void inject(InvitationResponseUseCase o, app.firestore.PlayerSearchContract arg1) {
        o.invitationRepository = arg1;
    }
}
