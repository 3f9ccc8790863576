package net.weltanex.belotescore.ui.custom;

/**
 * PenaltyMalusBonusConfigurationViewBase casts its generated component to this type before
 * injecting.
 */
public interface PenaltyMalusBonusConfigurationViewComponent {
    void injectPenaltyMalusBonusConfigurationView(PenaltyMalusBonusConfigurationView view);
}
