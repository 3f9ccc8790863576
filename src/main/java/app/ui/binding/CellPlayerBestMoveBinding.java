/*
 * Wraps an inflated cell_player_best_move card and exposes seven named child views as final
 * fields, so callers do not repeat lookups. inflate creates the view tree and hands it to bind.
 * bind finds the children by id in a fixed order and only then calls the private constructor. bind
 * stops at the first child it cannot find and throws with that id's resource name, so an instance
 * exists only when all seven views were found and the root is a MaterialCardView.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import net.weltanex.scrabbleassistant.R;

public final class CellPlayerBestMoveBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, typed as MaterialCardView because bind casts the root view
   * to that type.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ConstraintLayout bestMoveCell;

  @NonNull
  public final AppCompatTextView roundDate;

  @NonNull
  public final AppCompatTextView score;

  /**
   * Filled from the view with id separator_1, so the field name and the id differ.
   */
  @NonNull
  public final MaterialDivider separator;

  @NonNull
  public final AppCompatTextView tilesCount;

  @NonNull
  public final LinearLayoutCompat title;

  @NonNull
  public final LinearLayoutCompat words;

  private CellPlayerBestMoveBinding(@NonNull MaterialCardView root,
      @NonNull ConstraintLayout bestMoveCell, @NonNull AppCompatTextView roundDate,
      @NonNull AppCompatTextView score, @NonNull MaterialDivider separator,
      @NonNull AppCompatTextView tilesCount, @NonNull LinearLayoutCompat title,
      @NonNull LinearLayoutCompat words) {
    this.root = root;
    this.bestMoveCell = bestMoveCell;
    this.roundDate = roundDate;
    this.score = score;
    this.separator = separator;
    this.tilesCount = tilesCount;
    this.title = title;
    this.words = words;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static CellPlayerBestMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a given parent can supply layout parameters for the
    // root without the root being attached yet.
    View root = inflater.inflate(R.layout.cell_player_best_move, parent, false);
    // parent is nullable in the signature, but passing attachToParent as true calls addView on it,
    // so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPlayerBestMoveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below.
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if round_date and score are both absent, the lookup stops at round_date and the
    // message names it.
    missingId:
    {
      id = R.id.best_move_cell;
      ConstraintLayout bestMoveCell = ViewBindings.findChildViewById(rootView, id);
      if (bestMoveCell == null) {
        break missingId;
      }

      id = R.id.round_date;
      AppCompatTextView roundDate = ViewBindings.findChildViewById(rootView, id);
      if (roundDate == null) {
        break missingId;
      }

      id = R.id.score;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.separator_1;
      MaterialDivider separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tiles_count;
      AppCompatTextView tilesCount = ViewBindings.findChildViewById(rootView, id);
      if (tilesCount == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayoutCompat title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.words;
      LinearLayoutCompat words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a MaterialCardView
      // throws ClassCastException here instead of the missing-view error.
      return new CellPlayerBestMoveBinding((MaterialCardView) rootView, bestMoveCell, roundDate,
          score, separator, tilesCount, title, words);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
