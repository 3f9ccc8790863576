/*
 * Wraps the fragment_remove_ads layout, whose root is itself a PurchaseAProductView, exposing that
 * root both through getRoot and as adsView. inflate builds the view detached, adds it to parent
 * only when asked, then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.weltanex.belotescore.ui.custom.PurchaseAProductView;
import net.weltanex.scrabbleassistant.R;

public final class FragmentRemoveAdsBinding implements ViewBinding {
  @NonNull
  private final PurchaseAProductView rootView;

  @NonNull
  public final PurchaseAProductView adsView;

  private FragmentRemoveAdsBinding(@NonNull PurchaseAProductView rootView,
      @NonNull PurchaseAProductView adsView) {
    this.rootView = rootView;
    this.adsView = adsView;
  }

  @Override
  @NonNull
  public PurchaseAProductView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_remove_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveAdsBinding bind(@NonNull View rootView) {
    // bind has no child lookups, so this explicit null check is the only guard before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // adsView is the root cast, not a child found by id; a root of another type fails with a
    // ClassCastException.
    PurchaseAProductView adsView = (PurchaseAProductView) rootView;

    return new FragmentRemoveAdsBinding((PurchaseAProductView) rootView, adsView);
  }
}
