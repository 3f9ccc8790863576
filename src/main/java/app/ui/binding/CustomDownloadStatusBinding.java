/*
 * Binds the custom_download_status layout, which is inflated directly into a caller's parent
 * rather than into a view of its own. inflate adds the views to parent and runs bind on parent, so
 * the binding's root is the caller's view group. bind looks up a label, a
 * ContentLoadingProgressBar and a status image in that order and throws on the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomDownloadStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView label;

  /**
   * A ContentLoadingProgressBar found under the root; the binding only holds it and sets no
   * visibility.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final AppCompatImageView status;

  private CustomDownloadStatusBinding(@NonNull View rootView, @NonNull AppCompatTextView label,
      @NonNull ContentLoadingProgressBar loading, @NonNull AppCompatImageView status) {
    this.rootView = rootView;
    this.label = label;
    this.loading = loading;
    this.status = status;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDownloadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull carries no runtime check, so a null parent is rejected here before the inflater is
    // called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null root attaches the new views to parent; bind then runs on parent,
    // so lookups cover every descendant of parent, not only the views just added.
    inflater.inflate(R.layout.custom_download_status, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomDownloadStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Order is label, loading, status; with loading and status both absent, the message names
      // only loading.
      id = R.id.label;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatImageView status = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root cast to View cannot fail, so the only failure paths are missing children.
      return new CustomDownloadStatusBinding((View) rootView, label, loading, status);
    }
    // The id kept from the failed lookup becomes its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
