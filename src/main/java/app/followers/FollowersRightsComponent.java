/*
 * Hilt entry point, installed in the fragment component, through which a FollowersRightsFragment
 * has its dependencies injected.
 */
package app.followers;

import net.weltanex.belotescore.ui.fragment.followersrights.FollowersRightsFragment;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FollowersRightsComponent {

    public void inject(FollowersRightsFragment target);
}
