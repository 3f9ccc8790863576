/*
 * Binds a layout whose root is itself a RecyclerView, so bind only casts the root and performs no
 * child lookups, leaving no missing-view path. inflate builds the list detached, adds it to the
 * parent only on request, and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPlayerBestMovesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Holds the same object as rootView, since bind uses the root as the list.
   */
  @NonNull
  public final RecyclerView bestMoves;

  private FragmentPlayerBestMovesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView bestMoves) {
    this.rootView = rootView;
    this.bestMoves = bestMoves;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBestMovesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the list parent-suited layout params; the
    // branch below attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_player_best_moves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBestMovesBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected explicitly with the
    // parameter name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the list.
    RecyclerView bestMoves = (RecyclerView) rootView;

    // The cast throws ClassCastException if the root is not a RecyclerView, and the same view is
    // passed as both root and list.
    return new FragmentPlayerBestMovesBinding((RecyclerView) rootView, bestMoves);
  }
}
