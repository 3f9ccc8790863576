/*
 * Binds the card used to offer the ad-removal purchase: a price button, an image, a title and a
 * subtitle. inflate builds the card unattached, adds it to the parent only when asked and passes
 * it to bind. bind finds the four children by id in a fixed order, throws on the first one missing
 * and casts the root to a card view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.weltanex.scrabbleassistant.R;

public final class RemoveAdsPurchaseCellBinding implements ViewBinding {
  /**
   * Private, but returned by getRoot as the card type, so callers need no cast.
   */
  @NonNull
  private final MaterialCardView root;

  /**
   * The price is bound as a material button rather than a text view, so it can take click
   * listeners like the other button fields in these bindings.
   */
  @NonNull
  public final MaterialButton cellSkuPrice;

  @NonNull
  public final AppCompatImageView noAds;

  @NonNull
  public final AppCompatTextView skuSubTitle;

  @NonNull
  public final AppCompatTextView skuTitle;

  private RemoveAdsPurchaseCellBinding(@NonNull MaterialCardView root,
      @NonNull MaterialButton cellSkuPrice, @NonNull AppCompatImageView noAds,
      @NonNull AppCompatTextView skuSubTitle, @NonNull AppCompatTextView skuTitle) {
    this.root = root;
    this.cellSkuPrice = cellSkuPrice;
    this.noAds = noAds;
    this.skuSubTitle = skuSubTitle;
    this.skuTitle = skuTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static RemoveAdsPurchaseCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout parameters without attaching; the view joins parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_remove_ads_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveAdsPurchaseCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.cell_sku_price;
      MaterialButton cellSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (cellSkuPrice == null) {
        break missingId;
      }

      id = R.id.no_ads;
      AppCompatImageView noAds = ViewBindings.findChildViewById(rootView, id);
      if (noAds == null) {
        break missingId;
      }

      id = R.id.sku_sub_title;
      AppCompatTextView skuSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (skuSubTitle == null) {
        break missingId;
      }

      id = R.id.sku_title;
      AppCompatTextView skuTitle = ViewBindings.findChildViewById(rootView, id);
      if (skuTitle == null) {
        break missingId;
      }

      // All four children are non-null here; the cast means a root of any other type throws
      // ClassCastException at this point.
      return new RemoveAdsPurchaseCellBinding((MaterialCardView) rootView, cellSkuPrice, noAds,
          skuSubTitle, skuTitle);
    }
    // Reached only through a break; if sku_title is missing, the message names it even though the
    // price, image and subtitle were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
