/*
 * Binds the cell_scrabble_score_horizontal layout, a MaterialCardView holding a player's name and
 * score, a medal image, a list of rounds, a divider and two timer views, one arc and one
 * horizontal. inflate builds the card against the parent without attaching it, adds it when asked
 * and binds it. bind resolves nine ids in a fixed order, throws naming the first absent one, and
 * only then casts the root to MaterialCardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import net.weltanex.belotescore.ui.custom.timer.ArcPlayerTimerView;
import net.weltanex.belotescore.ui.custom.timer.HorizontalPlayerTimerView;
import net.weltanex.scrabbleassistant.R;

public final class ScrabbleScoreHorizontalBinding implements ViewBinding {
  private final MaterialCardView rootView;

  /**
   * Both timer styles are bound together, so the layout must contain each of them for bind to
   * succeed.
   */
  public final ArcPlayerTimerView arcPlayerTimer;

  public final FrameLayout bottomItem;

  public final ConstraintLayout cellContainer;

  public final HorizontalPlayerTimerView horizontalPlayerTimer;

  public final AppCompatImageView medal;

  public final AppCompatTextView playerName;

  public final AppCompatTextView playerScore;

  public final RecyclerView rounds;

  /**
   * Bound from the id separator_1, which does not match the field name.
   */
  public final MaterialDivider separator;

  /**
   * Ten positional parameters with several repeated types; the call in bind must keep this order
   * or views land in the wrong fields without a compile error.
   */
  private ScrabbleScoreHorizontalBinding(MaterialCardView rootView,
      ArcPlayerTimerView arcPlayerTimer, FrameLayout bottomItem,
      ConstraintLayout cellContainer,
      HorizontalPlayerTimerView horizontalPlayerTimer, AppCompatImageView medal,
      AppCompatTextView playerName, AppCompatTextView playerScore,
      RecyclerView rounds, MaterialDivider separator) {
    this.rootView = rootView;
    this.arcPlayerTimer = arcPlayerTimer;
    this.bottomItem = bottomItem;
    this.cellContainer = cellContainer;
    this.horizontalPlayerTimer = horizontalPlayerTimer;
    this.medal = medal;
    this.playerName = playerName;
    this.playerScore = playerScore;
    this.rounds = rounds;
    this.separator = separator;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ScrabbleScoreHorizontalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters to the card; attachment is left to the flag, and a true
    // flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.cell_scrabble_score_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrabbleScoreHorizontalBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first child view that is missing.
    missingId: {
      // Checks run from arc_player_timer first to separator_1 last, so a layout missing both medal
      // and rounds reports medal.
      id = R.id.arc_player_timer;
      ArcPlayerTimerView arcPlayerTimer = ViewBindings.findChildViewById(rootView, id);
      if (arcPlayerTimer == null) {
        break missingId;
      }

      id = R.id.bottom_item;
      FrameLayout bottomItem = ViewBindings.findChildViewById(rootView, id);
      if (bottomItem == null) {
        break missingId;
      }

      id = R.id.cell_container;
      ConstraintLayout cellContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_player_timer;
      HorizontalPlayerTimerView horizontalPlayerTimer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPlayerTimer == null) {
        break missingId;
      }

      id = R.id.medal;
      AppCompatImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.player_name;
      // player_name is also used by the player input layout; the search stays under this card's
      // root, so the two do not collide.
      AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_score;
      AppCompatTextView playerScore = ViewBindings.findChildViewById(rootView, id);
      if (playerScore == null) {
        break missingId;
      }

      id = R.id.rounds;
      RecyclerView rounds = ViewBindings.findChildViewById(rootView, id);
      if (rounds == null) {
        break missingId;
      }

      id = R.id.separator_1;
      MaterialDivider separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The MaterialCardView cast follows the child lookups, so a wrong root type surfaces as
      // ClassCastException only after all nine views are found.
      return new ScrabbleScoreHorizontalBinding((MaterialCardView) rootView, arcPlayerTimer,
          bottomItem, cellContainer, horizontalPlayerTimer, medal, playerName, playerScore, rounds,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
