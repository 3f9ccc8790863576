/*
 * Presenter contract for following remote games: removing invitations, observing a room for an
 * invitation, reporting the accepted invitation ids and taking the followed games.
 */
package net.weltanex.belotescore.ui.activity.mutlifollow;

import java.util.Set;

import app.model2.FollowedRemoteGames;

import app.view.BasePresenter;

public interface MultiFollowContract extends BasePresenter {

    void removeInvitation(String invitationId);

    void observeRoom(String userId, String displayName, String invitationId, int remaining);

    default void observeRoom(String userId, String displayName, String invitationId) {
        // Omitting the last argument passes a remaining count of 2.
        observeRoom(userId, displayName, invitationId, 2);
    }

    Set<String> getAcceptedInvitationIds();

    void followRemoteGames(FollowedRemoteGames followedRemoteGames);

    abstract class MultiFollowViewDefaults {
        // Default-argument bridge: the status falls back to 2 when bit 8 of the mask is set.
        public static void observeRoom(MultiFollowContract contract, String str, String str2, String str3, int i2, int mask, Object obj) {
            if (obj != null) {
                // A non-null trailing argument marks a super call, which this bridge rejects.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: observeRoom");
            }
            if ((mask & 8) != 0) {
                i2 = 2;
            }
            // Example: with mask 8 and i2 5, 2 is passed; with mask 0, 5 goes through unchanged.
            contract.observeRoom(str, str2, str3, i2);
        }
    }
}
