package settings;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.settings.GameDictionaryDialogFragmentCompat;

/**
 * Hilt_GameDictionaryDialogFragmentCompat casts the fragment component to this interface to inject
 * a GameDictionaryDialogFragmentCompat. Hilt installs it there, and Dagger fills the @Inject
 * fields of GameDictionaryDialogFragmentCompat and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface GameDictionaryDialogInjector {

    void injectGameDictionaryDialogFragmentCompat(GameDictionaryDialogFragmentCompat gameDictionaryDialogFragmentCompat);
}
