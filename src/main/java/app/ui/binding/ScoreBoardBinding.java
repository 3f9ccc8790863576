/*
 * Wraps the activity_score_board layout, whose LinearLayoutCompat root holds the views bound here.
 * These are an ad banner container and a top margin view, an app_bar view, a CoordinatorLayout, a
 * fragment container, a FloatingActionButton with four per-player SmallFABWithTextView buttons, a
 * BottomNavigationView and a ViewPager2. inflate builds the tree, attaches it only on request, and
 * passes the root to bind. bind resolves twelve ids in order; app_bar is not stored as a view but
 * wrapped in its own ToolbarBinding during the same call. Any missing id aborts with a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.weltanex.belotescore.ui.custom.SmallFABWithTextView;
import net.weltanex.scrabbleassistant.R;

public final class ScoreBoardBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final FrameLayout adBannerContainer;

  public final View adBannerTopMargin;

  /**
   * Holds the ToolbarBinding created from the app_bar view, not the view itself, so the toolbar's
   * children are reached through it.
   */
  public final ToolbarBinding appBar;

  public final CoordinatorLayout content;

  public final FrameLayout fragmentContainer;

  public final FloatingActionButton newRound;

  /**
   * The four player buttons are separate fields with fixed ids new_round_player_1 to
   * new_round_player_4, so another button would need its own id and field here.
   */
  public final SmallFABWithTextView newRoundPlayer1;

  public final SmallFABWithTextView newRoundPlayer2;

  public final SmallFABWithTextView newRoundPlayer3;

  public final SmallFABWithTextView newRoundPlayer4;

  public final BottomNavigationView scoreBoardNavigation;

  public final ViewPager2 scoreBoardPager;

  private ScoreBoardBinding(LinearLayoutCompat rootView, FrameLayout adBannerContainer,
      View adBannerTopMargin, ToolbarBinding appBar, CoordinatorLayout content,
      FrameLayout fragmentContainer, FloatingActionButton newRound,
      SmallFABWithTextView newRoundPlayer1, SmallFABWithTextView newRoundPlayer2,
      SmallFABWithTextView newRoundPlayer3, SmallFABWithTextView newRoundPlayer4,
      BottomNavigationView scoreBoardNavigation, ViewPager2 scoreBoardPager) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.adBannerTopMargin = adBannerTopMargin;
    this.appBar = appBar;
    this.content = content;
    this.fragmentContainer = fragmentContainer;
    this.newRound = newRound;
    this.newRoundPlayer1 = newRoundPlayer1;
    this.newRoundPlayer2 = newRoundPlayer2;
    this.newRoundPlayer3 = newRoundPlayer3;
    this.newRoundPlayer4 = newRoundPlayer4;
    this.scoreBoardNavigation = scoreBoardNavigation;
    this.scoreBoardPager = scoreBoardPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and nothing attached. Without a parent the inflater has no container
   * to build the root's layout parameters from, so they are left for whatever adds the root later.
   */
  @NonNull
  public static ScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root so that bind can cast it; addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.activity_score_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreBoardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Twelve ids are checked in the order below, and the first one absent is the one named in the
    // exception.
    missingId: {
      id = R.id.adbanner_container;
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = R.id.adbanner_top_margin;
      View adBannerTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (adBannerTopMargin == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // app_bar is fetched as a plain View because it is passed on to ToolbarBinding.bind rather
      // than stored.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, that exception
      // propagates, and the ids after app_bar are never checked.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.new_round;
      FloatingActionButton newRound = ViewBindings.findChildViewById(rootView, id);
      if (newRound == null) {
        break missingId;
      }

      id = R.id.new_round_player_1;
      SmallFABWithTextView newRoundPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (newRoundPlayer1 == null) {
        break missingId;
      }

      id = R.id.new_round_player_2;
      SmallFABWithTextView newRoundPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (newRoundPlayer2 == null) {
        break missingId;
      }

      id = R.id.new_round_player_3;
      SmallFABWithTextView newRoundPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (newRoundPlayer3 == null) {
        break missingId;
      }

      id = R.id.new_round_player_4;
      SmallFABWithTextView newRoundPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (newRoundPlayer4 == null) {
        break missingId;
      }

      id = R.id.score_board_navigation;
      BottomNavigationView scoreBoardNavigation = ViewBindings.findChildViewById(rootView, id);
      if (scoreBoardNavigation == null) {
        break missingId;
      }

      id = R.id.score_board_pager;
      ViewPager2 scoreBoardPager = ViewBindings.findChildViewById(rootView, id);
      if (scoreBoardPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat for this cast to succeed.
      return new ScoreBoardBinding((LinearLayoutCompat) rootView, adBannerContainer,
          adBannerTopMargin, binding_appBar, content, fragmentContainer, newRound, newRoundPlayer1,
          newRoundPlayer2, newRoundPlayer3, newRoundPlayer4, scoreBoardNavigation, scoreBoardPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
