package settings;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.settings.ScorePreferenceFragment;

/**
 * Hilt_ScorePreferenceFragment casts the fragment component to this interface to inject a
 * ScorePreferenceFragment. Hilt installs it there, and Dagger fills the @Inject fields of
 * ScorePreferenceFragment and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ScorePreferenceInjector {

    void injectScorePreferenceFragment(ScorePreferenceFragment scorePreferenceFragment);
}
