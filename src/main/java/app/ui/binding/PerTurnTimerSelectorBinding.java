/*
 * Binds a timer selector made of a minutes label with an IntegerSpinner and a seconds label with a
 * TimerSecondsSpinner. inflateInto adds the layout into a given parent and binds against the
 * parent, so getRoot returns that parent. bind can also run on any view that already contains
 * these ids. The four lookups go in order, and the first absent one aborts with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import net.weltanex.belotescore.ui.custom.timerspinner.IntegerSpinner;
import net.weltanex.belotescore.ui.custom.timerspinner.TimerSecondsSpinner;
import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PerTurnTimerSelectorBinding implements ViewBinding {
  /**
   * After inflateInto this is the caller's parent, not a separately inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView timerMinutesLabel;

  @NonNull
  public final IntegerSpinner timerMinutesSpinner;

  @NonNull
  public final AppCompatTextView timerSecondsLabel;

  @NonNull
  public final TimerSecondsSpinner timerSecondsSpinner;

  private PerTurnTimerSelectorBinding(@NonNull View rootView,
      @NonNull AppCompatTextView timerMinutesLabel, @NonNull IntegerSpinner timerMinutesSpinner,
      @NonNull AppCompatTextView timerSecondsLabel,
      @NonNull TimerSecondsSpinner timerSecondsSpinner) {
    this.rootView = rootView;
    this.timerMinutesLabel = timerMinutesLabel;
    this.timerMinutesSpinner = timerMinutesSpinner;
    this.timerSecondsLabel = timerSecondsLabel;
    this.timerSecondsSpinner = timerSecondsSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PerTurnTimerSelectorBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, since @NonNull is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent by this call, so its views become reachable from parent for
    // bind.
    inflater.inflate(R.layout.custom_per_turn_timer_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static PerTurnTimerSelectorBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each label is checked before its spinner. If only the seconds spinner is missing, the three
    // earlier lookups pass and id holds timer_seconds_spinner when the block is left.
    missingId: {
      id = R.id.timer_minutes_label;
      AppCompatTextView timerMinutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerMinutesLabel == null) {
        break missingId;
      }

      id = R.id.timer_minutes_spinner;
      IntegerSpinner timerMinutesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timerMinutesSpinner == null) {
        break missingId;
      }

      id = R.id.timer_seconds_label;
      AppCompatTextView timerSecondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerSecondsLabel == null) {
        break missingId;
      }

      id = R.id.timer_seconds_spinner;
      TimerSecondsSpinner timerSecondsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timerSecondsSpinner == null) {
        break missingId;
      }

      return new PerTurnTimerSelectorBinding(rootView, timerMinutesLabel, timerMinutesSpinner,
          timerSecondsLabel, timerSecondsSpinner);
    }
    // The name comes from the id left by the failed step, as no later assignment runs after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
