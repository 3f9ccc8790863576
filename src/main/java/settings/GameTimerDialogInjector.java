package settings;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.settings.GameTimerDialogFragmentCompat;

/**
 * Hilt_GameTimerDialogFragmentCompat casts the fragment component to this interface to inject a
 * GameTimerDialogFragmentCompat. Hilt installs it there, and Dagger fills the @Inject fields of
 * GameTimerDialogFragmentCompat and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface GameTimerDialogInjector {

    void injectGameTimerDialogFragmentCompat(GameTimerDialogFragmentCompat gameTimerDialogFragmentCompat);
}
