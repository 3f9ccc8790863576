/*
 * Binds the letter text view of the custom_remaining_tile layout, using the parent it is merged
 * into as the root. inflate rejects a null parent, adds the layout's views to it and binds that
 * parent, so getRoot returns the parent rather than a new view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class RemainingTileBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatTextView letter;

  private RemainingTileBinding(View rootView, AppCompatTextView letter) {
    this.rootView = rootView;
    this.letter = letter;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RemainingTileBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_remaining_tile, parent);
    return bind(parent);
  }

  public static RemainingTileBinding bind(View rootView) {
    int id;
    missingId: {
      // The letter id is looked up only within the given root, so the same id used by the opponent
      // tile layout does not interfere.
      id = R.id.letter;
      AppCompatTextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      return new RemainingTileBinding(rootView, letter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
