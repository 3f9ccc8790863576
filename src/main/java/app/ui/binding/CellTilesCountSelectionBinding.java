package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.abt.R;

/**
 * Binds cell_tiles_count_selection, inflated into parent. In this file the unqualified R is
 * com.google.firebase.abt.R, not the app's.
 */
public final class CellTilesCountSelectionBinding implements ViewBinding {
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
    // The layout is named through the app's R by full name, because the imported R here belongs to
    // another package.
    inflater.inflate(net.weltanex.scrabbleassistant.R.layout.cell_tiles_count_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static CellTilesCountSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The view is found only if this id's value equals the id set on it in the layout.
      id = com.google.firebase.abt.R.id.time;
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
