package newround;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.newround.NewRoundHorizontalFragment;

/**
 * Hilt_NewRoundHorizontalFragment casts the fragment component to this interface to inject a
 * NewRoundHorizontalFragment. Hilt installs it there, and Dagger fills the @Inject fields of
 * NewRoundHorizontalFragment and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface NewRoundHorizontalComponent {

    void inject(NewRoundHorizontalFragment newRoundHorizontalFragment);
}
