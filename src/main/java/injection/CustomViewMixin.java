/*
 * Joins the view-level component interface and GeneratedComponent with one interface per custom
 * view or selector listed, so one type carries whatever each of those interfaces declares. The
 * class body is empty and holds no state; all of its members come from the implemented interfaces.
 * Types from the jk, gk, ak and adapters packages sit beside the ui.custom ones, with no ordering
 * between them. A view that needs injection from this component must have its interface on this
 * list, or this type offers it nothing.
 */
package injection;

import jk.DictionaryConfigurationComponent;
import jk.PerTurnTimerSelectorComponent;
import jk.TimersConfigurationComponent;

import net.weltanex.belotescore.ui.custom.DigitScoreInputComponent;
import net.weltanex.belotescore.ui.custom.EditableScrabbleBoardViewComponent;
import net.weltanex.belotescore.ui.custom.EditableScrabbleBoardWithCoordinatesViewComponent;
import net.weltanex.belotescore.ui.custom.EndOfGameRemainingTilesWarningViewComponent;
import net.weltanex.belotescore.ui.custom.HistoryScrabbleBoardViewComponent;
import net.weltanex.belotescore.ui.custom.IrregularDrawViewComponent;
import net.weltanex.belotescore.ui.custom.LanguageTileDetailsComponent;
import net.weltanex.belotescore.ui.custom.NewGameConfirmationViewComponent;
import net.weltanex.belotescore.ui.custom.PassOrExchangeTilesViewComponent;
import net.weltanex.belotescore.ui.custom.PenaltyMalusBonusConfigurationViewComponent;
import net.weltanex.belotescore.ui.custom.PurchaseAProductViewComponent;
import net.weltanex.belotescore.ui.custom.RemainingTilesViewComponent;
import net.weltanex.belotescore.ui.custom.ScrabbleAssetsSharingViewComponent;
import net.weltanex.belotescore.ui.custom.ScrabbleLanguageValuesSpinnerComponent;
import net.weltanex.belotescore.ui.custom.ScrabbleSquareViewComponent;
import net.weltanex.belotescore.ui.custom.SmallFABWithTextViewComponent;
import net.weltanex.belotescore.ui.custom.StickyHintAutoCompleteTextViewComponent;

import tf.GeneratedComponent;

/**
 * Some interfaces are imported and others written fully qualified, but both forms name the same
 * types, so spelling and order here change nothing. Adding a view means adding its component
 * interface once; naming it twice is a compile error.
 */
public abstract class CustomViewMixin implements mf.ViewComponent,
        GeneratedComponent,
        net.weltanex.belotescore.ui.custom.ChallengeDialogViewComponent,
        DigitScoreInputComponent,
        EditableScrabbleBoardViewComponent,
        EditableScrabbleBoardWithCoordinatesViewComponent,
        EndOfGameRemainingTilesWarningViewComponent,
        HistoryScrabbleBoardViewComponent,
        IrregularDrawViewComponent,
        LanguageTileDetailsComponent,
        NewGameConfirmationViewComponent,
        PassOrExchangeTilesViewComponent,
        PenaltyMalusBonusConfigurationViewComponent,
        RemainingTilesViewComponent,
        ScrabbleAssetsSharingViewComponent,
        ScrabbleSquareViewComponent,
        ScrabbleLanguageValuesSpinnerComponent,
        SmallFABWithTextViewComponent,
        StickyHintAutoCompleteTextViewComponent,
        PurchaseAProductViewComponent,
        ak.DynamicFeatureDownloadStatusViewComponent,
        gk.PenaltyCellComponent,
        gk.PenaltyDropdownCellComponent,
        jk.AddADictionaryViewComponent,
        jk.AudioAnnouncementsViewComponent,
        jk.ChessStyleTimerSelectorComponent,
        jk.DefaultInputModeSelectorComponent,
        DictionaryConfigurationComponent,
        PerTurnTimerSelectorComponent,
        TimersConfigurationComponent,
        adapters.IrregularDrawCellComponent,
        adapters.IrregularDrawSpinnerComponent,
        adapters.TilesCountSpinnerComponent {
}
