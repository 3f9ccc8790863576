/*
 * Gives typed access to the explanations text view and the input_value edit text of the
 * custom_end_game_manual_input layout: inflate attaches the layout's views into the required
 * parent and binds against that parent, so the parent becomes the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class CustomEndGameManualInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView explanations;

  @NonNull
  public final AppCompatEditText inputValue;

  private CustomEndGameManualInputBinding(@NonNull View rootView,
      @NonNull AppCompatTextView explanations, @NonNull AppCompatEditText inputValue) {
    this.rootView = rootView;
    this.explanations = explanations;
    this.inputValue = inputValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEndGameManualInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_end_game_manual_input, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomEndGameManualInputBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // explanations is checked before input_value, so when both are absent the error names
      // explanations.
      id = R.id.explanations;
      AppCompatTextView explanations = ViewBindings.findChildViewById(rootView, id);
      if (explanations == null) {
        break missingId;
      }

      id = R.id.input_value;
      // The generic lookup result is cast to AppCompatEditText on assignment, so a different
      // widget type under this id fails with a ClassCastException rather than the missing-view
      // error.
      AppCompatEditText inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      // Both views are required, so neither field is null once a binding exists.
      return new CustomEndGameManualInputBinding(rootView, explanations, inputValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
