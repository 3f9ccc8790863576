package settings;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.settings.DefaultInputModeDialogFragmentCompat;

/**
 * Hilt_DefaultInputModeDialogFragmentCompat casts the fragment component to this interface to
 * inject a DefaultInputModeDialogFragmentCompat. Hilt installs it there, and Dagger fills the
 * @Inject fields of DefaultInputModeDialogFragmentCompat and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface DefaultInputModeDialogInjector {

    void injectDefaultInputModeDialogFragmentCompat(DefaultInputModeDialogFragmentCompat defaultInputModeDialogFragmentCompat);
}
