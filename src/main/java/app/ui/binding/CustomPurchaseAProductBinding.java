/*
 * Binds the custom_purchase_a_product layout, inflated straight into a caller's parent, which then
 * serves as the binding's root. inflate attaches the views and calls bind on parent. bind looks up
 * a loading container, a failure text view, three message text views, a ContentLoadingProgressBar
 * and the skus list in that order, throws on the first that is missing, and otherwise builds the
 * binding through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomPurchaseAProductBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A RelativeLayout found under the root; the binding holds it and leaves its visibility
   * unchanged.
   */
  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final AppCompatTextView loadingFailure;

  /**
   * message1, message2 and message3 come from the ids message_1, message_2 and message_3; the
   * field names drop the underscore.
   */
  @NonNull
  public final AppCompatTextView message1;

  @NonNull
  public final AppCompatTextView message2;

  @NonNull
  public final AppCompatTextView message3;

  /**
   * Kept separate from loadingContainer; the binding links the two views only by holding both.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * A RecyclerView found under the root, given no adapter here.
   */
  @NonNull
  public final RecyclerView skus;

  private CustomPurchaseAProductBinding(@NonNull View rootView,
      @NonNull RelativeLayout loadingContainer, @NonNull AppCompatTextView loadingFailure,
      @NonNull AppCompatTextView message1, @NonNull AppCompatTextView message2,
      @NonNull AppCompatTextView message3, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull RecyclerView skus) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loadingFailure = loadingFailure;
    this.message1 = message1;
    this.message2 = message2;
    this.message3 = message3;
    this.progressBar = progressBar;
    this.skus = skus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPurchaseAProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null root adds the views to parent; bind runs on parent, so its lookups
    // cover every descendant of parent.
    inflater.inflate(R.layout.custom_purchase_a_product, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomPurchaseAProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Seven lookups run in declaration order; if loading_failure and skus are both absent, the
      // exception names only loading_failure.
      id = R.id.loading_container;
      RelativeLayout loadingContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_failure;
      AppCompatTextView loadingFailure = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingFailure == null) {
        break missingId;
      }

      id = R.id.message_1;
      AppCompatTextView message1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message_2;
      AppCompatTextView message2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.message_3;
      AppCompatTextView message3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (message3 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skus;
      RecyclerView skus = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (skus == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the root cast to View cannot fail.
      return new CustomPurchaseAProductBinding((View) rootView, loadingContainer, loadingFailure,
          message1, message2, message3, progressBar, skus);
    }
    // The id left from the failed lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
