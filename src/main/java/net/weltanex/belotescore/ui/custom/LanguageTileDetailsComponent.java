package net.weltanex.belotescore.ui.custom;

/**
 * LanguageTileDetailsBase casts its generated component to this; it must implement it.
 */
public interface LanguageTileDetailsComponent {
    void injectLanguageTileDetails(LanguageTileDetails languageTileDetails);
}
