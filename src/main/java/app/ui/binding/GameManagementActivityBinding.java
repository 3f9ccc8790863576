/*
 * Gives typed access to the views of a drawer-based activity layout whose root is a DrawerLayout:
 * a fragment container, a drawer slider and a toolbar. The one-argument inflate is for activities
 * and delegates with no parent and no attaching, while the three-argument form can add the root to
 * parent. bind finds each child by id, casts the root, and returns a binding only when every view
 * is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

import net.weltanex.scrabbleassistant.R;

public final class GameManagementActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MaterialDrawerSliderView slider;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * fragmentContainer comes before drawerLayout in this parameter list, unlike the field order, so
   * callers must pass arguments in this order.
   */
  private GameManagementActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull MaterialDrawerSliderView slider, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.slider = slider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameManagementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // parent; the caller, such as an activity setting its content view, places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can still be bound when attachToParent is false; a
    // true value requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameManagementActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // fragment_container is checked first, then the root cast, then slider and toolbar; the first
    // failure decides which exception is thrown.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root itself is the drawer, so it is cast, not looked up; a root that is not a
      // DrawerLayout throws ClassCastException once fragment_container has been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.slider;
      MaterialDrawerSliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new GameManagementActivityBinding((DrawerLayout) rootView, fragmentContainer,
          drawerLayout, slider, toolbar);
    }
    // Reached only through a break, with id set to the last lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
