/*
 * Gives typed access to a row whose root is a LinearLayoutCompat holding player_name and
 * player_score text views. inflate builds the row detached and adds it to the parent only on
 * request. bind casts the root, looks up both text views, and throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellGameHistoryPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the same object as rootView, because bind takes both from the root view rather than
   * searching for a container.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView playerName;

  @NonNull
  public final AppCompatTextView playerScore;

  private CellGameHistoryPlayerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView playerName,
      @NonNull AppCompatTextView playerScore) {
    this.rootView = rootView;
    this.container = container;
    this.playerName = playerName;
    this.playerScore = playerScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CellGameHistoryPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params match the parent while
    // attachment stays under the caller's control.
    View root = inflater.inflate(R.layout.cell_game_history_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellGameHistoryPlayerBinding bind(@NonNull View rootView) {
    // The root view doubles as the container; then each required child is looked up.
    LinearLayoutCompat container = (LinearLayoutCompat) rootView;

    // The cast above runs first, so a root of the wrong type fails with ClassCastException before
    // either child is checked; the container is not looked up because findChildViewById searches
    // only below the root.
    int id;
    missingId: {
      id = R.id.player_name;
      AppCompatTextView playerName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_score;
      AppCompatTextView playerScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (playerScore == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the container.
      return new CellGameHistoryPlayerBinding((LinearLayoutCompat) rootView, container, playerName,
          playerScore);
    }
    // The id left from the failed lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
