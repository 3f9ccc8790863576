/*
 * Writes a supplied GamesPresenter straight into a FollowersRightsFragment's presenter field.
 */
package app.followers;

import net.weltanex.belotescore.ui.fragment.followersrights.FollowersRightsFragment;

public abstract class FollowersRightsInjector {
    public static void injectPresenter(FollowersRightsFragment instance, GamesPresenter presenter) {
        instance.presenter = presenter;
    }
}
