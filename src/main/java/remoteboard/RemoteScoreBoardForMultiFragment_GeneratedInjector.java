package remoteboard;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.scoreboardformulti.RemoteScoreBoardForMultiFragment;

/**
 * Hilt_RemoteScoreBoardForMultiFragment casts the fragment component to this interface to inject a
 * RemoteScoreBoardForMultiFragment. Hilt installs it there, and Dagger fills the @Inject fields of
 * RemoteScoreBoardForMultiFragment and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface RemoteScoreBoardForMultiFragment_GeneratedInjector {

    void injectRemoteScoreBoardForMultiFragment(RemoteScoreBoardForMultiFragment remoteScoreBoardForMultiFragment);
}
