/*
 * Exposes the single time text view of cell_tiles_count_selection. bind throws a
 * NullPointerException naming the time id if that view is absent.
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

/**
 * Binds cell_tiles_count_selection, inflated into parent.
 */
public final class CellTilesCountSelectionBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; through inflate, that view is parent itself.
   */
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView time;

  private CellTilesCountSelectionBinding(@NonNull View root, @NonNull AppCompatTextView time) {
    this.root = root;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CellTilesCountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The fully qualified R resolves to the same class as the imported R. This two-argument call
    // attaches the inflated views into parent.
    inflater.inflate(net.weltanex.scrabbleassistant.R.layout.cell_tiles_count_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static CellTilesCountSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // With a single lookup, a break here is the only way to reach the throw, so the message
      // always names the time id.
      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new CellTilesCountSelectionBinding(rootView, time);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
