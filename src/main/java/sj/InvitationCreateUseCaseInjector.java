/*
 * Stores the given PlayerSearchContract in an InvitationCreateUseCase's invitationRepository
 * field, overwriting any earlier value.
 */
package sj;

public abstract class InvitationCreateUseCaseInjector {

    public static void inject(InvitationCreateUseCase o, app.firestore.PlayerSearchContract arg1) {
        o.invitationRepository = arg1;
    }
}
