/*
 * Binds the model download status layout, whose views are inflated straight into a caller-supplied
 * parent. inflate places them into parent, and bind then looks up the status view and two text
 * views inside parent by ID. The first missing ID raises a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.ui.custom.DownloadStatusView;
import net.weltanex.scrabbleassistant.R;

public final class ModelDownloadStatusBinding implements ViewBinding {
  /**
   * Is the parent the views were inflated into, so it may hold children besides the three bound
   * ones.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DownloadStatusView downloadStatus;

  @NonNull
  public final AppCompatTextView explanations;

  @NonNull
  public final AppCompatTextView percentage;

  private ModelDownloadStatusBinding(@NonNull final View rootView,
      @NonNull final DownloadStatusView downloadStatus,
      @NonNull final AppCompatTextView explanations,
      @NonNull final AppCompatTextView percentage) {
    this.rootView = rootView;
    this.downloadStatus = downloadStatus;
    this.explanations = explanations;
    this.percentage = percentage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDownloadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind can run on parent
    // straight away.
    inflater.inflate(R.layout.custom_model_download_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ModelDownloadStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order download_status, explanations, percentage; the first that returns
    // null is the one named, even if later ones are missing too.
    missingId: {
      id = R.id.download_status;
      DownloadStatusView downloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.explanations;
      AppCompatTextView explanations = ViewBindings.findChildViewById(rootView, id);
      if (explanations == null) {
        break missingId;
      }

      id = R.id.percentage;
      AppCompatTextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      return new ModelDownloadStatusBinding(rootView, downloadStatus, explanations, percentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
