/*
 * Binds a score text view and a FlexboxLayout from the cell_player_round_finalisation layout to a
 * binding rooted at a LinearLayoutCompat. inflate builds a new root, adds it to parent if asked,
 * and binds that new root. bind throws a NullPointerException naming round_score or round_tiles,
 * whichever it misses first, and casts the root only after both are found.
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

import com.google.android.flexbox.FlexboxLayout;

import net.weltanex.scrabbleassistant.R;

public final class RoundScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView roundScore;

  @NonNull
  public final FlexboxLayout roundTiles;

  private RoundScoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView roundScore, @NonNull FlexboxLayout roundTiles) {
    this.rootView = rootView;
    this.roundScore = roundScore;
    this.roundTiles = roundTiles;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * parent is used only for layout parameters during inflation, since attach is false; it must be
   * non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static RoundScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_player_round_finalisation, parent, false);
    // Attaching here rather than through inflate keeps root pointing at the new view, which is
    // what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundScoreBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.round_score;
      AppCompatTextView roundScore = ViewBindings.findChildViewById(rootView, id);
      if (roundScore == null) {
        break missingId;
      }

      id = R.id.round_tiles;
      FlexboxLayout roundTiles = ViewBindings.findChildViewById(rootView, id);
      if (roundTiles == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after the two
      // children have been found.
      return new RoundScoreBinding((LinearLayoutCompat) rootView, roundScore, roundTiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
