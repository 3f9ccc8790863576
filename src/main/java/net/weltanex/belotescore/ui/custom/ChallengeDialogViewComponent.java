package net.weltanex.belotescore.ui.custom;

/**
 * ChallengeDialogViewBase casts generatedComponent() to this; the component must implement it.
 */
public interface ChallengeDialogViewComponent {
    void injectChallengeDialogView(ChallengeDialogView dialog);
}
