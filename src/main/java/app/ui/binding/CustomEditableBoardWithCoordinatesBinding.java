/*
 * Gives typed access to an EditableScrabbleBoardView and four LinearLayoutCompat strips named
 * bottom, left, right and top, found by id in the custom_editable_board_with_coordinates layout.
 * inflate attaches the layout's views into the required parent and binds against that parent,
 * which becomes the root. bind fetches the five views in a fixed order and throws on the first one
 * missing, so either every field is set or no binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.ui.custom.EditableScrabbleBoardView;
import net.weltanex.scrabbleassistant.R;

public final class CustomEditableBoardWithCoordinatesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditableScrabbleBoardView boardView;

  @NonNull
  public final LinearLayoutCompat columnReferenceBottom;

  @NonNull
  public final LinearLayoutCompat columnReferenceLeft;

  @NonNull
  public final LinearLayoutCompat columnReferenceRight;

  @NonNull
  public final LinearLayoutCompat columnReferenceTop;

  private CustomEditableBoardWithCoordinatesBinding(@NonNull View rootView,
      @NonNull EditableScrabbleBoardView boardView,
      @NonNull LinearLayoutCompat columnReferenceBottom,
      @NonNull LinearLayoutCompat columnReferenceLeft,
      @NonNull LinearLayoutCompat columnReferenceRight,
      @NonNull LinearLayoutCompat columnReferenceTop) {
    this.rootView = rootView;
    this.boardView = boardView;
    this.columnReferenceBottom = columnReferenceBottom;
    this.columnReferenceLeft = columnReferenceLeft;
    this.columnReferenceRight = columnReferenceRight;
    this.columnReferenceTop = columnReferenceTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditableBoardWithCoordinatesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, this inflate attaches the new views to it; its return value is not
    // needed because binding then runs on parent.
    inflater.inflate(R.layout.custom_editable_board_with_coordinates, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomEditableBoardWithCoordinatesBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // The board is looked up first, so if several ids are missing the error names board_view
      // before any of the column strips.
      id = R.id.board_view;
      EditableScrabbleBoardView boardView = ViewBindings.findChildViewById(rootView, id);
      if (boardView == null) {
        break missingId;
      }

      id = R.id.column_reference_bottom;
      LinearLayoutCompat columnReferenceBottom = ViewBindings.findChildViewById(rootView, id);
      if (columnReferenceBottom == null) {
        break missingId;
      }

      id = R.id.column_reference_left;
      LinearLayoutCompat columnReferenceLeft = ViewBindings.findChildViewById(rootView, id);
      if (columnReferenceLeft == null) {
        break missingId;
      }

      id = R.id.column_reference_right;
      LinearLayoutCompat columnReferenceRight = ViewBindings.findChildViewById(rootView, id);
      if (columnReferenceRight == null) {
        break missingId;
      }

      id = R.id.column_reference_top;
      LinearLayoutCompat columnReferenceTop = ViewBindings.findChildViewById(rootView, id);
      if (columnReferenceTop == null) {
        break missingId;
      }

      // rootView is kept as passed, with no cast, because getRoot here is declared as a plain
      // View.
      return new CustomEditableBoardWithCoordinatesBinding(rootView, boardView,
          columnReferenceBottom, columnReferenceLeft, columnReferenceRight, columnReferenceTop);
    }
    // id holds the id that failed, for example column_reference_right when the board and the
    // bottom and left strips were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
