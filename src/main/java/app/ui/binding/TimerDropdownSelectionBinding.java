/*
 * Binds the time text of a timer dropdown cell under a root view. `inflate` merges the cell layout
 * into the given parent, which then serves as the root for `bind`. `bind` throws a
 * NullPointerException naming `time` when that view is not found below the root.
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

public final class TimerDropdownSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView time;

  private TimerDropdownSelectionBinding(@NonNull View rootView, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent receives the cell's views directly, so the returned binding's root is that parent.
   */
  @NonNull
  public static TimerDropdownSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(net.weltanex.scrabbleassistant.R.layout.cell_timer_dropdown_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static TimerDropdownSelectionBinding bind(@NonNull View rootView) {
    // Holds the id so the code after the labelled block can name it if the lookup fails.
    int id;
    missingId: {
      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new TimerDropdownSelectionBinding(rootView, time);
    }
    // Resolves the missing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
