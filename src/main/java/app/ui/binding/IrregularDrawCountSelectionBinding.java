/*
 * Binds the two text views of the cell_irregular_draw_count_selection layout, penalty and time,
 * into a holder whose root is the parent the layout was merged into. inflate needs a non-null
 * parent, adds the layout to it and binds that parent; bind looks both views up in order and
 * throws if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class IrregularDrawCountSelectionBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatTextView penalty;

  public final AppCompatTextView time;

  private IrregularDrawCountSelectionBinding(View rootView,
      AppCompatTextView penalty, AppCompatTextView time) {
    this.rootView = rootView;
    this.penalty = penalty;
    this.time = time;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IrregularDrawCountSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cell_irregular_draw_count_selection, parent);
    return bind(parent);
  }

  public static IrregularDrawCountSelectionBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first child view that is missing.
    missingId: {
      id = R.id.penalty;
      AppCompatTextView penalty = ViewBindings.findChildViewById(rootView, id);
      if (penalty == null) {
        break missingId;
      }

      id = R.id.time;
      // Reached only once penalty was found, so a layout that lacks both views reports penalty,
      // the first id checked, not time.
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new IrregularDrawCountSelectionBinding(rootView, penalty, time);
    }
    // The message names whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
