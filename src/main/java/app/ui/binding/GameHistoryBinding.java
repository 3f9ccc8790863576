/*
 * Wraps the fragment_game_history layout, a FrameLayout root that holds a
 * ContentLoadingProgressBar and a RecyclerView. inflate creates the tree detached from parent,
 * adds it when attachToParent is true, and hands the root to bind. bind looks up the progress bar
 * first and the RecyclerView second, and reports the first absent id in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class GameHistoryBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ContentLoadingProgressBar fragmentHistoryLoading;

  public final RecyclerView gameHistoryRecyclerView;

  private GameHistoryBinding(FrameLayout rootView,
      ContentLoadingProgressBar fragmentHistoryLoading, RecyclerView gameHistoryRecyclerView) {
    this.rootView = rootView;
    this.fragmentHistoryLoading = fragmentHistoryLoading;
    this.gameHistoryRecyclerView = gameHistoryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FrameLayout root itself, which bind needs for its cast; attaching
    // here would make the inflater return parent instead.
    View root = inflater.inflate(R.layout.fragment_game_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHistoryBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // If both views are missing, the message names fragment_history_loading because it is looked
    // up first.
    missingId: {
      id = R.id.fragment_history_loading;
      ContentLoadingProgressBar fragmentHistoryLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryLoading == null) {
        break missingId;
      }

      id = R.id.game_history_recycler_view;
      RecyclerView gameHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameHistoryRecyclerView == null) {
        break missingId;
      }

      return new GameHistoryBinding((FrameLayout) rootView, fragmentHistoryLoading,
          gameHistoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
