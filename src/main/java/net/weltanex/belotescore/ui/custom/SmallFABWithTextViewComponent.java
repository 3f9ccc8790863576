package net.weltanex.belotescore.ui.custom;

/**
 * SmallFABWithTextViewBase casts generatedComponent() to this; the component must implement it.
 */
public interface SmallFABWithTextViewComponent {
    void injectSmallFABWithTextView(SmallFABWithTextView smallFABWithTextView);
}
