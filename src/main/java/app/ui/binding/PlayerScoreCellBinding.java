/*
 * Binds a player score cell, a ConstraintLayout holding a name text and a score text. inflate
 * creates the cell against an optional parent and attaches it only when asked. bind finds both
 * texts by ID and fails with the missing ID's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class PlayerScoreCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView playerName;

  @NonNull
  public final AppCompatTextView playerScore;

  private PlayerScoreCellBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView playerName,
      @NonNull final AppCompatTextView playerScore) {
    this.rootView = rootView;
    this.playerName = playerName;
    this.playerScore = playerScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerScoreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent provide layout parameters; the manual addView
    // runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_player_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerScoreCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_name;
      AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_score;
      AppCompatTextView playerScore = ViewBindings.findChildViewById(rootView, id);
      if (playerScore == null) {
        break missingId;
      }

      // A root of another ViewGroup type that holds both views passes the lookups and then fails
      // this cast with ClassCastException.
      return new PlayerScoreCellBinding((ConstraintLayout) rootView, playerName, playerScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
