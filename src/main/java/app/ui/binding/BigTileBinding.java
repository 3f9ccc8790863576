/*
 * Gives typed access to four views of a tile layout that is inflated straight into a caller's
 * parent. inflate adds the layout's views to parent and passes parent to bind, so parent becomes
 * the binding's root. bind looks up each child by id in a fixed order, and a binding is built only
 * when all four are found.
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

public final class BigTileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView letter;

  @NonNull
  public final AppCompatTextView letterValue;

  @NonNull
  public final AppCompatImageView removeTile;

  @NonNull
  public final AppCompatImageView removeTileBackground;

  private BigTileBinding(@NonNull View rootView, @NonNull AppCompatTextView letter,
      @NonNull AppCompatTextView letterValue, @NonNull AppCompatImageView removeTile,
      @NonNull AppCompatImageView removeTileBackground) {
    this.rootView = rootView;
    this.letter = letter;
    this.letterValue = letterValue;
    this.removeTile = removeTile;
    this.removeTileBackground = removeTileBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BigTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block a null at run time, so a null parent fails here with the
    // message parent instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, not the
    // inflated view, so the lookups run against parent.
    inflater.inflate(R.layout.custom_big_tile, parent);
    return bind(parent);
  }

  @NonNull
  public static BigTileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup leaves the block with id still set to that view's id, so only the first
    // missing view is named: with letter_value and remove_tile both absent, the error names
    // letter_value.
    missingId: {
      id = R.id.letter;
      AppCompatTextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.letter_value;
      AppCompatTextView letterValue = ViewBindings.findChildViewById(rootView, id);
      if (letterValue == null) {
        break missingId;
      }

      id = R.id.remove_tile;
      AppCompatImageView removeTile = ViewBindings.findChildViewById(rootView, id);
      if (removeTile == null) {
        break missingId;
      }

      // The id here is remove_title_background while the field is removeTileBackground, so a
      // search for one name does not find the other.
      id = R.id.remove_title_background;
      AppCompatImageView removeTileBackground = ViewBindings.findChildViewById(rootView, id);
      if (removeTileBackground == null) {
        break missingId;
      }

      return new BigTileBinding(rootView, letter, letterValue, removeTile, removeTileBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
