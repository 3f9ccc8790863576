/*
 * Binds the five child views of cell_square: three direction images and two tile text views.
 * inflate adds the layout's views straight into the supplied parent and then binds the parent
 * itself, so the parent becomes the root and the fields point into it. bind reports the first id
 * it fails to find by name and builds the instance only once all five views are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class CellSquareBinding implements ViewBinding {
  /**
   * A plain View, because bind stores rootView without a cast, so any view type that contains the
   * five children is accepted as the root.
   */
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatImageView horizontalDirectionLtr;

  @NonNull
  public final AppCompatImageView horizontalDirectionRtl;

  @NonNull
  public final AppCompatTextView tile;

  @NonNull
  public final AppCompatTextView tileValue;

  @NonNull
  public final AppCompatImageView verticalDirection;

  private CellSquareBinding(@NonNull View root,
      @NonNull AppCompatImageView horizontalDirectionLtr,
      @NonNull AppCompatImageView horizontalDirectionRtl, @NonNull AppCompatTextView tile,
      @NonNull AppCompatTextView tileValue, @NonNull AppCompatImageView verticalDirection) {
    this.root = root;
    this.horizontalDirectionLtr = horizontalDirectionLtr;
    this.horizontalDirectionRtl = horizontalDirectionRtl;
    this.tile = tile;
    this.tileValue = tileValue;
    this.verticalDirection = verticalDirection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CellSquareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message parent, before
    // inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent and the returned view is discarded.
    inflater.inflate(R.layout.cell_square, parent);
    // Binding parent rather than the inflated return value makes parent the root this binding
    // reports.
    return bind(parent);
  }

  @NonNull
  public static CellSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // id is updated before each lookup, so a failed search leaves it naming the missing view.
      // For example, if tile_value is missing and the other four views are present, the exception
      // names tile_value.
      id = R.id.horizontal_direction_ltr;
      AppCompatImageView horizontalDirectionLtr = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDirectionLtr == null) {
        break missingId;
      }

      id = R.id.horizontal_direction_rtl;
      AppCompatImageView horizontalDirectionRtl = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDirectionRtl == null) {
        break missingId;
      }

      id = R.id.tile;
      AppCompatTextView tile = ViewBindings.findChildViewById(rootView, id);
      if (tile == null) {
        break missingId;
      }

      id = R.id.tile_value;
      AppCompatTextView tileValue = ViewBindings.findChildViewById(rootView, id);
      if (tileValue == null) {
        break missingId;
      }

      id = R.id.vertical_direction;
      AppCompatImageView verticalDirection = ViewBindings.findChildViewById(rootView, id);
      if (verticalDirection == null) {
        break missingId;
      }

      // Built only after all five lookups return non-null, so none of the public fields is null.
      return new CellSquareBinding(rootView, horizontalDirectionLtr, horizontalDirectionRtl, tile,
          tileValue, verticalDirection);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
