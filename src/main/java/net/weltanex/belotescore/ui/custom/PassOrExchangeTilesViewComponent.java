package net.weltanex.belotescore.ui.custom;

/**
 * PassOrExchangeTilesViewBase casts generatedComponent() to this; the component must implement it.
 */
public interface PassOrExchangeTilesViewComponent {
    void injectPassOrExchangeTilesView(PassOrExchangeTilesView view);
}
