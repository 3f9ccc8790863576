/*
 * Gives typed access to a radio group and three radio buttons of a dark-mode preference layout
 * inflated into a caller's parent. inflate attaches the views to parent and binds against parent,
 * which becomes the root. bind looks up the group and each button by id from the same root, so the
 * buttons are found even though they are stored apart from the group, and the first missing id
 * stops the lookups with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class DarkModePreferenceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioGroup darkModeGroup;

  @NonNull
  public final RadioButton darkModeOff;

  @NonNull
  public final RadioButton darkModeOn;

  @NonNull
  public final RadioButton darkModeSystem;

  private DarkModePreferenceBinding(@NonNull View rootView, @NonNull RadioGroup darkModeGroup,
      @NonNull RadioButton darkModeOff, @NonNull RadioButton darkModeOn,
      @NonNull RadioButton darkModeSystem) {
    this.rootView = rootView;
    this.darkModeGroup = darkModeGroup;
    this.darkModeOff = darkModeOff;
    this.darkModeOn = darkModeOn;
    this.darkModeSystem = darkModeSystem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DarkModePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, since the views must be attached to it and parent is then used
    // as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent here and nothing is kept from the return value, because
    // parent itself is bound next.
    inflater.inflate(R.layout.preference_dark_mode, parent);
    return bind(parent);
  }

  @NonNull
  public static DarkModePreferenceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is group, off, on, system; if both on and system are missing, only dark_mode_on
    // appears in the error.
    missingId: {
      id = R.id.dark_mode_group;
      RadioGroup darkModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (darkModeGroup == null) {
        break missingId;
      }

      id = R.id.dark_mode_off;
      RadioButton darkModeOff = ViewBindings.findChildViewById(rootView, id);
      if (darkModeOff == null) {
        break missingId;
      }

      id = R.id.dark_mode_on;
      RadioButton darkModeOn = ViewBindings.findChildViewById(rootView, id);
      if (darkModeOn == null) {
        break missingId;
      }

      id = R.id.dark_mode_system;
      // Each result is cast to the variable's type, so a view with this id but another class
      // throws ClassCastException instead of being reported as missing.
      RadioButton darkModeSystem = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSystem == null) {
        break missingId;
      }

      return new DarkModePreferenceBinding(rootView, darkModeGroup, darkModeOff, darkModeOn,
          darkModeSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
