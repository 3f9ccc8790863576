/*
 * Binds the fragment_players layout, a FrameLayout holding a loading indicator and the players
 * list. inflate builds it without attaching, optionally adds it to the parent and binds the new
 * root; bind requires both children and casts the root to FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class PlayersBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Bound from the id fragment_player_loading, whose name does not match the field, so search the
   * layout by that id when changing it.
   */
  public final ContentLoadingProgressBar loading;

  public final RecyclerView playersRecyclerView;

  private PlayersBinding(FrameLayout rootView,
      ContentLoadingProgressBar loading, RecyclerView playersRecyclerView) {
    this.rootView = rootView;
    this.loading = loading;
    this.playersRecyclerView = playersRecyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PlayersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attachment is left to the flag, and a true
    // flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayersBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first child view that is missing.
    missingId: {
      id = R.id.fragment_player_loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.players_recycler_view;
      RecyclerView playersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playersRecyclerView == null) {
        break missingId;
      }

      return new PlayersBinding((FrameLayout) rootView, loading, playersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
