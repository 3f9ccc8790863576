/*
 * Hilt entry point in ViewComponent whose one method injects fields into a SmallFABWithTextView.
 */
package net.weltanex.belotescore.ui.custom;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;

@EntryPoint
@InstallIn(ViewComponent.class)
public interface SmallFABWithTextViewComponent {
    void injectSmallFABWithTextView(SmallFABWithTextView smallFABWithTextView);
}
