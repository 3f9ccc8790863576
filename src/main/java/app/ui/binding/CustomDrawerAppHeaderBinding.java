/*
 * Binds the custom_drawer_app_header layout by inflating it directly into a caller's parent and
 * then looking up the app_name text view beneath that parent. The binding's root is the parent
 * itself, and a missing app_name ends in a NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomDrawerAppHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView appName;

  private CustomDrawerAppHeaderBinding(@NonNull View rootView,
      @NonNull AppCompatTextView appName) {
    this.rootView = rootView;
    this.appName = appName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDrawerAppHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected before any inflation, with
    // the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the inflater attaches the new views to parent, so bind must be given
    // parent rather than a freshly inflated view.
    inflater.inflate(R.layout.custom_drawer_app_header, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomDrawerAppHeaderBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      // The search covers all of parent's descendants and takes the first match in child order.
      id = R.id.app_name;
      AppCompatTextView appName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The cast to View always succeeds, so the root's type is never checked.
      return new CustomDrawerAppHeaderBinding((View) rootView, appName);
    }
    // Turns the id left from the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
