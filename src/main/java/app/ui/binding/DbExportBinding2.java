/*
 * Merges the custom_db_export layout into a caller's parent group and keeps typed references to
 * its access-code container, pager and tab layout, with that parent acting as the root. inflate
 * adds the layout's views to the parent and then hands the parent to bind, and bind can also be
 * called alone on a view that already holds them. bind looks the views up in a fixed order and
 * either returns a complete binding or throws, so every field is non-null on any instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.weltanex.scrabbleassistant.R;

public final class DbExportBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat accessCodeContainer;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private DbExportBinding2(@NonNull View rootView,
      @NonNull LinearLayoutCompat accessCodeContainer, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.accessCodeContainer = accessCodeContainer;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DbExportBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives an exception naming the argument, because the layout is attached to
    // this parent and then searched under it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the new views to parent directly, which
    // is why bind receives parent and not a separate inflated view.
    inflater.inflate(R.layout.custom_db_export, parent);
    return bind(parent);
  }

  @NonNull
  public static DbExportBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.access_code_container;
      LinearLayoutCompat accessCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new DbExportBinding2(rootView, accessCodeContainer, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
