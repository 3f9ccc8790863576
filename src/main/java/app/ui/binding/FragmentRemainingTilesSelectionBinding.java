/*
 * Gives typed access to the views of the fragment_remaining_tiles_selection layout, whose root is
 * a MaterialCardView, including an included app bar exposed as a nested ToolbarBinding. inflate
 * builds the layout detached, adds it to parent only when asked, then binds the new root. bind
 * looks up each child id in a fixed order, exposes the root card a second time as cardView and
 * hands the app bar view to ToolbarBinding.bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.weltanex.scrabbleassistant.R;

public final class FragmentRemainingTilesSelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FlexboxLayout availableTiles;

  @NonNull
  public final MaterialButton confirm;

  /**
   * cardView is the root card itself, not a child, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ToolbarBinding fragmentAppBar;

  @NonNull
  public final AppCompatTextView remainingTilesSelectionExplanation;

  @NonNull
  public final LinearLayoutCompat selectedTiles;

  private FragmentRemainingTilesSelectionBinding(@NonNull MaterialCardView rootView,
      @NonNull FlexboxLayout availableTiles, @NonNull MaterialButton confirm,
      @NonNull MaterialCardView cardView, @NonNull ToolbarBinding fragmentAppBar,
      @NonNull AppCompatTextView remainingTilesSelectionExplanation,
      @NonNull LinearLayoutCompat selectedTiles) {
    this.rootView = rootView;
    this.availableTiles = availableTiles;
    this.confirm = confirm;
    this.cardView = cardView;
    this.fragmentAppBar = fragmentAppBar;
    this.remainingTilesSelectionExplanation = remainingTilesSelectionExplanation;
    this.selectedTiles = selectedTiles;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemainingTilesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout parameters while the attach
    // choice is made below.
    View root = inflater.inflate(R.layout.fragment_remaining_tiles_selection, parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemainingTilesSelectionBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.available_tiles;
      FlexboxLayout availableTiles = ViewBindings.findChildViewById(rootView, id);
      if (availableTiles == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // cardView comes from casting the root, not from a lookup, since findChildViewById only
      // searches below the root; a root of another type fails here with a ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // The include is checked for presence before its inner views are bound, so a missing include
      // names fragment_app_bar in the error.
      id = R.id.fragment_app_bar;
      View fragmentAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppBar == null) {
        break missingId;
      }
      // The included app bar is found as a plain View, and its inner views are then bound by
      // ToolbarBinding.bind.
      ToolbarBinding binding_fragmentAppBar = ToolbarBinding.bind(fragmentAppBar);

      id = R.id.remaining_tiles_selection_explanation;
      AppCompatTextView remainingTilesSelectionExplanation = ViewBindings.findChildViewById(rootView, id);
      if (remainingTilesSelectionExplanation == null) {
        break missingId;
      }

      // selected_tiles is the last lookup, so a missing one is reported only after the included
      // app bar has already been bound.
      id = R.id.selected_tiles;
      LinearLayoutCompat selectedTiles = ViewBindings.findChildViewById(rootView, id);
      if (selectedTiles == null) {
        break missingId;
      }

      return new FragmentRemainingTilesSelectionBinding((MaterialCardView) rootView,
          availableTiles, confirm, cardView, binding_fragmentAppBar,
          remainingTilesSelectionExplanation, selectedTiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
