package settings;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.settings.BoardTypeDialogFragmentCompat;

/**
 * Hilt_BoardTypeDialogFragmentCompat casts the fragment component to this interface to inject a
 * BoardTypeDialogFragmentCompat. Hilt installs it there, and Dagger fills the @Inject fields of
 * BoardTypeDialogFragmentCompat and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface BoardTypeDialogInjector {

    void injectBoardTypeDialogFragmentCompat(BoardTypeDialogFragmentCompat boardTypeDialogFragmentCompat);
}
