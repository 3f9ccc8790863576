package scores;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.scores.ScoreBoardFragment;

/**
 * Hilt_ScoreBoardFragment casts the fragment component to this interface to inject a
 * ScoreBoardFragment. Hilt installs it there, and Dagger fills the @Inject fields of
 * ScoreBoardFragment and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ScoreBoardFragmentInjector {

    void injectScoreBoardFragment(ScoreBoardFragment scoreBoardFragment);
}
