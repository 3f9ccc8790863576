/*
 * Binds a round cell for a failed challenge or pass, rooted in a LinearLayoutCompat, to its pass
 * text and round-score text. `inflate` creates the cell detached and attaches it only when
 * attachToParent is true, then binds the new root. `bind` searches for `pass` and then
 * `round_score`, raising a NullPointerException with the resource name of the first id not found.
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

public final class PlayerRoundFailedChallengePassBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView pass;

  @NonNull
  public final AppCompatTextView roundScore;

  private PlayerRoundFailedChallengePassBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView pass, @NonNull AppCompatTextView roundScore) {
    this.rootView = rootView;
    this.pass = pass;
    this.roundScore = roundScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The nullable parent only supplies layout parameters unless attachToParent is true. In that
   * case it must be non-null, or `addView` fails.
   */
  @NonNull
  public static PlayerRoundFailedChallengePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_player_round_failed_challenge_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRoundFailedChallengePassBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the error path can report which lookup broke out.
    int id;
    missingId: {
      id = R.id.pass;
      AppCompatTextView pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.round_score;
      AppCompatTextView roundScore = ViewBindings.findChildViewById(rootView, id);
      if (roundScore == null) {
        break missingId;
      }

      // Constructed only after both lookups succeed. The cast fails with a ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new PlayerRoundFailedChallengePassBinding((LinearLayoutCompat) rootView, pass,
          roundScore);
    }
    // Builds the readable package:id/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
