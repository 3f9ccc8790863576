/*
 * Gives typed access to the message text and the remaining_tiles FlexboxLayout of the
 * custom_end_of_game_remaining_tiles_warning layout. inflate attaches the layout's views into the
 * required parent and binds against it, so the parent serves as the root. bind can also be used on
 * a hierarchy that is already built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import net.weltanex.scrabbleassistant.R;

public final class CustomEndOfGameRemainingTilesWarningBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final FlexboxLayout remainingTiles;

  private CustomEndOfGameRemainingTilesWarningBinding(@NonNull View rootView,
      @NonNull AppCompatTextView message, @NonNull FlexboxLayout remainingTiles) {
    this.rootView = rootView;
    this.message = message;
    this.remainingTiles = remainingTiles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEndOfGameRemainingTilesWarningBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent, so bind must search parent; no separate layout root
    // exists to hand over.
    inflater.inflate(R.layout.custom_end_of_game_remaining_tiles_warning, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomEndOfGameRemainingTilesWarningBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.remaining_tiles;
      // The search goes child by child and returns the first view carrying remaining_tiles, so if
      // one root held several such views the earliest in child order would be bound.
      FlexboxLayout remainingTiles = ViewBindings.findChildViewById(rootView, id);
      if (remainingTiles == null) {
        break missingId;
      }

      return new CustomEndOfGameRemainingTilesWarningBinding(rootView, message, remainingTiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
