/*
 * Holds typed references to the seven named child views of a vertical score cell whose root is a
 * MaterialCardView. inflate builds the layout detached, adds it to the parent only when asked,
 * then passes the new root to bind. bind looks each id up below the root in a fixed order and
 * stops at the first one that is absent, so a layout that drops or renames any of these ids makes
 * binding throw rather than yield a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import net.weltanex.belotescore.ui.custom.timer.FlatHorizontalPlayerTimerView;
import net.weltanex.scrabbleassistant.R;

public final class CellScrabbleScoreVerticalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final FlatHorizontalPlayerTimerView horizontalPlayerTimer;

  @NonNull
  public final AppCompatImageView medal;

  @NonNull
  public final AppCompatTextView playerName;

  @NonNull
  public final AppCompatTextView playerScore;

  @NonNull
  public final RecyclerView rounds;

  @NonNull
  public final MaterialDivider separator1;

  private CellScrabbleScoreVerticalBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat container,
      @NonNull FlatHorizontalPlayerTimerView horizontalPlayerTimer,
      @NonNull AppCompatImageView medal, @NonNull AppCompatTextView playerName,
      @NonNull AppCompatTextView playerScore, @NonNull RecyclerView rounds,
      @NonNull MaterialDivider separator1) {
    this.rootView = rootView;
    this.container = container;
    this.horizontalPlayerTimer = horizontalPlayerTimer;
    this.medal = medal;
    this.playerName = playerName;
    this.playerScore = playerScore;
    this.rounds = rounds;
    this.separator1 = separator1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellScrabbleScoreVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters for the new
    // root, while attaching is decided separately below.
    View root = inflater.inflate(R.layout.cell_scrabble_score_vertical, parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellScrabbleScoreVerticalBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // The field named container is found under the id cell_container, so field name and layout
      // id differ here.
      id = R.id.cell_container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.horizontal_player_timer;
      FlatHorizontalPlayerTimerView horizontalPlayerTimer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPlayerTimer == null) {
        break missingId;
      }

      id = R.id.medal;
      AppCompatImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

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

      id = R.id.rounds;
      RecyclerView rounds = ViewBindings.findChildViewById(rootView, id);
      if (rounds == null) {
        break missingId;
      }

      id = R.id.separator_1;
      MaterialDivider separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a MaterialCardView; any other root type
      // fails here with a ClassCastException even when all seven children were found.
      return new CellScrabbleScoreVerticalBinding((MaterialCardView) rootView, container,
          horizontalPlayerTimer, medal, playerName, playerScore, rounds, separator1);
    }
    // Reached only after a break, when id holds the first id not found, for example R.id.medal
    // when cell_container and horizontal_player_timer were both present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
