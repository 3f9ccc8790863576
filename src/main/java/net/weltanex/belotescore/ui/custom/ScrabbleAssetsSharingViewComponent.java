package net.weltanex.belotescore.ui.custom;

/**
 * The generated component must implement this; ScrabbleAssetsSharingViewBase casts to it.
 */
public interface ScrabbleAssetsSharingViewComponent {

    void injectScrabbleAssetsSharingView(ScrabbleAssetsSharingView view);
}
