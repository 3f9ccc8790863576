/*
 * Hilt entry point installed in ViewComponent whose single method field-injects an
 * EditableScrabbleBoardWithCoordinatesView during its base class construction.
 */
package net.weltanex.belotescore.ui.custom;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;

@EntryPoint
@InstallIn(ViewComponent.class)
public interface EditableScrabbleBoardWithCoordinatesViewComponent {
    void injectEditableScrabbleBoardWithCoordinatesView(EditableScrabbleBoardWithCoordinatesView view);
}
