/*
 * Gives typed access to the single progress view of a horizontal progress layout inflated into a
 * caller's parent. inflate attaches the views to parent and binds against parent, which becomes
 * the root. bind has one id to check, so it throws directly when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class HorizontalProgressViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View progress;

  private HorizontalProgressViewBinding(@NonNull View rootView, @NonNull View progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since parent is both the attach target and the root passed
    // to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_horizontal_progress_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HorizontalProgressViewBinding bind(@NonNull View rootView) {
    // With only one view there is no need for an id variable or block; the id is named directly in
    // the error.
    View progress = ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progress == null) {
      String missingId = rootView.getResources().getResourceName(R.id.progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HorizontalProgressViewBinding(rootView, progress);
  }
}
