/*
 * Wraps the cell_player_selector layout, a FrameLayout that holds one SelectionButton. inflate
 * builds the layout without attaching it, adds it to parent on request, and passes the FrameLayout
 * to bind. bind fetches the button or throws a NullPointerException with the missing id's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.ui.custom.button.SelectionButton;
import net.weltanex.scrabbleassistant.R;

public final class PlayerSelectorBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SelectionButton playerToSelect;

  private PlayerSelectorBinding(FrameLayout rootView, SelectionButton playerToSelect) {
    this.rootView = rootView;
    this.playerToSelect = playerToSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the FrameLayout as the returned view. When attachToParent is true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.cell_player_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSelectorBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.player_to_select;
      SelectionButton playerToSelect = ViewBindings.findChildViewById(rootView, id);
      if (playerToSelect == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind is not a FrameLayout.
      return new PlayerSelectorBinding((FrameLayout) rootView, playerToSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
