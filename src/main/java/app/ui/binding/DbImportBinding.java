/*
 * Merges the custom_db_import layout into a caller's parent group and exposes its error,
 * import-code field, explanation text, progress bar, in-progress text and success text as typed
 * fields. The parent doubles as the root, so getRoot returns the same group the caller passed to
 * inflate. bind resolves the six views in declaration order and builds an instance only when all
 * are present; otherwise it reports the first one it could not find by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import net.weltanex.scrabbleassistant.R;

public final class DbImportBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView error;

  @NonNull
  public final AppCompatEditText importCode;

  @NonNull
  public final MaterialTextView importExplanations;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MaterialTextView loadingInProgress;

  @NonNull
  public final MaterialTextView success;

  private DbImportBinding(@NonNull View rootView, @NonNull MaterialTextView error,
      @NonNull AppCompatEditText importCode, @NonNull MaterialTextView importExplanations,
      @NonNull ContentLoadingProgressBar loading, @NonNull MaterialTextView loadingInProgress,
      @NonNull MaterialTextView success) {
    this.rootView = rootView;
    this.error = error;
    this.importCode = importCode;
    this.importExplanations = importExplanations;
    this.loading = loading;
    this.loadingInProgress = loadingInProgress;
    this.success = success;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DbImportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, because annotations are not enforced at run time
    // and the parent becomes the search root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_db_import, parent);
    return bind(parent);
  }

  @NonNull
  public static DbImportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this block skips the constructor and reaches the throw below with id still
    // set to the failed lookup; if both loading and success were absent, only loading is reported
    // because it is checked first.
    missingId: {
      id = R.id.error;
      MaterialTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.import_code;
      AppCompatEditText importCode = ViewBindings.findChildViewById(rootView, id);
      if (importCode == null) {
        break missingId;
      }

      id = R.id.import_explanations;
      MaterialTextView importExplanations = ViewBindings.findChildViewById(rootView, id);
      if (importExplanations == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_in_progress;
      MaterialTextView loadingInProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingInProgress == null) {
        break missingId;
      }

      id = R.id.success;
      MaterialTextView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      return new DbImportBinding(rootView, error, importCode, importExplanations, loading,
          loadingInProgress, success);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/import_code, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
