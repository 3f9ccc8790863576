package settings;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.settings.DarkModeDialogFragmentCompat;

/**
 * Hilt_DarkModeDialogFragmentCompat casts the fragment component to this interface to inject a
 * DarkModeDialogFragmentCompat. Hilt installs it there, and Dagger fills the @Inject fields of
 * DarkModeDialogFragmentCompat and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface DarkModeDialogInjector {

    void injectDarkModeDialogFragmentCompat(DarkModeDialogFragmentCompat darkModeDialogFragmentCompat);
}
