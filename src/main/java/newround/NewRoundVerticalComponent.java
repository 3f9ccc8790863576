package newround;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.newround.NewRoundVerticalFragment;

/**
 * Hilt_NewRoundVerticalFragment casts the fragment component to this interface to inject a
 * NewRoundVerticalFragment. Hilt installs it there, and Dagger fills the @Inject fields of
 * NewRoundVerticalFragment and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface NewRoundVerticalComponent {

    void inject(NewRoundVerticalFragment newRoundVerticalFragment);
}
