/*
 * Gives typed access to the vibration text view of the cell_sound_vibration_parameter layout:
 * inflate requires a parent, attaches the layout's views into it and binds against it, so the
 * parent becomes the root returned by getRoot.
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

public final class CellSoundVibrationParameterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView vibration;

  private CellSoundVibrationParameterBinding(@NonNull View rootView,
      @NonNull AppCompatTextView vibration) {
    this.rootView = rootView;
    this.vibration = vibration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSoundVibrationParameterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cell_sound_vibration_parameter, parent);
    return bind(parent);
  }

  @NonNull
  public static CellSoundVibrationParameterBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.vibration;
      // If rootView has no descendant with this id, including when it is not a ViewGroup at all,
      // binding ends in the exception below naming the vibration id.
      AppCompatTextView vibration = ViewBindings.findChildViewById(rootView, id);
      if (vibration == null) {
        break missingId;
      }

      return new CellSoundVibrationParameterBinding((View) rootView, vibration);
    }
    // getResources is taken from rootView, so the id name is resolved through the resources of
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
