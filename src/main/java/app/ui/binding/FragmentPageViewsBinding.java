/*
 * Binds the fragment_page_views layout, a LinearLayoutCompat root holding a ViewPager2 and a
 * TabLayout. inflate builds the root detached, adds it to the parent only on request, and passes
 * it to bind. bind looks up the pager, then the tabs, and casts the root; it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPageViewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The binding holds the tabs and the pager but does not connect them; any connection is left to
   * the caller.
   */
  @NonNull
  public final TabLayout tabs;

  private FragmentPageViewsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; with no parent the inflater has nothing to build layout params
    // from, so the root's layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.fragment_page_views, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException, so attaching
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageViewsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // If both pager and tabs are absent, only pager is reported, because it is looked up first.
      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayoutCompat; it runs only
      // after both children were found.
      return new FragmentPageViewsBinding((LinearLayoutCompat) rootView, pager, tabs);
    }
    // Converts the id from the failed lookup into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
