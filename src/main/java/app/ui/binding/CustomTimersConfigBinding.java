/*
 * Gathers fourteen child views of the custom_timers_configuration layout into public final fields:
 * an IntegerSpinner, two timer selectors, two SwitchCompat toggles, two sound and two vibration
 * spinners, and five LinearLayoutCompat containers. inflate fills a given parent with the layout
 * and binds that parent, which becomes the root. bind walks the fourteen ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. The class only holds
 * references: it sets no listeners and reads no values, so it adds no link between a switch or
 * selector and its container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.ui.custom.settings.ChessStyleTimerSelector;
import net.weltanex.belotescore.ui.custom.settings.PerTurnTimerSelector;
import net.weltanex.belotescore.ui.custom.timerspinner.IntegerSpinner;
import net.weltanex.belotescore.ui.custom.vibration.ScrabbleTimeIsUpSoundValuesSpinner;
import net.weltanex.belotescore.ui.custom.vibration.ScrabbleVibrationDurationValuesSpinner;
import net.weltanex.scrabbleassistant.R;

public final class CustomTimersConfigBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; after inflate it is the parent that received the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The declared type decides the cast: findChildViewById is generic, so if the view carrying this
   * id has another type, the ClassCastException is raised at the assignment in bind, not inside
   * the lookup.
   */
  @NonNull
  public final IntegerSpinner chessStylePenalty;

  /**
   * Each of the five containers has its own id, separate from the control whose name it shares,
   * and is looked up right after that control; both must be present or bind fails.
   */
  @NonNull
  public final LinearLayoutCompat chessStylePenaltyContainer;

  @NonNull
  public final ChessStyleTimerSelector chessStyleTimerSelector;

  @NonNull
  public final LinearLayoutCompat chessStyleTimerSelectorContainer;

  @NonNull
  public final SwitchCompat chessStyleTimerSwitch;

  @NonNull
  public final LinearLayoutCompat chessStyleTimerSwitchContainer;

  /**
   * The per-game and per-turn notification spinners use the same two types, so only their ids keep
   * each pair apart; swapping the ids in the layout would swap the fields with no type error.
   */
  @NonNull
  public final ScrabbleTimeIsUpSoundValuesSpinner perGameTimerSoundNotification;

  @NonNull
  public final ScrabbleVibrationDurationValuesSpinner perGameTimerVibrationNotification;

  @NonNull
  public final PerTurnTimerSelector perTurnTimerSelector;

  @NonNull
  public final LinearLayoutCompat perTurnTimerSelectorContainer;

  @NonNull
  public final ScrabbleTimeIsUpSoundValuesSpinner perTurnTimerSoundNotification;

  @NonNull
  public final SwitchCompat perTurnTimerSwitch;

  @NonNull
  public final LinearLayoutCompat perTurnTimerSwitchContainer;

  @NonNull
  public final ScrabbleVibrationDurationValuesSpinner perTurnTimerVibrationNotification;

  /**
   * Private, so instances come only from bind. Several parameters share a type (five containers,
   * two switches, two spinners of each kind), so an argument out of order would still compile and
   * store the wrong view in a field.
   */
  private CustomTimersConfigBinding(@NonNull View rootView,
      @NonNull IntegerSpinner chessStylePenalty,
      @NonNull LinearLayoutCompat chessStylePenaltyContainer,
      @NonNull ChessStyleTimerSelector chessStyleTimerSelector,
      @NonNull LinearLayoutCompat chessStyleTimerSelectorContainer,
      @NonNull SwitchCompat chessStyleTimerSwitch,
      @NonNull LinearLayoutCompat chessStyleTimerSwitchContainer,
      @NonNull ScrabbleTimeIsUpSoundValuesSpinner perGameTimerSoundNotification,
      @NonNull ScrabbleVibrationDurationValuesSpinner perGameTimerVibrationNotification,
      @NonNull PerTurnTimerSelector perTurnTimerSelector,
      @NonNull LinearLayoutCompat perTurnTimerSelectorContainer,
      @NonNull ScrabbleTimeIsUpSoundValuesSpinner perTurnTimerSoundNotification,
      @NonNull SwitchCompat perTurnTimerSwitch,
      @NonNull LinearLayoutCompat perTurnTimerSwitchContainer,
      @NonNull ScrabbleVibrationDurationValuesSpinner perTurnTimerVibrationNotification) {
    this.rootView = rootView;
    this.chessStylePenalty = chessStylePenalty;
    this.chessStylePenaltyContainer = chessStylePenaltyContainer;
    this.chessStyleTimerSelector = chessStyleTimerSelector;
    this.chessStyleTimerSelectorContainer = chessStyleTimerSelectorContainer;
    this.chessStyleTimerSwitch = chessStyleTimerSwitch;
    this.chessStyleTimerSwitchContainer = chessStyleTimerSwitchContainer;
    this.perGameTimerSoundNotification = perGameTimerSoundNotification;
    this.perGameTimerVibrationNotification = perGameTimerVibrationNotification;
    this.perTurnTimerSelector = perTurnTimerSelector;
    this.perTurnTimerSelectorContainer = perTurnTimerSelectorContainer;
    this.perTurnTimerSoundNotification = perTurnTimerSoundNotification;
    this.perTurnTimerSwitch = perTurnTimerSwitch;
    this.perTurnTimerSwitchContainer = perTurnTimerSwitchContainer;
    this.perTurnTimerVibrationNotification = perTurnTimerVibrationNotification;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimersConfigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not needed: with a non-null root, this two-argument inflate attaches the
    // new views to parent and returns parent itself.
    inflater.inflate(R.layout.custom_timers_configuration, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomTimersConfigBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed, so the
    // error path below can name it.
    missingId: {
      // The order here, chess_style_penalty first and per_turn_timer_vibration_notification last,
      // decides which id is reported when several are missing.
      id = R.id.chess_style_penalty;
      IntegerSpinner chessStylePenalty = ViewBindings.findChildViewById(rootView, id);
      if (chessStylePenalty == null) {
        break missingId;
      }

      id = R.id.chess_style_penalty_container;
      LinearLayoutCompat chessStylePenaltyContainer = ViewBindings.findChildViewById(rootView, id);
      if (chessStylePenaltyContainer == null) {
        break missingId;
      }

      id = R.id.chess_style_timer_selector;
      ChessStyleTimerSelector chessStyleTimerSelector = ViewBindings.findChildViewById(rootView, id);
      if (chessStyleTimerSelector == null) {
        break missingId;
      }

      id = R.id.chess_style_timer_selector_container;
      LinearLayoutCompat chessStyleTimerSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (chessStyleTimerSelectorContainer == null) {
        break missingId;
      }

      id = R.id.chess_style_timer_switch;
      SwitchCompat chessStyleTimerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chessStyleTimerSwitch == null) {
        break missingId;
      }

      id = R.id.chess_style_timer_switch_container;
      LinearLayoutCompat chessStyleTimerSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (chessStyleTimerSwitchContainer == null) {
        break missingId;
      }

      id = R.id.per_game_timer_sound_notification;
      ScrabbleTimeIsUpSoundValuesSpinner perGameTimerSoundNotification = ViewBindings.findChildViewById(rootView, id);
      if (perGameTimerSoundNotification == null) {
        break missingId;
      }

      id = R.id.per_game_timer_vibration_notification;
      ScrabbleVibrationDurationValuesSpinner perGameTimerVibrationNotification = ViewBindings.findChildViewById(rootView, id);
      if (perGameTimerVibrationNotification == null) {
        break missingId;
      }

      id = R.id.per_turn_timer_selector;
      PerTurnTimerSelector perTurnTimerSelector = ViewBindings.findChildViewById(rootView, id);
      if (perTurnTimerSelector == null) {
        break missingId;
      }

      id = R.id.per_turn_timer_selector_container;
      LinearLayoutCompat perTurnTimerSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (perTurnTimerSelectorContainer == null) {
        break missingId;
      }

      id = R.id.per_turn_timer_sound_notification;
      ScrabbleTimeIsUpSoundValuesSpinner perTurnTimerSoundNotification = ViewBindings.findChildViewById(rootView, id);
      if (perTurnTimerSoundNotification == null) {
        break missingId;
      }

      id = R.id.per_turn_timer_switch;
      SwitchCompat perTurnTimerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (perTurnTimerSwitch == null) {
        break missingId;
      }

      id = R.id.per_turn_timer_switch_container;
      LinearLayoutCompat perTurnTimerSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (perTurnTimerSwitchContainer == null) {
        break missingId;
      }

      id = R.id.per_turn_timer_vibration_notification;
      ScrabbleVibrationDurationValuesSpinner perTurnTimerVibrationNotification = ViewBindings.findChildViewById(rootView, id);
      if (perTurnTimerVibrationNotification == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new CustomTimersConfigBinding(rootView, chessStylePenalty, chessStylePenaltyContainer,
          chessStyleTimerSelector, chessStyleTimerSelectorContainer, chessStyleTimerSwitch,
          chessStyleTimerSwitchContainer, perGameTimerSoundNotification,
          perGameTimerVibrationNotification, perTurnTimerSelector, perTurnTimerSelectorContainer,
          perTurnTimerSoundNotification, perTurnTimerSwitch, perTurnTimerSwitchContainer,
          perTurnTimerVibrationNotification);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the id
    // even when other packages use the same entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
