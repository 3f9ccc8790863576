package newgame;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.newgame.NewGameFragment;

/**
 * Hilt_NewGameFragment casts the fragment component to this interface to inject a NewGameFragment.
 * Hilt installs it there, and Dagger fills the @Inject fields of NewGameFragment and of its
 * superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface NewGameComponent {

    void inject(NewGameFragment newGameFragment);
}
