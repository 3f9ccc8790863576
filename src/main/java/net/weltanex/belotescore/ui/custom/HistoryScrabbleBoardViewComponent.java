package net.weltanex.belotescore.ui.custom;

/**
 * The generated component must implement this, as HistoryScrabbleBoardViewBase casts to it.
 */
public interface HistoryScrabbleBoardViewComponent {
    void injectHistoryScrabbleBoardView(HistoryScrabbleBoardView view);
}
