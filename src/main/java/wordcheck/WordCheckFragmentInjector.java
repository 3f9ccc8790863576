package wordcheck;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.wordcheck.WordCheckFragment;

/**
 * Hilt_WordCheckFragment casts the fragment component to this interface to inject a
 * WordCheckFragment. Hilt installs it there, and Dagger fills the @Inject fields of
 * WordCheckFragment and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface WordCheckFragmentInjector {

    void injectInto(WordCheckFragment wordCheckFragment);
}
