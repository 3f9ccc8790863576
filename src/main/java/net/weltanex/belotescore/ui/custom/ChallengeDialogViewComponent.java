/*
 * Hilt entry point installed in ViewComponent whose one method field-injects a ChallengeDialogView
 * during ChallengeDialogViewBase construction.
 */
package net.weltanex.belotescore.ui.custom;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;

@EntryPoint
@InstallIn(ViewComponent.class)
public interface ChallengeDialogViewComponent {
    void injectChallengeDialogView(ChallengeDialogView dialog);
}
