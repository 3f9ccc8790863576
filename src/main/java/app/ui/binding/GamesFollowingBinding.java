/*
 * Binds the games-following screen: a continue button, a request title, a custom request-access
 * view, a nested binding for the recent-rooms block and two frames that may be absent. inflate
 * creates the root detached, adds it to a parent if asked and binds it. bind requires four ids and
 * builds a child RecentRoomsBinding from the recent-rooms view, so a failure in that child bind
 * also surfaces from here. The two frames are looked up without aborting and stay null when
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import net.weltanex.belotescore.ui.custom.gamefollowing.GameFollowingRequestAccessView;
import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamesFollowingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton continueFollowing;

  /**
   * Not the raw view but a binding built from the view found under recent_rooms_container.
   */
  @NonNull
  public final RecentRoomsBinding recentRoomsContainer;

  /**
   * Null when the layout has no view with this id, so callers must check before using it; the same
   * holds for requestAccessFrame.
   */
  @Nullable
  public final FrameLayout recentRoomsFrame;

  @NonNull
  public final GameFollowingRequestAccessView requestAccess;

  @Nullable
  public final FrameLayout requestAccessFrame;

  @NonNull
  public final AppCompatTextView requestTitle;

  private GamesFollowingBinding(@NonNull View rootView,
      @NonNull MaterialButton continueFollowing,
      @NonNull RecentRoomsBinding recentRoomsContainer, @Nullable FrameLayout recentRoomsFrame,
      @NonNull GameFollowingRequestAccessView requestAccess,
      @Nullable FrameLayout requestAccessFrame, @NonNull AppCompatTextView requestTitle) {
    this.rootView = rootView;
    this.continueFollowing = continueFollowing;
    this.recentRoomsContainer = recentRoomsContainer;
    this.recentRoomsFrame = recentRoomsFrame;
    this.requestAccess = requestAccess;
    this.requestAccessFrame = requestAccessFrame;
    this.requestTitle = requestTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false gives the root parent's layout params without adding it; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_games_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamesFollowingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Required views break out on null, but the two frames pass their id constant directly and
    // skip the check, so their absence neither aborts the bind nor changes id. For example, a
    // layout without request_access_frame still binds, with that field left null.
    missingId: {
      id = R.id.continue_following;
      MaterialButton continueFollowing = ViewBindings.findChildViewById(rootView, id);
      if (continueFollowing == null) {
        break missingId;
      }

      id = R.id.recent_rooms_container;
      // Fetched as a plain View because it is handed on to RecentRoomsBinding.bind rather than
      // stored itself.
      View recentRoomsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentRoomsContainer == null) {
        break missingId;
      }
      // Runs the child binding's lookups right away, so a view missing inside the recent-rooms
      // block fails this bind too, with whatever error that bind raises.
      RecentRoomsBinding binding_recentRoomsContainer = RecentRoomsBinding.bind(recentRoomsContainer);

      // Optional: not present in every layout variant.
      FrameLayout recentRoomsFrame = ViewBindings.findChildViewById(rootView, R.id.recent_rooms_frame);

      id = R.id.request_access;
      GameFollowingRequestAccessView requestAccess = ViewBindings.findChildViewById(rootView, id);
      if (requestAccess == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      FrameLayout requestAccessFrame = ViewBindings.findChildViewById(rootView, R.id.request_access_frame);

      id = R.id.request_title;
      AppCompatTextView requestTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestTitle == null) {
        break missingId;
      }

      // Receives the child binding in place of the container view.
      return new GamesFollowingBinding(rootView, continueFollowing, binding_recentRoomsContainer,
          recentRoomsFrame, requestAccess, requestAccessFrame, requestTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
