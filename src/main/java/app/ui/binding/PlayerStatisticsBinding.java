/*
 * Binds the player statistics screen layout, rooted in a LinearLayoutCompat, to typed fields. The
 * one-argument inflate serves callers with no parent and delegates to the three-argument form.
 * That form inflates, attaches only on request and passes the root to bind. bind looks up twelve
 * views by ID in a fixed order, wraps the included app bar in a nested ToolbarBinding, and throws
 * a NullPointerException naming the first ID that finds nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;

import net.weltanex.scrabbleassistant.R;

public final class PlayerStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout adBannerContainer;

  /**
   * Holds a nested binding built from the view with ID app_bar, not that view itself.
   */
  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final AppCompatImageView filter;

  @NonNull
  public final AppCompatImageView firstLetter;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ConstraintLayout playerDetailsContainer;

  @NonNull
  public final AppCompatTextView playerIndicator1;

  @NonNull
  public final AppCompatTextView playerIndicator2;

  @NonNull
  public final MaterialDivider separator;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayoutCompat tabsContainer;

  @NonNull
  public final AppCompatTextView teamName;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so each public field is
   * non-null for the life of the binding.
   */
  private PlayerStatisticsBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final FrameLayout adBannerContainer, @NonNull final ToolbarBinding appBar,
      @NonNull final AppCompatImageView filter, @NonNull final AppCompatImageView firstLetter,
      @NonNull final ViewPager2 pager,
      @NonNull final ConstraintLayout playerDetailsContainer,
      @NonNull final AppCompatTextView playerIndicator1,
      @NonNull final AppCompatTextView playerIndicator2, @NonNull final MaterialDivider separator,
      @NonNull final TabLayout tabs, @NonNull final LinearLayoutCompat tabsContainer,
      @NonNull final AppCompatTextView teamName) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.appBar = appBar;
    this.filter = filter;
    this.firstLetter = firstLetter;
    this.pager = pager;
    this.playerDetailsContainer = playerDetailsContainer;
    this.playerIndicator1 = playerIndicator1;
    this.playerIndicator2 = playerIndicator2;
    this.separator = separator;
    this.tabs = tabs;
    this.tabsContainer = tabsContainer;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and attach false
    // leaves it detached, so the caller must place getRoot() into the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters even when not attaching; attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_player_statistics_with_player_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides what is reported, e.g. with both pager and tabs missing,
      // pager is named because it is checked first.
      id = R.id.adbanner_container;
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      // The included app bar is fetched as a plain View and passed to ToolbarBinding.bind; an
      // exception from that call propagates unchanged rather than through this method's missing-ID
      // path.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.filter;
      AppCompatImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.first_letter;
      AppCompatImageView firstLetter = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.player_details_container;
      ConstraintLayout playerDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailsContainer == null) {
        break missingId;
      }

      id = R.id.player_indicator_1;
      AppCompatTextView playerIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (playerIndicator1 == null) {
        break missingId;
      }

      id = R.id.player_indicator_2;
      AppCompatTextView playerIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (playerIndicator2 == null) {
        break missingId;
      }

      id = R.id.separator;
      MaterialDivider separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_container;
      LinearLayoutCompat tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.team_name;
      AppCompatTextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after every lookup passes, so another root
      // type that holds all the views fails here with ClassCastException.
      return new PlayerStatisticsBinding((LinearLayoutCompat) rootView, adBannerContainer, binding_appBar,
          filter, firstLetter, pager, playerDetailsContainer, playerIndicator1, playerIndicator2,
          separator, tabs, tabsContainer, teamName);
    }
    // Reached only by a break, so id holds the failed lookup, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
