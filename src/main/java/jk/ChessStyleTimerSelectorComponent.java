package jk;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import net.weltanex.belotescore.ui.custom.settings.ChessStyleTimerSelector;

/**
 * ChessStyleTimerSelectorBase casts the view component to this interface to inject a
 * ChessStyleTimerSelector. Hilt installs it there, and Dagger fills the @Inject fields of
 * ChessStyleTimerSelector and of its superclasses.
 */
@EntryPoint
@InstallIn(ViewComponent.class)
public interface ChessStyleTimerSelectorComponent {

    void inject(ChessStyleTimerSelector chessStyleTimerSelector);
}
