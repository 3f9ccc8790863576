/*
 * Binds the two text views line_1 and line_2 from the custom_two_lines_selection_button layout.
 * inflate fills a non-null parent with the layout and binds that parent, so parent becomes the
 * root. bind throws a NullPointerException naming line_1 if it is missing, and otherwise line_2 if
 * that one is.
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

public final class TwoLinesButtonBinding implements ViewBinding {
  /**
   * Stored as a plain View with no cast, so any view type containing both lines can be passed to
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView line1;

  @NonNull
  public final AppCompatTextView line2;

  private TwoLinesButtonBinding(@NonNull View rootView, @NonNull AppCompatTextView line1,
      @NonNull AppCompatTextView line2) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLinesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check is explicit because @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not kept: with a non-null root, inflate attaches the views and returns
    // parent, which is bound directly below.
    inflater.inflate(R.layout.custom_two_lines_selection_button, parent);
    return bind(parent);
  }

  @NonNull
  public static TwoLinesButtonBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.line_1;
      AppCompatTextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      AppCompatTextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      return new TwoLinesButtonBinding(rootView, line1, line2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
