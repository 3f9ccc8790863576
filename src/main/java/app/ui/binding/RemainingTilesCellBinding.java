/*
 * Inflates the cell_remaining_tiles layout, rooted at a ConstraintLayout, and binds its
 * player-name text, remaining-tiles layout and score-difference text. inflate creates the tree
 * detached, optionally adds it to the parent, and hands the new root to bind. bind resolves the
 * three views in order and then casts the root; a view it cannot find produces a
 * NullPointerException naming its id, and a root of another type produces a ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class RemainingTilesCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView playerName;

  @NonNull
  public final LinearLayoutCompat remainingTiles;

  @NonNull
  public final AppCompatTextView scoreDiff;

  private RemainingTilesCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView playerName, @NonNull LinearLayoutCompat remainingTiles,
      @NonNull AppCompatTextView scoreDiff) {
    this.rootView = rootView;
    this.playerName = playerName;
    this.remainingTiles = remainingTiles;
    this.scoreDiff = scoreDiff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemainingTilesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_remaining_tiles, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemainingTilesCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // player_name and score_diff are also used by the end-game manual-input cell; lookups are
      // limited to this root's descendants, so each binding finds its own copies.
      id = R.id.player_name;
      AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.remaining_tiles;
      LinearLayoutCompat remainingTiles = ViewBindings.findChildViewById(rootView, id);
      if (remainingTiles == null) {
        break missingId;
      }

      id = R.id.score_diff;
      AppCompatTextView scoreDiff = ViewBindings.findChildViewById(rootView, id);
      if (scoreDiff == null) {
        break missingId;
      }

      // The cast runs last, only after all three lookups have succeeded.
      return new RemainingTilesCellBinding((ConstraintLayout) rootView, playerName, remainingTiles,
          scoreDiff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
