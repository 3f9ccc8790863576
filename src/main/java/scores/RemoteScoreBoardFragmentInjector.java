package scores;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.scores.RemoteScoreBoardFragment;

/**
 * Hilt_RemoteScoreBoardFragment casts the fragment component to this interface to inject a
 * RemoteScoreBoardFragment. Hilt installs it there, and Dagger fills the @Inject fields of
 * RemoteScoreBoardFragment and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface RemoteScoreBoardFragmentInjector {

    void injectRemoteScoreBoardFragment(RemoteScoreBoardFragment remoteScoreBoardFragment);
}
