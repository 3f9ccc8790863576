package net.weltanex.belotescore.ui.custom;

/**
 * Cast target for ScrabbleSquareViewBase; the generated component must implement it.
 */
public interface ScrabbleSquareViewComponent {
    void injectScrabbleSquareView(ScrabbleSquareView scrabbleSquareView);
}
