/*
 * Inflates the vertical stepper form layout into a caller-supplied parent and exposes its single
 * container with ID form_content; bind throws a NullPointerException naming that ID when it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class VerticalStepperFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat formContent;

  private VerticalStepperFormBinding(@NonNull final View rootView,
      @NonNull final LinearLayoutCompat formContent) {
    this.rootView = rootView;
    this.formContent = formContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalStepperFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime; the exception message names
    // the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the views to parent and bind then searches parent, so getRoot() returns
    // the caller's container.
    inflater.inflate(R.layout.vertical_stepper_form_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VerticalStepperFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.form_content;
      LinearLayoutCompat formContent = ViewBindings.findChildViewById(rootView, id);
      if (formContent == null) {
        break missingId;
      }

      // Reached only when form_content was found, so formContent is never null here.
      return new VerticalStepperFormBinding(rootView, formContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
