/*
 * Merges the custom_penalty_tile layout into a caller's parent and binds its single letter text
 * view, using the parent as the root. inflate attaches the views and then calls bind on the
 * parent; bind throws, naming the id, when no letter view is found.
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

public final class PenaltyTileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView letter;

  private PenaltyTileBinding(@NonNull View rootView, @NonNull AppCompatTextView letter) {
    this.rootView = rootView;
    this.letter = letter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PenaltyTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check gives a named exception before inflation, since parent becomes both
    // the attach target and the search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_penalty_tile, parent);
    return bind(parent);
  }

  @NonNull
  public static PenaltyTileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.letter;
      AppCompatTextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      // Reached only when letter was found, so the field is never null.
      return new PenaltyTileBinding(rootView, letter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
