/*
 * Gives typed access to the views of a database export screen whose root is a LinearLayoutCompat:
 * an access code block, its expiry and explanation texts, error text, close and export buttons,
 * and a loading block. inflate builds the layout without attaching it and adds it to parent only
 * when asked, then bind finds every child by id and casts the root. Once a binding exists, every
 * field holds a found view, because bind throws on the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import net.weltanex.scrabbleassistant.R;

public final class DbExportFragmentBinding implements ViewBinding {
  /**
   * Held with the layout root's own type so getRoot can return it without a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView accessCode;

  @NonNull
  public final LinearLayoutCompat accessCodeContainer;

  @NonNull
  public final MaterialTextView accessCodeExpirationDate;

  @NonNull
  public final MaterialTextView accessCodeExplanations;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final MaterialButton exportButton;

  @NonNull
  public final MaterialTextView exportExplanations;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final LinearLayoutCompat loadingContainer;

  @NonNull
  public final MaterialTextView loadingInProgress;

  private DbExportFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView accessCode, @NonNull LinearLayoutCompat accessCodeContainer,
      @NonNull MaterialTextView accessCodeExpirationDate,
      @NonNull MaterialTextView accessCodeExplanations, @NonNull MaterialButton closeButton,
      @NonNull MaterialTextView errorText, @NonNull MaterialButton exportButton,
      @NonNull MaterialTextView exportExplanations,
      @NonNull ContentLoadingProgressBar loadingIndicator,
      @NonNull LinearLayoutCompat loadingContainer, @NonNull MaterialTextView loadingInProgress) {
    this.rootView = rootView;
    this.accessCode = accessCode;
    this.accessCodeContainer = accessCodeContainer;
    this.accessCodeExpirationDate = accessCodeExpirationDate;
    this.accessCodeExplanations = accessCodeExplanations;
    this.closeButton = closeButton;
    this.errorText = errorText;
    this.exportButton = exportButton;
    this.exportExplanations = exportExplanations;
    this.loadingIndicator = loadingIndicator;
    this.loadingContainer = loadingContainer;
    this.loadingInProgress = loadingInProgress;
  }

  /**
   * The return type narrows the interface's View to LinearLayoutCompat, so callers get the root's
   * layout methods directly.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since addView is then called on it.
   */
  @NonNull
  public static DbExportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without adding the view, so the choice to attach stays with attachToParent.
    View root = inflater.inflate(R.layout.fragment_db_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DbExportFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The eleven lookups run in field order; the first one that returns null leaves the block and
    // fixes which id the error names.
    missingId: {
      id = R.id.access_code;
      MaterialTextView accessCode = ViewBindings.findChildViewById(rootView, id);
      if (accessCode == null) {
        break missingId;
      }

      id = R.id.access_code_container;
      LinearLayoutCompat accessCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeContainer == null) {
        break missingId;
      }

      id = R.id.access_code_expiration_date;
      MaterialTextView accessCodeExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeExpirationDate == null) {
        break missingId;
      }

      id = R.id.access_code_explanations;
      MaterialTextView accessCodeExplanations = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeExplanations == null) {
        break missingId;
      }

      // The id close fills closeButton, as error fills errorText, export fills exportButton and
      // loading fills loadingIndicator, so field names and ids do not match one to one.
      id = R.id.close;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.error;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.export;
      MaterialButton exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.export_explanations;
      MaterialTextView exportExplanations = ViewBindings.findChildViewById(rootView, id);
      if (exportExplanations == null) {
        break missingId;
      }

      // Each lookup result is cast to its variable type; a view under this id that is not a
      // ContentLoadingProgressBar throws ClassCastException here.
      id = R.id.loading;
      ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayoutCompat loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_in_progress;
      MaterialTextView loadingInProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingInProgress == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new DbExportFragmentBinding((LinearLayoutCompat) rootView, accessCode,
          accessCodeContainer, accessCodeExpirationDate, accessCodeExplanations, closeButton,
          errorText, exportButton, exportExplanations, loadingIndicator, loadingContainer,
          loadingInProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
