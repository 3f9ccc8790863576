/*
 * Binds a player round pass cell: a LinearLayoutCompat root with a pass text and a round score
 * text. inflate builds a detached root, attaches it to the parent only on request, and hands that
 * root to bind, which finds both texts or throws.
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

public final class PlayerRoundPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView pass;

  @NonNull
  public final AppCompatTextView roundScore;

  private PlayerRoundPassBinding(@NonNull LinearLayoutCompat rootView,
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

  @NonNull
  public static PlayerRoundPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the addView below is the single point of attachment; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_player_round_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRoundPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      // The pass text is looked up first, so it is the one named when both texts are missing.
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

      // The root must be a LinearLayoutCompat or the cast throws.
      return new PlayerRoundPassBinding((LinearLayoutCompat) rootView, pass, roundScore);
    }
    // Converts the id left by the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
