/*
 * Binds the cell_player_search layout to a player name text, a separator view, a type icon and a
 * type_symmetry view. inflate requires a parent, lets the inflater place the layout's views under
 * it, and binds that parent, so the root is the caller's container. bind looks up the four ids in
 * order and throws a NullPointerException naming the first one missing.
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

public final class PlayerSearchBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatTextView playerName;

  /**
   * separator and typeSymmetry are typed as plain View, so a view of any class with these ids
   * satisfies bind.
   */
  public final View separator;

  public final AppCompatImageView type;

  public final View typeSymmetry;

  private PlayerSearchBinding(View rootView, AppCompatTextView playerName, View separator,
      AppCompatImageView type, View typeSymmetry) {
    this.rootView = rootView;
    this.playerName = playerName;
    this.separator = separator;
    this.type = type;
    this.typeSymmetry = typeSymmetry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, since the annotation alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cell_player_search, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerSearchBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Plain View lookups need no type match, but all four ids must still be present for the
    // constructor to run.
    missingId: {
      id = R.id.player_name;
      AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_symmetry;
      View typeSymmetry = ViewBindings.findChildViewById(rootView, id);
      if (typeSymmetry == null) {
        break missingId;
      }

      return new PlayerSearchBinding(rootView, playerName, separator, type, typeSymmetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
