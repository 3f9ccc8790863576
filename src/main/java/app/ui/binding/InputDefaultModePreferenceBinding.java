/*
 * Gives typed access to a default input-mode preference layout inflated into a caller's parent:
 * camera and manual radio buttons, a container around each, and a language availability text.
 * inflate attaches the views to parent and binds against parent, which becomes the root. bind
 * finds the five children by id in a fixed order and throws on the first one missing, so each
 * field of a built binding holds a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class InputDefaultModePreferenceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Stored apart from cameraInputMode, so a caller can reach the camera container and its radio
   * button separately.
   */
  @NonNull
  public final LinearLayoutCompat cameraContainer;

  @NonNull
  public final AppCompatRadioButton cameraInputMode;

  @NonNull
  public final AppCompatTextView languageAvailability;

  @NonNull
  public final LinearLayoutCompat manualContainer;

  @NonNull
  public final AppCompatRadioButton manualInputMode;

  private InputDefaultModePreferenceBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat cameraContainer,
      @NonNull AppCompatRadioButton cameraInputMode,
      @NonNull AppCompatTextView languageAvailability,
      @NonNull LinearLayoutCompat manualContainer,
      @NonNull AppCompatRadioButton manualInputMode) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.cameraInputMode = cameraInputMode;
    this.languageAvailability = languageAvailability;
    this.manualContainer = manualContainer;
    this.manualInputMode = manualInputMode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDefaultModePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, because the attach-and-bind pattern below
    // has no other root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflate call attaches the layout to parent, so the next step binds parent rather than a
    // returned child.
    inflater.inflate(R.layout.preference_input_default_mode, parent);
    return bind(parent);
  }

  @NonNull
  public static InputDefaultModePreferenceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run as camera container, camera button, language text, manual container, manual
    // button; with the first two both missing the error names camera_container.
    missingId: {
      id = R.id.camera_container;
      LinearLayoutCompat cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.camera_input_mode;
      AppCompatRadioButton cameraInputMode = ViewBindings.findChildViewById(rootView, id);
      if (cameraInputMode == null) {
        break missingId;
      }

      id = R.id.language_availability;
      // The generic lookup casts to the variable's type, so a view under language_availability
      // that is not an AppCompatTextView throws ClassCastException.
      AppCompatTextView languageAvailability = ViewBindings.findChildViewById(rootView, id);
      if (languageAvailability == null) {
        break missingId;
      }

      id = R.id.manual_container;
      LinearLayoutCompat manualContainer = ViewBindings.findChildViewById(rootView, id);
      if (manualContainer == null) {
        break missingId;
      }

      id = R.id.manual_input_mode;
      AppCompatRadioButton manualInputMode = ViewBindings.findChildViewById(rootView, id);
      if (manualInputMode == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the root is kept as a plain View,
      // since parent can be any ViewGroup.
      return new InputDefaultModePreferenceBinding(rootView, cameraContainer, cameraInputMode,
          languageAvailability, manualContainer, manualInputMode);
    }
    // getResourceName turns the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
