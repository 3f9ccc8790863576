/*
 * Exposes the single letter text view of the custom_remaining_opponent_tile layout after merging
 * it into a parent that becomes the root. inflate insists on a non-null parent, adds the layout
 * there and binds the parent; bind throws if no letter view is found under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class RemainingOpponentTileBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatTextView letter;

  private RemainingOpponentTileBinding(View rootView,
      AppCompatTextView letter) {
    this.rootView = rootView;
    this.letter = letter;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RemainingOpponentTileBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_remaining_opponent_tile, parent);
    return bind(parent);
  }

  public static RemainingOpponentTileBinding bind(View rootView) {
    int id;
    // The only way out of this block without returning is the break on a missing letter view,
    // which leads to the error below.
    missingId: {
      id = R.id.letter;
      AppCompatTextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      return new RemainingOpponentTileBinding(rootView, letter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
