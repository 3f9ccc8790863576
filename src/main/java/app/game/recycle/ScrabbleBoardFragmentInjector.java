package app.game.recycle;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.board.ScrabbleBoardFragment;

/**
 * Hilt_ScrabbleBoardFragment casts the fragment component to this interface to inject a
 * ScrabbleBoardFragment. Hilt installs it there, and Dagger fills the @Inject fields of
 * ScrabbleBoardFragment and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ScrabbleBoardFragmentInjector {

    void inject(ScrabbleBoardFragment scrabbleBoardFragment);
}
