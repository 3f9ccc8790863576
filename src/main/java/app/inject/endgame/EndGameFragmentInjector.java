/*
 * Hilt entry point, installed in the fragment component, through which an EndGameFragment gets its
 * injected members filled.
 */
package app.inject.endgame;

import net.weltanex.belotescore.ui.fragment.endgame.EndGameFragment;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface EndGameFragmentInjector {

    void injectInto(EndGameFragment fragments);
}
