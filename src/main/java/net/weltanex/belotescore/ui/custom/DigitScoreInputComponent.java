/*
 * Hilt entry point in ViewComponent; its single method performs field injection on a
 * DigitScoreInput.
 */
package net.weltanex.belotescore.ui.custom;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;

@EntryPoint
@InstallIn(ViewComponent.class)
public interface DigitScoreInputComponent {
    void injectDigitScoreInput(DigitScoreInput view);
}
