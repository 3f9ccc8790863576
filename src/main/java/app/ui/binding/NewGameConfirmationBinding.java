/*
 * Binds the custom_new_game_confirmation layout, inflated into a caller-supplied parent. The bound
 * views are an explanations text, a players RecyclerView, a timer warning checkbox with its label,
 * and a ConstraintLayout Barrier. inflate adds the layout's views under parent and binds parent
 * itself, so the root is the caller's container. bind checks the five ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class NewGameConfirmationBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatTextView explanations;

  public final RecyclerView players;

  public final AppCompatCheckBox timerWarningCheckbox;

  public final AppCompatTextView timerWarningLabel;

  /**
   * A Barrier is a ConstraintLayout helper view, but it is still required here, so bind fails if
   * warning_barrier is absent.
   */
  public final Barrier warningBarrier;

  private NewGameConfirmationBinding(View rootView, AppCompatTextView explanations,
      RecyclerView players, AppCompatCheckBox timerWarningCheckbox,
      AppCompatTextView timerWarningLabel, Barrier warningBarrier) {
    this.rootView = rootView;
    this.explanations = explanations;
    this.players = players;
    this.timerWarningCheckbox = timerWarningCheckbox;
    this.timerWarningLabel = timerWarningLabel;
    this.warningBarrier = warningBarrier;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGameConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked here because @NonNull is only an annotation; a null ends in a
    // NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_new_game_confirmation, parent);
    return bind(parent);
  }

  @NonNull
  public static NewGameConfirmationBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The lookups run explanations, players, timer checkbox, timer label, then barrier; a break
    // leaves id set to the one that failed.
    missingId: {
      id = R.id.explanations;
      AppCompatTextView explanations = ViewBindings.findChildViewById(rootView, id);
      if (explanations == null) {
        break missingId;
      }

      id = R.id.players;
      RecyclerView players = ViewBindings.findChildViewById(rootView, id);
      if (players == null) {
        break missingId;
      }

      id = R.id.timer_warning_checkbox;
      AppCompatCheckBox timerWarningCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (timerWarningCheckbox == null) {
        break missingId;
      }

      id = R.id.timer_warning_label;
      AppCompatTextView timerWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerWarningLabel == null) {
        break missingId;
      }

      id = R.id.warning_barrier;
      Barrier warningBarrier = ViewBindings.findChildViewById(rootView, id);
      if (warningBarrier == null) {
        break missingId;
      }

      return new NewGameConfirmationBinding(rootView, explanations, players, timerWarningCheckbox,
          timerWarningLabel, warningBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
