package net.weltanex.belotescore.ui.custom;

/**
 * EditableScrabbleBoardViewBase casts its generated component to this interface before injecting.
 */
public interface EditableScrabbleBoardViewComponent {
    void injectEditableScrabbleBoardView(EditableScrabbleBoardView view);
}
