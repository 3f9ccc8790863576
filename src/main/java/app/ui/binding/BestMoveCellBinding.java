/*
 * Gives typed access to the views of a card that shows one best move: a letter count, a player
 * name, a score and a container for words. Callers either use inflate, which builds the layout
 * unattached and passes its root to bind, or call bind on a view inflated elsewhere. bind looks up
 * the four children by id in a fixed order and throws on the first one that is absent, so a
 * returned binding has every public field set.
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

import com.google.android.material.card.MaterialCardView;

import net.weltanex.scrabbleassistant.R;

public final class BestMoveCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final AppCompatTextView lettersCount;

  @NonNull
  public final AppCompatTextView playerName;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final LinearLayoutCompat words;

  private BestMoveCellBinding(@NonNull MaterialCardView root,
      @NonNull AppCompatTextView lettersCount, @NonNull AppCompatTextView playerName,
      @NonNull AppCompatTextView score, @NonNull LinearLayoutCompat words) {
    this.root = root;
    this.lettersCount = lettersCount;
    this.playerName = playerName;
    this.score = score;
    this.words = words;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static BestMoveCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view to it; the view
    // is added next only if attachToParent asks for it, so a caller that attaches the card itself
    // passes false.
    View root = inflater.inflate(R.layout.cell_game_best_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestMoveCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.letters_count;
      AppCompatTextView lettersCount = ViewBindings.findChildViewById(rootView, id);
      if (lettersCount == null) {
        break missingId;
      }

      id = R.id.player_name;
      AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.score;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.words;
      LinearLayoutCompat words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }

      // The root is cast to a card view, so a root of any other type throws ClassCastException
      // here even after all four children were found.
      return new BestMoveCellBinding((MaterialCardView) rootView, lettersCount, playerName, score,
          words);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, a
    // missing score view yields its resource name although letters_count and player_name were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
