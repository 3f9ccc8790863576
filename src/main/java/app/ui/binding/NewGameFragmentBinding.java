/*
 * Collects typed references to the views of the new-game form: four player name inputs, a language
 * spinner, timer mode buttons and a toggle group, two timer selectors, a penalty spinner with its
 * labels, a confirm button and layout helpers. inflate builds the layout unattached and passes its
 * root to bind; bind can also be called on a view inflated elsewhere. bind looks up seventeen
 * required views and throws on the first one absent. Six container and layout views are fetched
 * without that check and may be null, so code using them must check before use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import net.weltanex.belotescore.ui.custom.PlayerNameInputView;
import net.weltanex.belotescore.ui.custom.ScrabbleLanguageValuesSpinner;
import net.weltanex.belotescore.ui.custom.settings.ChessStyleTimerSelector;
import net.weltanex.belotescore.ui.custom.settings.PerTurnTimerSelector;
import net.weltanex.belotescore.ui.custom.timerspinner.IntegerSpinner;
import net.weltanex.scrabbleassistant.R;

public final class NewGameFragmentBinding implements ViewBinding {
  /**
   * Typed as a plain view and never cast in bind, so the form works with a root of any view type.
   */
  @NonNull
  private final View rootView;

  /**
   * Nullable: bind does not require this card, so it stays null when the inflated layout has no
   * view with this id.
   */
  @Nullable
  public final MaterialCardView container;

  @NonNull
  public final IntegerSpinner chessStylePenalty;

  @NonNull
  public final ChessStyleTimerSelector chessStyleTimerSelector;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final AppCompatTextView delayLabel;

  /**
   * Optional like the other nullable fields; bind does not check it, so code reading it must
   * handle null.
   */
  @Nullable
  public final Barrier formBarrier;

  /**
   * Required, so a layout without this guideline makes bind throw rather than leave the field
   * null.
   */
  @NonNull
  public final Guideline horizontalCenterGuideline;

  @Nullable
  public final LinearLayoutCompat languageContainer;

  @NonNull
  public final MaterialButton noTimer;

  @NonNull
  public final AppCompatTextView penaltyLabel;

  @NonNull
  public final MaterialButton perGameTimer;

  @NonNull
  public final MaterialButton perTurnTimer;

  @NonNull
  public final PerTurnTimerSelector perTurnTimerSelector;

  @NonNull
  public final PlayerNameInputView player1Input;

  @NonNull
  public final PlayerNameInputView player2Input;

  @NonNull
  public final PlayerNameInputView player3Input;

  @NonNull
  public final PlayerNameInputView player4Input;

  @Nullable
  public final LinearLayoutCompat playerNamesContainer;

  @NonNull
  public final AppCompatTextView pointsPerMinutLabel;

  /**
   * Optional; this field and the three other nullable linear layouts stay null when their ids are
   * absent from the inflated layout.
   */
  @Nullable
  public final LinearLayoutCompat row1;

  @NonNull
  public final ScrabbleLanguageValuesSpinner scrabbleLanguageValuesSpinner;

  @Nullable
  public final LinearLayoutCompat timerContainer;

  @NonNull
  public final MaterialButtonToggleGroup timerToggle;

  /**
   * Parameters follow the order in which bind looks views up, which puts container after confirm
   * even though its field is declared first. Several parameters share a type, such as the four
   * player inputs and the three timer buttons, so a mismatched argument order would still compile.
   */
  private NewGameFragmentBinding(@NonNull View rootView,
      @NonNull IntegerSpinner chessStylePenalty,
      @NonNull ChessStyleTimerSelector chessStyleTimerSelector, @NonNull MaterialButton confirm,
      @Nullable MaterialCardView container,
      @NonNull AppCompatTextView delayLabel, @Nullable Barrier formBarrier,
      @NonNull Guideline horizontalCenterGuideline,
      @Nullable LinearLayoutCompat languageContainer, @NonNull MaterialButton noTimer,
      @NonNull AppCompatTextView penaltyLabel, @NonNull MaterialButton perGameTimer,
      @NonNull MaterialButton perTurnTimer, @NonNull PerTurnTimerSelector perTurnTimerSelector,
      @NonNull PlayerNameInputView player1Input, @NonNull PlayerNameInputView player2Input,
      @NonNull PlayerNameInputView player3Input, @NonNull PlayerNameInputView player4Input,
      @Nullable LinearLayoutCompat playerNamesContainer,
      @NonNull AppCompatTextView pointsPerMinutLabel, @Nullable LinearLayoutCompat row1,
      @NonNull ScrabbleLanguageValuesSpinner scrabbleLanguageValuesSpinner,
      @Nullable LinearLayoutCompat timerContainer,
      @NonNull MaterialButtonToggleGroup timerToggle) {
    this.rootView = rootView;
    this.container = container;
    this.chessStylePenalty = chessStylePenalty;
    this.chessStyleTimerSelector = chessStyleTimerSelector;
    this.confirm = confirm;
    this.delayLabel = delayLabel;
    this.formBarrier = formBarrier;
    this.horizontalCenterGuideline = horizontalCenterGuideline;
    this.languageContainer = languageContainer;
    this.noTimer = noTimer;
    this.penaltyLabel = penaltyLabel;
    this.perGameTimer = perGameTimer;
    this.perTurnTimer = perTurnTimer;
    this.perTurnTimerSelector = perTurnTimerSelector;
    this.player1Input = player1Input;
    this.player2Input = player2Input;
    this.player3Input = player3Input;
    this.player4Input = player4Input;
    this.playerNamesContainer = playerNamesContainer;
    this.pointsPerMinutLabel = pointsPerMinutLabel;
    this.row1 = row1;
    this.scrabbleLanguageValuesSpinner = scrabbleLanguageValuesSpinner;
    this.timerContainer = timerContainer;
    this.timerToggle = timerToggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view; it is added next
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGameFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view; optional views may stay null.
    int id;
    missingId: {
      // Required lookups run in a fixed order; the first one that returns null decides which id
      // appears in the exception.
      id = R.id.chess_style_penalty;
      IntegerSpinner chessStylePenalty = ViewBindings.findChildViewById(rootView, id);
      if (chessStylePenalty == null) {
        break missingId;
      }

      id = R.id.chess_style_timer_selector;
      ChessStyleTimerSelector chessStyleTimerSelector = ViewBindings.findChildViewById(rootView, id);
      if (chessStyleTimerSelector == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Optional lookups pass the id directly and never assign id, so a missing optional view
      // cannot change which name the exception reports.
      MaterialCardView container = ViewBindings.findChildViewById(rootView, R.id.container);

      id = R.id.delay_label;
      AppCompatTextView delayLabel = ViewBindings.findChildViewById(rootView, id);
      if (delayLabel == null) {
        break missingId;
      }

      // Absent barrier leaves formBarrier null, and the remaining required lookups still run.
      Barrier formBarrier = ViewBindings.findChildViewById(rootView, R.id.form_barrier);

      id = R.id.horizontal_center_guideline;
      Guideline horizontalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCenterGuideline == null) {
        break missingId;
      }

      LinearLayoutCompat languageContainer = ViewBindings.findChildViewById(rootView,
          R.id.language_container);

      id = R.id.no_timer;
      MaterialButton noTimer = ViewBindings.findChildViewById(rootView, id);
      if (noTimer == null) {
        break missingId;
      }

      id = R.id.penalty_label;
      AppCompatTextView penaltyLabel = ViewBindings.findChildViewById(rootView, id);
      if (penaltyLabel == null) {
        break missingId;
      }

      id = R.id.per_game_timer;
      MaterialButton perGameTimer = ViewBindings.findChildViewById(rootView, id);
      if (perGameTimer == null) {
        break missingId;
      }

      id = R.id.per_turn_timer;
      MaterialButton perTurnTimer = ViewBindings.findChildViewById(rootView, id);
      if (perTurnTimer == null) {
        break missingId;
      }

      id = R.id.per_turn_timer_selector;
      PerTurnTimerSelector perTurnTimerSelector = ViewBindings.findChildViewById(rootView, id);
      if (perTurnTimerSelector == null) {
        break missingId;
      }

      // All four player inputs are required, so a layout with fewer than four makes bind throw at
      // the first one missing.
      id = R.id.player_1_input;
      PlayerNameInputView player1Input = ViewBindings.findChildViewById(rootView, id);
      if (player1Input == null) {
        break missingId;
      }

      id = R.id.player_2_input;
      PlayerNameInputView player2Input = ViewBindings.findChildViewById(rootView, id);
      if (player2Input == null) {
        break missingId;
      }

      id = R.id.player_3_input;
      PlayerNameInputView player3Input = ViewBindings.findChildViewById(rootView, id);
      if (player3Input == null) {
        break missingId;
      }

      id = R.id.player_4_input;
      PlayerNameInputView player4Input = ViewBindings.findChildViewById(rootView, id);
      if (player4Input == null) {
        break missingId;
      }

      LinearLayoutCompat playerNamesContainer = ViewBindings.findChildViewById(rootView,
          R.id.player_names_container);

      id = R.id.points_per_minut_label;
      AppCompatTextView pointsPerMinutLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsPerMinutLabel == null) {
        break missingId;
      }

      // Like the other optional lookups, this one has no null check; row1 is passed on as found.
      LinearLayoutCompat row1 = ViewBindings.findChildViewById(rootView, R.id.row_1);

      id = R.id.scrabble_language_values_spinner;
      ScrabbleLanguageValuesSpinner scrabbleLanguageValuesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (scrabbleLanguageValuesSpinner == null) {
        break missingId;
      }

      LinearLayoutCompat timerContainer = ViewBindings.findChildViewById(rootView,
          R.id.timer_container);

      id = R.id.timer_toggle;
      MaterialButtonToggleGroup timerToggle = ViewBindings.findChildViewById(rootView, id);
      if (timerToggle == null) {
        break missingId;
      }

      // Every required local is non-null at this point because each one was checked before it was
      // reached, while the six optional locals are passed on as found.
      return new NewGameFragmentBinding(rootView, chessStylePenalty,
          chessStyleTimerSelector, confirm, container, delayLabel, formBarrier, horizontalCenterGuideline,
          languageContainer, noTimer, penaltyLabel, perGameTimer, perTurnTimer, perTurnTimerSelector,
          player1Input, player2Input, player3Input, player4Input, playerNamesContainer,
          pointsPerMinutLabel, row1, scrabbleLanguageValuesSpinner, timerContainer, timerToggle);
    }
    // Reached only through a break. For example, if player_3_input is absent, id holds its value
    // and the message names it, even though player_1_input and player_2_input were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
