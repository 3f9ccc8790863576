package net.weltanex.belotescore.ui.custom;

/**
 * ScrabbleLanguageValuesSpinnerBase casts generatedComponent() to this; the component must
 * implement it.
 */
public interface ScrabbleLanguageValuesSpinnerComponent {
    void injectScrabbleLanguageValuesSpinner(ScrabbleLanguageValuesSpinner dialog);
}
