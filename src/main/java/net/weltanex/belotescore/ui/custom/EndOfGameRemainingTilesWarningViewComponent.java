/*
 * Hilt entry point in ViewComponent; its one method injects fields into an
 * EndOfGameRemainingTilesWarningView during base construction.
 */
package net.weltanex.belotescore.ui.custom;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;

@EntryPoint
@InstallIn(ViewComponent.class)
public interface EndOfGameRemainingTilesWarningViewComponent {
    void injectEndOfGameRemainingTilesWarningView(EndOfGameRemainingTilesWarningView view);
}
