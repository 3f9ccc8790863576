/*
 * Binds a tile's letter text under a root view. `inflate` merges the tile layout into the given
 * parent and binds that parent as the root. `bind` throws a NullPointerException naming `letter`
 * if no such view is found below the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class TileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView letter;

  private TileBinding(@NonNull View rootView, @NonNull AppCompatTextView letter) {
    this.rootView = rootView;
    this.letter = letter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The tile's views are attached into the parent, so the returned binding's root is the parent
   * itself.
   */
  @NonNull
  public static TileBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_tile, parent);
    return bind(parent);
  }

  @NonNull
  public static TileBinding bind(@NonNull View rootView) {
    // Keeps the looked-up id available after the labelled block for the error message.
    int id;
    missingId: {
      id = R.id.letter;
      AppCompatTextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      return new TileBinding(rootView, letter);
    }
    // Resolves the missing id to its package:id/entry form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
