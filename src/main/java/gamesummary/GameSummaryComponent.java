package gamesummary;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.gamesummary.GameSummaryFragment;

/**
 * Hilt_GameSummaryFragment casts the fragment component to this interface to inject a
 * GameSummaryFragment. Hilt installs it there, and Dagger fills the @Inject fields of
 * GameSummaryFragment and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface GameSummaryComponent {

    void inject(GameSummaryFragment gameSummaryFragment);
}
