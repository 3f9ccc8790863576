/*
 * Binds one step of a vertical stepper, whose views are inflated straight into a parent the caller
 * supplies. inflate adds the step_layout views to parent, and bind searches parent for eleven
 * views by ID, covering the step header, the content frame, the navigation buttons and a divider.
 * Each lookup must succeed before the next runs. The first failure ends the search with a
 * NullPointerException naming that ID, and only a full set reaches the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

import net.weltanex.scrabbleassistant.R;

public final class StepLayoutBinding implements ViewBinding {
  /**
   * Is the parent passed to inflate, so getRoot() returns that caller-owned container, not a view
   * this class created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout circle;

  @NonNull
  public final MaterialButton lastStep;

  @NonNull
  public final MaterialButton nextStep;

  @NonNull
  public final LinearLayoutCompat nextStepButtonContainer;

  @NonNull
  public final FrameLayout stepContent;

  @NonNull
  public final AppCompatImageView stepDone;

  @NonNull
  public final LinearLayoutCompat stepHeader;

  @NonNull
  public final AppCompatImageView stepIcon;

  @NonNull
  public final AppCompatTextView stepNumber;

  @NonNull
  public final AppCompatTextView stepTitle;

  @NonNull
  public final MaterialDivider verticalLine;

  private StepLayoutBinding(@NonNull final View rootView, @NonNull final FrameLayout circle,
      @NonNull final MaterialButton lastStep, @NonNull final MaterialButton nextStep,
      @NonNull final LinearLayoutCompat nextStepButtonContainer,
      @NonNull final FrameLayout stepContent, @NonNull final AppCompatImageView stepDone,
      @NonNull final LinearLayoutCompat stepHeader, @NonNull final AppCompatImageView stepIcon,
      @NonNull final AppCompatTextView stepNumber, @NonNull final AppCompatTextView stepTitle,
      @NonNull final MaterialDivider verticalLine) {
    this.rootView = rootView;
    this.circle = circle;
    this.lastStep = lastStep;
    this.nextStep = nextStep;
    this.nextStepButtonContainer = nextStepButtonContainer;
    this.stepContent = stepContent;
    this.stepDone = stepDone;
    this.stepHeader = stepHeader;
    this.stepIcon = stepIcon;
    this.stepNumber = stepNumber;
    this.stepTitle = stepTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name, since @NonNull alone is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent; the
    // view it returns is not needed, because bind works on parent.
    inflater.inflate(R.layout.step_layout, parent);
    // A second inflate into the same parent adds a second set of views with the same IDs, and the
    // lookups then return the first set's views, which come earlier in parent's child order.
    return bind(parent);
  }

  @NonNull
  public static StepLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the constructor to the error path with id still holding the failed
    // lookup, e.g. with step_done and step_title both missing, only step_done is named.
    missingId: {
      id = R.id.circle;
      FrameLayout circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.last_step;
      MaterialButton lastStep = ViewBindings.findChildViewById(rootView, id);
      if (lastStep == null) {
        break missingId;
      }

      id = R.id.next_step;
      MaterialButton nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.next_step_button_container;
      LinearLayoutCompat nextStepButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButtonContainer == null) {
        break missingId;
      }

      id = R.id.step_content;
      FrameLayout stepContent = ViewBindings.findChildViewById(rootView, id);
      if (stepContent == null) {
        break missingId;
      }

      id = R.id.step_done;
      AppCompatImageView stepDone = ViewBindings.findChildViewById(rootView, id);
      if (stepDone == null) {
        break missingId;
      }

      id = R.id.step_header;
      LinearLayoutCompat stepHeader = ViewBindings.findChildViewById(rootView, id);
      if (stepHeader == null) {
        break missingId;
      }

      id = R.id.step_icon;
      AppCompatImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon == null) {
        break missingId;
      }

      id = R.id.step_number;
      AppCompatTextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.step_title;
      AppCompatTextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      MaterialDivider verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share a type, such as the two
      // MaterialButtons and the two FrameLayouts, so a swap would still compile.
      return new StepLayoutBinding(rootView, circle, lastStep, nextStep, nextStepButtonContainer,
          stepContent, stepDone, stepHeader, stepIcon, stepNumber, stepTitle, verticalLine);
    }
    // getResourceName maps the int ID back to its resource name, so the message names the layout
    // ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
