/*
 * Gives typed access to a list cell showing a player's score against one opponent: the opponent's
 * name, the opponent's score and the player's score, under a LinearLayoutCompat root. inflate
 * builds the cell without attaching it, adds it to parent only when asked, and then bind finds the
 * three texts by id and casts the root. bind throws on the first missing id, so a returned binding
 * always holds three views.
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

public final class PlayerScoreAgainstOpponentBinding implements ViewBinding {
  /**
   * Typed as the layout root so getRoot can return LinearLayoutCompat without a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView opponentName;

  @NonNull
  public final AppCompatTextView opponentPlayerScore;

  @NonNull
  public final AppCompatTextView playerScore;

  private PlayerScoreAgainstOpponentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView opponentName, @NonNull AppCompatTextView opponentPlayerScore,
      @NonNull AppCompatTextView playerScore) {
    this.rootView = rootView;
    this.opponentName = opponentName;
    this.opponentPlayerScore = opponentPlayerScore;
    this.playerScore = playerScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerScoreAgainstOpponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters; with attachToRoot false
    // the cell is not added here, which suits lists that attach cells themselves.
    View root = inflater.inflate(R.layout.cell_player_score_against_opponent, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerScoreAgainstOpponentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks run in the order opponent_name, opponent_player_score, player_score; with the first
    // missing, the error names opponent_name whatever else is absent.
    missingId: {
      id = R.id.opponent_name;
      AppCompatTextView opponentName = ViewBindings.findChildViewById(rootView, id);
      if (opponentName == null) {
        break missingId;
      }

      id = R.id.opponent_player_score;
      AppCompatTextView opponentPlayerScore = ViewBindings.findChildViewById(rootView, id);
      if (opponentPlayerScore == null) {
        break missingId;
      }

      id = R.id.player_score;
      AppCompatTextView playerScore = ViewBindings.findChildViewById(rootView, id);
      if (playerScore == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new PlayerScoreAgainstOpponentBinding((LinearLayoutCompat) rootView, opponentName,
          opponentPlayerScore, playerScore);
    }
    // The id left in id by the break names the view in the message, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
