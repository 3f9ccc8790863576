package net.weltanex.belotescore.ui.custom;

/**
 * Implemented by the Hilt component; RemainingTilesViewBase casts generatedComponent() to this
 * type.
 */
public interface RemainingTilesViewComponent {
    void injectRemainingTilesView(RemainingTilesView view);
}
