package net.weltanex.belotescore.ui.custom;

/**
 * DigitScoreInputBase casts generatedComponent() to this; the component must implement it.
 */
public interface DigitScoreInputComponent {
    void injectDigitScoreInput(DigitScoreInput view);
}
