package app.inject.endgame;

import net.weltanex.belotescore.ui.fragment.endgame.EndGameFragment;

public interface EndGameFragmentInjector {

    /**
     * Fills the given fragment's injected fields.
     */
    void injectInto(EndGameFragment fragments);
}
