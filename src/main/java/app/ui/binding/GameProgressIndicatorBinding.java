/*
 * Binds the game progress indicator layout's two views, one for the done part and one for the left
 * part, to final fields. inflate places the layout into the given parent and binds that parent, so
 * the parent is the root returned by getRoot. bind requires both views and reports the first
 * missing one by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class GameProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View gameProgressIndicatorDone;

  @NonNull
  public final View gameProgressIndicatorLeft;

  private GameProgressIndicatorBinding(@NonNull View rootView,
      @NonNull View gameProgressIndicatorDone, @NonNull View gameProgressIndicatorLeft) {
    this.rootView = rootView;
    this.gameProgressIndicatorDone = gameProgressIndicatorDone;
    this.gameProgressIndicatorLeft = gameProgressIndicatorLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails immediately with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_game_progess_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static GameProgressIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      // The done view is searched first, so it is the one named when both views are missing.
      id = R.id.game_progress_indicator_done;
      View gameProgressIndicatorDone = ViewBindings.findChildViewById(rootView, id);
      if (gameProgressIndicatorDone == null) {
        break missingId;
      }

      id = R.id.game_progress_indicator_left;
      View gameProgressIndicatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (gameProgressIndicatorLeft == null) {
        break missingId;
      }

      return new GameProgressIndicatorBinding(rootView, gameProgressIndicatorDone,
          gameProgressIndicatorLeft);
    }
    // Reached only when a lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
