package app.followers;

import net.weltanex.belotescore.ui.fragment.followersrights.FollowersRightsFragment;

/**
 * The only injection target declared is a FollowersRightsFragment passed to inject.
 */
public interface FollowersRightsComponent {

    public void inject(FollowersRightsFragment target);
}
