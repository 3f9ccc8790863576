package gamehistory;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.history.GameHistoryFragment;

/**
 * Hilt_GameHistoryFragment casts the fragment component to this interface to inject a
 * GameHistoryFragment. Hilt installs it there, and Dagger fills the @Inject fields of
 * GameHistoryFragment and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface GameHistoryComponent {

    void inject(GameHistoryFragment gameHistoryFragment);
}
