/*
 * Binds the time text of a timer selection cell under a root view. `inflate` attaches the cell
 * layout into the parent and binds that parent as the root. `bind` throws a NullPointerException
 * naming `time` if no such view exists below the root.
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

public final class TimerSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView time;

  private TimerSelectionBinding(@NonNull View rootView, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The views are merged into the parent, so the parent is the binding's root and must not be
   * null.
   */
  @NonNull
  public static TimerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflation when no parent is given.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(net.weltanex.scrabbleassistant.R.layout.cell_timer_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static TimerSelectionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path can still read the failing id.
    int id;
    missingId: {
      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new TimerSelectionBinding(rootView, time);
    }
    // Maps the missing id to its package:id/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
