/*
 * Inflates the cell_end_game_manual_input layout, rooted at a LinearLayoutCompat, and binds its
 * player-name and score-difference text views. inflate creates the tree without attaching it, adds
 * it to the parent only when asked, and then calls bind on the new root. bind either returns a
 * binding with both views set or throws naming the first view it could not find.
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

public final class EndGameManualInputCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView playerName;

  @NonNull
  public final AppCompatTextView scoreDiff;

  private EndGameManualInputCellBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView playerName, @NonNull AppCompatTextView scoreDiff) {
    this.rootView = rootView;
    this.playerName = playerName;
    this.scoreDiff = scoreDiff;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EndGameManualInputCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the cell's own root rather than the parent, which
    // is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.cell_end_game_manual_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndGameManualInputCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.player_name;
      AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.score_diff;
      AppCompatTextView scoreDiff = ViewBindings.findChildViewById(rootView, id);
      if (scoreDiff == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast still requires the layout root to be a
      // LinearLayoutCompat and throws ClassCastException otherwise.
      return new EndGameManualInputCellBinding((LinearLayoutCompat) rootView, playerName, scoreDiff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
