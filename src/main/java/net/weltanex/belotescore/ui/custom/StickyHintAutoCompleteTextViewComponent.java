/*
 * Hilt entry point installed in ViewComponent; its single method field-injects a
 * StickyHintAutoCompleteTextView during base construction.
 */
package net.weltanex.belotescore.ui.custom;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;

@EntryPoint
@InstallIn(ViewComponent.class)
public interface StickyHintAutoCompleteTextViewComponent {
    void injectStickyHintAutoCompleteTextView(StickyHintAutoCompleteTextView view);
}
