package net.weltanex.belotescore.ui.custom;

/**
 * StickyHintAutoCompleteTextViewBase casts its generated component to this before injecting.
 */
public interface StickyHintAutoCompleteTextViewComponent {
    void injectStickyHintAutoCompleteTextView(StickyHintAutoCompleteTextView view);
}
