/*
 * Binds the horizontal new-score screen under a ConstraintLayout root: a ScrabbleKeyboardView, an
 * EditableScrabbleBoardWithCoordinatesView, a Toolbar and an AppBarLayout. inflate creates
 * fragment_scrabble_new_score_horizontal detached, adds it to parent only on request, and hands
 * the root to bind. bind resolves the four ids in order and throws, naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentScrabbleNewScoreHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Looked up first, so when the keyboard is missing, the exception names keyboard whatever else
   * is absent.
   */
  @NonNull
  public final ScrabbleKeyboardView keyboard;

  @NonNull
  public final EditableScrabbleBoardWithCoordinatesView scrabbleBoard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarContainer;

  private FragmentScrabbleNewScoreHorizontalBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ScrabbleKeyboardView keyboard,
      @NonNull EditableScrabbleBoardWithCoordinatesView scrabbleBoard, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarContainer) {
    this.rootLayout = rootLayout;
    this.keyboard = keyboard;
    this.scrabbleBoard = scrabbleBoard;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentScrabbleNewScoreHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent
    // without being added to it here.
    View root = inflater.inflate(R.layout.fragment_scrabble_new_score_horizontal, parent, false);
    // A true flag calls addView on parent, so parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScrabbleNewScoreHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.keyboard;
      ScrabbleKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // The generic lookup is cast to the board view type at this assignment, so a view of another
      // class under scrabble_board throws ClassCastException.
      id = R.id.scrabble_board;
      EditableScrabbleBoardWithCoordinatesView scrabbleBoard = ViewBindings.findChildViewById(rootView, id);
      if (scrabbleBoard == null) {
        break missingId;
      }

      // The toolbar field comes from the id toolbar_round and toolbarContainer comes from
      // toolbar_round_container; neither id matches its field name.
      id = R.id.toolbar_round;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked last, so a layout missing both toolbar_round and toolbar_round_container reports
      // toolbar_round.
      id = R.id.toolbar_round_container;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after the four lookups pass, so another root
      // type throws ClassCastException rather than the missing-view exception.
      return new FragmentScrabbleNewScoreHorizontalBinding((ConstraintLayout) rootView, keyboard,
          scrabbleBoard, toolbar, toolbarContainer);
    }
    // Reached only through a break; the id left by the last assignment is turned into its resource
    // name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
