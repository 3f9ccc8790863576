/*
 * Binds the vertical new-score screen, whose root must be a FrameLayout, to its container,
 * keyboard, editable board, toolbar and app bar. `inflate` builds the layout without attaching it,
 * optionally adds it to the parent, and then hands the new root to `bind`. `bind` searches below
 * the root for each id in a fixed order. A missing view raises a NullPointerException naming its
 * id; otherwise the root is cast to FrameLayout and all views are stored as final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.weltanex.belotescore.ui.custom.EditableScrabbleBoardWithCoordinatesView;
import net.weltanex.belotescore.ui.custom.keyboard.ScrabbleKeyboardView;
import net.weltanex.scrabbleassistant.R;

public final class NewScoreVerticalBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because `bind` casts the root to that type. `getRoot` can therefore
   * return it without a further cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ScrabbleKeyboardView keyboard;

  @NonNull
  public final EditableScrabbleBoardWithCoordinatesView scrabbleBoard;

  /**
   * Filled from the `toolbar_round` id, so the field name and the layout id differ.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the `toolbar_round_container` id, not from an id matching its name.
   */
  @NonNull
  public final AppBarLayout appBar;

  private NewScoreVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ScrabbleKeyboardView keyboard,
      @NonNull EditableScrabbleBoardWithCoordinatesView scrabbleBoard,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.container = container;
    this.keyboard = keyboard;
    this.scrabbleBoard = scrabbleBoard;
    this.toolbar = toolbar;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, the parent may be null or non-null. When non-null it only supplies
   * layout parameters for the new root.
   */
  @NonNull
  public static NewScoreVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what `bind` needs.
    View root = inflater.inflate(R.layout.fragment_scrabble_new_score_vertical, parent, false);
    if (attachToParent) {
      // Adding the view separately keeps the returned root as the layout's root. If attachToParent
      // is true with a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewScoreVerticalBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labelled block can name the
    // one that failed.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.keyboard;
      ScrabbleKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.scrabble_board;
      EditableScrabbleBoardWithCoordinatesView scrabbleBoard = ViewBindings.findChildViewById(rootView, id);
      if (scrabbleBoard == null) {
        break missingId;
      }

      // The toolbar and its container are looked up after the board. When several views are
      // missing, only the first in this order is reported.
      id = R.id.toolbar_round;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_round_container;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups succeed. A root of another type
      // therefore passes the id checks and then fails here with a ClassCastException.
      return new NewScoreVerticalBinding((FrameLayout) rootView, container, keyboard, scrabbleBoard,
          toolbar, appBar);
    }
    // Turns the failed id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
