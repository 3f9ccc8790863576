/*
 * Sets the presenter field of a StickyHintAutoCompleteTextView to the given HintProvider,
 * replacing any previous one.
 */
package net.weltanex.belotescore.ui.custom;

import app.player.search.HintProvider;

public abstract class StickyHintAutoCompleteTextViewPreferencesInjector {
    public static void injectHintProvider(final StickyHintAutoCompleteTextView stickyHintAutoCompleteTextView, final HintProvider hintProvider) {
        stickyHintAutoCompleteTextView.presenter = hintProvider;
    }
}
