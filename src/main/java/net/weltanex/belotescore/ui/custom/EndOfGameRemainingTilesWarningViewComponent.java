package net.weltanex.belotescore.ui.custom;

/**
 * EndOfGameRemainingTilesWarningViewBase casts its generated component to this type before
 * injecting.
 */
public interface EndOfGameRemainingTilesWarningViewComponent {
    void injectEndOfGameRemainingTilesWarningView(EndOfGameRemainingTilesWarningView view);
}
