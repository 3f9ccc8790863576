package sk;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.aimodeldownload.AIModelDownloadFragment;

/**
 * Hilt_AIModelDownloadFragment casts the fragment component to this interface to inject a
 * AIModelDownloadFragment. Hilt installs it there, and Dagger fills the @Inject fields of
 * AIModelDownloadFragment and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface AIModelDownloadFragmentComponent {

    void inject(AIModelDownloadFragment aIModelDownloadFragment);
}
