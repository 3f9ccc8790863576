package net.weltanex.belotescore.ui.custom;

/**
 * Cast target in EditableScrabbleBoardWithCoordinatesViewBase; the generated component must
 * implement it.
 */
public interface EditableScrabbleBoardWithCoordinatesViewComponent {
    void injectEditableScrabbleBoardWithCoordinatesView(EditableScrabbleBoardWithCoordinatesView view);
}
