package app.game.recycle;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.board.RemoteBoardFragment;

/**
 * Hilt_RemoteBoardFragment casts the fragment component to this interface to inject a
 * RemoteBoardFragment. Hilt installs it there, and Dagger fills the @Inject fields of
 * RemoteBoardFragment and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface RemoteBoardFragmentInjector {

    void inject(RemoteBoardFragment remoteBoardFragment);
}
