/*
 * Writes the given PlayerSearchContract into an InvitationLookupUseCase's invitationRepository
 * field; a later call replaces it.
 */
package sj;

public abstract class InvitationLookupUseCaseInjector {

    public static void inject(InvitationLookupUseCase o, app.firestore.PlayerSearchContract arg1) {
        o.invitationRepository = arg1;
    }
}
