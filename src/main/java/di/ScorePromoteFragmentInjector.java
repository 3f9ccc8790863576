package di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.activity.ScorePromoteFragment;

/**
 * Hilt_ScorePromoteFragment casts the fragment component to this interface to inject a
 * ScorePromoteFragment. Hilt installs it there, and Dagger fills the @Inject fields of
 * ScorePromoteFragment and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ScorePromoteFragmentInjector {

    void injectScorePromoteFragment(ScorePromoteFragment scorePromoteFragment);
}
