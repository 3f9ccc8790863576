/*
 * Gives typed access to the player_name text view of the cell_simple_player layout: inflate
 * attaches the layout's views into the required parent and binds against that parent, so getRoot
 * returns the parent.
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

public final class CellSimplePlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView playerName;

  private CellSimplePlayerBinding(@NonNull View rootView, @NonNull AppCompatTextView playerName) {
    this.rootView = rootView;
    this.playerName = playerName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSimplePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cell_simple_player, parent);
    return bind(parent);
  }

  @NonNull
  public static CellSimplePlayerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.player_name;
      // findChildViewById searches only the views below rootView, so the player name must be a
      // descendant; if rootView is not a ViewGroup the lookup finds nothing and binding throws.
      AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      // The root kept is exactly the view passed in; the cast to View only widens the type.
      return new CellSimplePlayerBinding((View) rootView, playerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
