/*
 * Binds a player round overtime cell whose root is a LinearLayoutCompat holding an overtime text
 * and a round score text. inflate creates the root without attaching it, adds it to the parent
 * only when attachToParent is true, and binds that new root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class PlayerRoundOvertimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView overtime;

  @NonNull
  public final AppCompatTextView roundScore;

  private PlayerRoundOvertimeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView overtime, @NonNull AppCompatTextView roundScore) {
    this.rootView = rootView;
    this.overtime = overtime;
    this.roundScore = roundScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRoundOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets inflation use the parent for layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cell_player_round_overtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRoundOvertimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      // id is set before each search so that a missing view can be reported by name below.
      id = R.id.overtime;
      AppCompatTextView overtime = ViewBindings.findChildViewById(rootView, id);
      if (overtime == null) {
        break missingId;
      }

      id = R.id.round_score;
      AppCompatTextView roundScore = ViewBindings.findChildViewById(rootView, id);
      if (roundScore == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; otherwise bind throws ClassCastException.
      return new PlayerRoundOvertimeBinding((LinearLayoutCompat) rootView, overtime, roundScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
