/*
 * Binds a cell layout whose FrameLayout root holds a single CheckBox with id player.
 * inflateAttached inflates a detached root, adds it to the parent on request and binds it, and
 * bind throws a NullPointerException naming the id if the check box is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FollowingPlayerRequestCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox player;

  private FollowingPlayerRequestCellBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowingPlayerRequestCellBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that adding it stays under the attachToParent flag; parent only
    // shapes the layout params, and must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.cell_following_player_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowingPlayerRequestCellBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.player;
      CheckBox player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise this cast throws ClassCastException after the
      // check box was already found.
      return new FollowingPlayerRequestCellBinding((FrameLayout) rootView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
