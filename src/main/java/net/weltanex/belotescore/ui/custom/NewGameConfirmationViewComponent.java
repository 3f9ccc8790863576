package net.weltanex.belotescore.ui.custom;

/**
 * NewGameConfirmationViewBase casts its generated component to this type before injecting.
 */
public interface NewGameConfirmationViewComponent {
    void injectNewGameConfirmationView(NewGameConfirmationView view);
}
