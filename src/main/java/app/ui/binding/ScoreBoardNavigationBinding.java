/*
 * Binds the score board layout that pairs a ViewPager2 with a BottomNavigationView inside a
 * FrameLayout container. inflate places the layout into the given parent and binds that parent, so
 * the parent is the root. bind finds the navigation view, its container and the pager in that
 * order. Any one missing stops binding with an exception naming it, so a returned binding holds
 * all three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.weltanex.scrabbleassistant.R;

public final class ScoreBoardNavigationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BottomNavigationView scoreBoardNavigation;

  @NonNull
  public final FrameLayout scoreBoardNavigationContainer;

  @NonNull
  public final ViewPager2 scoreBoardPager;

  /**
   * Only bind calls this, after confirming that all three views exist.
   */
  private ScoreBoardNavigationBinding(@NonNull View rootView,
      @NonNull BottomNavigationView scoreBoardNavigation,
      @NonNull FrameLayout scoreBoardNavigationContainer, @NonNull ViewPager2 scoreBoardPager) {
    this.rootView = rootView;
    this.scoreBoardNavigation = scoreBoardNavigation;
    this.scoreBoardNavigationContainer = scoreBoardNavigationContainer;
    this.scoreBoardPager = scoreBoardPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreBoardNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected, since inflation attaches to it and bind searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_view_pager_with_bottom_navigation, parent);
    return bind(parent);
  }

  @NonNull
  public static ScoreBoardNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      // If both the navigation view and the pager are missing, only the navigation id is reported,
      // because it is searched first.
      id = R.id.score_board_navigation;
      BottomNavigationView scoreBoardNavigation = ViewBindings.findChildViewById(rootView, id);
      if (scoreBoardNavigation == null) {
        break missingId;
      }

      id = R.id.score_board_navigation_container;
      FrameLayout scoreBoardNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreBoardNavigationContainer == null) {
        break missingId;
      }

      id = R.id.score_board_pager;
      ViewPager2 scoreBoardPager = ViewBindings.findChildViewById(rootView, id);
      if (scoreBoardPager == null) {
        break missingId;
      }

      return new ScoreBoardNavigationBinding(rootView, scoreBoardNavigation,
          scoreBoardNavigationContainer, scoreBoardPager);
    }
    // Reached only by a break; id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
