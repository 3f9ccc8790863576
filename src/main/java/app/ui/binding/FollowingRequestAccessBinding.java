/*
 * Holds seven child views of the custom_game_following_request_access layout: two text inputs, two
 * buttons, and a progress bar with its container and message text. inflate fills a non-null parent
 * with the layout and binds that parent as the root. bind looks up the ids in a fixed order and
 * throws a NullPointerException naming the first one that is missing. Fields are assigned once in
 * the private constructor, and no listeners or values are set here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.weltanex.scrabbleassistant.R;

public final class FollowingRequestAccessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * accessCodes and nickname share the AppCompatEditText type, so only their ids keep them apart.
   * They are not adjacent in bind because the ids there run in alphabetical order: access_codes,
   * cancel_request, loading, loading_container, loading_message, nickname, send_request.
   */
  @NonNull
  public final AppCompatEditText accessCodes;

  @NonNull
  public final MaterialButton cancelRequest;

  @NonNull
  public final ContentLoadingProgressBar loading;

  /**
   * A separate view from the loading progress bar it is named after, with its own id; both must be
   * present.
   */
  @NonNull
  public final LinearLayoutCompat loadingContainer;

  @NonNull
  public final AppCompatTextView loadingMessage;

  @NonNull
  public final AppCompatEditText nickname;

  @NonNull
  public final MaterialButton sendRequest;

  private FollowingRequestAccessBinding(@NonNull View rootView,
      @NonNull AppCompatEditText accessCodes, @NonNull MaterialButton cancelRequest,
      @NonNull ContentLoadingProgressBar loading, @NonNull LinearLayoutCompat loadingContainer,
      @NonNull AppCompatTextView loadingMessage, @NonNull AppCompatEditText nickname,
      @NonNull MaterialButton sendRequest) {
    this.rootView = rootView;
    this.accessCodes = accessCodes;
    this.cancelRequest = cancelRequest;
    this.loading = loading;
    this.loadingContainer = loadingContainer;
    this.loadingMessage = loadingMessage;
    this.nickname = nickname;
    this.sendRequest = sendRequest;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowingRequestAccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored: with a non-null root, this inflate attaches the new views to
    // parent and returns parent.
    inflater.inflate(R.layout.custom_game_following_request_access, parent);
    return bind(parent);
  }

  @NonNull
  public static FollowingRequestAccessBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A failed lookup leaves this block with id still set to it. With both nickname and
    // send_request absent, the error names nickname, because send_request is never looked up.
    missingId: {
      id = R.id.access_codes;
      AppCompatEditText accessCodes = ViewBindings.findChildViewById(rootView, id);
      if (accessCodes == null) {
        break missingId;
      }

      id = R.id.cancel_request;
      MaterialButton cancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (cancelRequest == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayoutCompat loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_message;
      AppCompatTextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatEditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.send_request;
      MaterialButton sendRequest = ViewBindings.findChildViewById(rootView, id);
      if (sendRequest == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new FollowingRequestAccessBinding(rootView, accessCodes, cancelRequest, loading,
          loadingContainer, loadingMessage, nickname, sendRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
