/*
 * Binds a text-direction chooser made of two RadioButtons and a RadioGroup. inflate places
 * custom_text_direction_selector's views into parent and binds parent as the root. bind checks
 * left_to_right, right_to_left and text_directions in that order and throws, naming the first one
 * missing.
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

public final class CustomTextDirectionSelectorBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final RadioButton leftToRight;

  @NonNull
  public final RadioButton rightToLeft;

  /**
   * The buttons are found by id through the root, not through this group, so the binding does not
   * check which group holds them.
   */
  @NonNull
  public final RadioGroup textDirections;

  private CustomTextDirectionSelectorBinding(@NonNull View root,
      @NonNull RadioButton leftToRight, @NonNull RadioButton rightToLeft,
      @NonNull RadioGroup textDirections) {
    this.root = root;
    this.leftToRight = leftToRight;
    this.rightToLeft = rightToLeft;
    this.textDirections = textDirections;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CustomTextDirectionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_text_direction_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomTextDirectionSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The buttons are searched before the group, so a layout missing both a button and the group
      // reports the button's id.
      id = R.id.left_to_right;
      RadioButton leftToRight = ViewBindings.findChildViewById(rootView, id);
      if (leftToRight == null) {
        break missingId;
      }

      id = R.id.right_to_left;
      RadioButton rightToLeft = ViewBindings.findChildViewById(rootView, id);
      if (rightToLeft == null) {
        break missingId;
      }

      id = R.id.text_directions;
      // The generic lookup is cast to RadioGroup at this assignment, so a view of another type
      // with this id throws ClassCastException instead of reaching the null check.
      RadioGroup textDirections = ViewBindings.findChildViewById(rootView, id);
      if (textDirections == null) {
        break missingId;
      }

      // Construction happens only when all three views are present; rootView is stored uncast.
      return new CustomTextDirectionSelectorBinding(rootView, leftToRight, rightToLeft,
          textDirections);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
