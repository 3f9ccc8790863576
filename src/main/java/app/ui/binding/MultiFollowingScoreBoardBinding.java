/*
 * Binds the multi-following score board screen, whose CoordinatorLayout root holds a toolbar, a
 * container, a header frame and a custom pager-with-bottom-navigation view. inflate creates the
 * root detached, adds it to a parent on request and binds it. bind looks up four children by id in
 * order, but takes coordinator from the root itself instead of looking it up, so coordinator and
 * getRoot refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import net.weltanex.belotescore.ui.custom.board.ViewPagerWithBottomNavigationView;
import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiFollowingScoreBoardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat container;

  /**
   * The same object as rootView, exposed under this name as well.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout headerFragmentContainerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPagerWithBottomNavigationView viewPagerWithBottomNavigationView;

  private MultiFollowingScoreBoardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat container, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout headerFragmentContainerView, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPagerWithBottomNavigationView viewPagerWithBottomNavigationView) {
    this.rootView = rootView;
    this.container = container;
    this.coordinator = coordinator;
    this.headerFragmentContainerView = headerFragmentContainerView;
    this.toolbar = toolbar;
    this.viewPagerWithBottomNavigationView = viewPagerWithBottomNavigationView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiFollowingScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multi_following_score_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiFollowingScoreBoardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Cast here, between lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException once container is found, even if the header, toolbar or pager are also
      // missing.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.header_fragment_container_view;
      FrameLayout headerFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (headerFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_with_bottom_navigationView;
      ViewPagerWithBottomNavigationView viewPagerWithBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWithBottomNavigationView == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same root and cannot fail once that one passed.
      return new MultiFollowingScoreBoardBinding((CoordinatorLayout) rootView, container,
          coordinator, headerFragmentContainerView, toolbar,
          viewPagerWithBottomNavigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
