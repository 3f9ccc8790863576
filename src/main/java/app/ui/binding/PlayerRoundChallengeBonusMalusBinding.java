/*
 * Binds a round cell for a challenge bonus or malus, rooted in a LinearLayoutCompat, to its label
 * text and round-score text. `inflate` builds the cell detached, attaches it to the parent only
 * when asked, and then binds the new root. `bind` looks up `bonus_malus_label` first and
 * `round_score` second, and throws a NullPointerException naming the first id it cannot find.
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

public final class PlayerRoundChallengeBonusMalusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bonusMalusLabel;

  @NonNull
  public final AppCompatTextView roundScore;

  private PlayerRoundChallengeBonusMalusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView bonusMalusLabel, @NonNull AppCompatTextView roundScore) {
    this.rootView = rootView;
    this.bonusMalusLabel = bonusMalusLabel;
    this.roundScore = roundScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach false so the call returns the cell's own root. The optional parent still
   * lends its layout parameters.
   */
  @NonNull
  public static PlayerRoundChallengeBonusMalusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_player_round_challenge_bonus_malus, parent, false);
    // If attachToParent is true while parent is null, this dereference throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRoundChallengeBonusMalusBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so its last value, the id that failed, is still available
    // after a `break`.
    int id;
    missingId: {
      id = R.id.bonus_malus_label;
      AppCompatTextView bonusMalusLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusMalusLabel == null) {
        break missingId;
      }

      id = R.id.round_score;
      AppCompatTextView roundScore = ViewBindings.findChildViewById(rootView, id);
      if (roundScore == null) {
        break missingId;
      }

      // Both views are present at this point. The cast then requires the root to be a
      // LinearLayoutCompat, or a ClassCastException is thrown.
      return new PlayerRoundChallengeBonusMalusBinding((LinearLayoutCompat) rootView,
          bonusMalusLabel, roundScore);
    }
    // Maps the numeric id to its package:id/entry name, e.g. "id/round_score" when the score text
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
