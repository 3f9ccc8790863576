/*
 * Sets an InvitationListener's invitationRepository field to the PlayerSearchContract passed in,
 * replacing whatever was there.
 */
package sj;

public abstract class InvitationListenerInjector {

    public static void inject(InvitationListener o, app.firestore.PlayerSearchContract arg1) {
        o.invitationRepository = arg1;
    }
}
