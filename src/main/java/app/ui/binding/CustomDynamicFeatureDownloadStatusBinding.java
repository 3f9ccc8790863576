/*
 * Binds the custom_dynamic_feature_download_status layout, inflated directly into a caller's
 * parent so that the parent becomes the binding's root. inflate adds the views and runs bind on
 * parent. bind looks up a frame, three text views and a ContentLoadingProgressBar in a fixed
 * order, stops at the first that is missing, and otherwise builds the binding through the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomDynamicFeatureDownloadStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up by id under the root; it is a descendant of parent, not the parent itself.
   */
  @NonNull
  public final LinearLayoutCompat downloadFrame;

  /**
   * error, progress and status are all AppCompatTextView; they differ only by id, so code must
   * pick the field by its id.
   */
  @NonNull
  public final AppCompatTextView error;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final AppCompatTextView progress;

  @NonNull
  public final AppCompatTextView status;

  private CustomDynamicFeatureDownloadStatusBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat downloadFrame, @NonNull AppCompatTextView error,
      @NonNull ContentLoadingProgressBar loading, @NonNull AppCompatTextView progress,
      @NonNull AppCompatTextView status) {
    this.rootView = rootView;
    this.downloadFrame = downloadFrame;
    this.error = error;
    this.loading = loading;
    this.progress = progress;
    this.status = status;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDynamicFeatureDownloadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check rejects a null parent before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null root attaches the views to parent; bind then runs on parent, so
    // getRoot returns the caller's view group.
    inflater.inflate(R.layout.custom_dynamic_feature_download_status, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomDynamicFeatureDownloadStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Lookups run download_frame, error, loading, progress, status; if error and status are both
      // absent, only error is named in the exception.
      id = R.id.download_frame;
      LinearLayoutCompat downloadFrame = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (downloadFrame == null) {
        break missingId;
      }

      id = R.id.error;
      AppCompatTextView error = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatTextView progress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast to View cannot fail.
      return new CustomDynamicFeatureDownloadStatusBinding((View) rootView, downloadFrame, error,
          loading, progress, status);
    }
    // The id from the failed lookup is turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
