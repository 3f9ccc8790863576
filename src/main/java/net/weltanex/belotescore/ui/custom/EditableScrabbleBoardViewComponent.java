/*
 * Hilt entry point installed in ViewComponent; its one method injects fields into an
 * EditableScrabbleBoardView.
 */
package net.weltanex.belotescore.ui.custom;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;

@EntryPoint
@InstallIn(ViewComponent.class)
public interface EditableScrabbleBoardViewComponent {
    void injectEditableScrabbleBoardView(EditableScrabbleBoardView view);
}
