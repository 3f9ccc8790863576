package scoreboard;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.mutlifollowingscoreboard.MultiFollowingScoreBoardFragment;

/**
 * Hilt_MultiFollowingScoreBoardFragment casts the fragment component to this interface to inject a
 * MultiFollowingScoreBoardFragment. Hilt installs it there, and Dagger fills the @Inject fields of
 * MultiFollowingScoreBoardFragment and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface MultiFollowingScoreBoardComponent {

    void inject(MultiFollowingScoreBoardFragment multiFollowingScoreBoardFragment);
}
