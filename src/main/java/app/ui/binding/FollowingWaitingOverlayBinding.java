/*
 * Binds three child views of the custom_game_following_waiting_overlay layout to final fields: a
 * button, a progress bar and a message text view. inflate fills a non-null parent with the layout
 * and binds that parent, which becomes the root. bind checks cancel_close, then
 * loading_progress_bar, then message, and throws a NullPointerException naming the first one that
 * is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.weltanex.scrabbleassistant.R;

public final class FollowingWaitingOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton cancelClose;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final AppCompatTextView message;

  private FollowingWaitingOverlayBinding(@NonNull View rootView,
      @NonNull MaterialButton cancelClose,
      @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.cancelClose = cancelClose;
    this.loadingProgressBar = loadingProgressBar;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is checked explicitly because the annotation is not enforced at run time. The layout is
   * attached into parent, and parent, not a new view, is handed to bind.
   */
  @NonNull
  public static FollowingWaitingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_game_following_waiting_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static FollowingWaitingOverlayBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A failed lookup exits here with id still holding the missing id, so the message below can
    // name it.
    missingId: {
      id = R.id.cancel_close;
      MaterialButton cancelClose = ViewBindings.findChildViewById(rootView, id);
      if (cancelClose == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any view type can serve as the root of
      // this binding.
      return new FollowingWaitingOverlayBinding(rootView, cancelClose, loadingProgressBar, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
