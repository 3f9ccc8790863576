/*
 * Binds the custom_chess_style_timer_selector layout, inflated straight into a required parent, to
 * a label and an IntegerSpinner. inflate lets the inflater add the layout's views under parent and
 * then binds parent itself, so getRoot returns that parent and not a view of its own. bind can
 * also be called directly on any view that already contains both ids; it throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.ui.custom.timerspinner.IntegerSpinner;
import net.weltanex.scrabbleassistant.R;

public final class ChessStyleTimerSelectorBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatTextView timerMinutesLabel;

  public final IntegerSpinner timerMinutesSpinner;

  private ChessStyleTimerSelectorBinding(View rootView, AppCompatTextView timerMinutesLabel,
      IntegerSpinner timerMinutesSpinner) {
    this.rootView = rootView;
    this.timerMinutesLabel = timerMinutesLabel;
    this.timerMinutesSpinner = timerMinutesSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChessStyleTimerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // message parent before it reaches the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a parent and no attach flag, the inflater attaches the layout's views to parent and
    // returns parent.
    inflater.inflate(R.layout.custom_chess_style_timer_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static ChessStyleTimerSelectorBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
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

      return new ChessStyleTimerSelectorBinding(rootView, timerMinutesLabel, timerMinutesSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
