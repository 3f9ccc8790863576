/*
 * Gives typed access to the views of an irregular-draw layout inflated into a caller's parent: a
 * configuration image button, an explanation text, a player spinner and a tile-count spinner.
 * inflate attaches the views to parent and binds against parent, which becomes the root. bind
 * looks up each child by id in a fixed order and throws on the first one missing. The two spinner
 * types come from another package, and bind casts each found view to them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.ui.custom.SimplePlayerSpinner;
import net.weltanex.belotescore.ui.custom.tilescountspinner.IrregularDrawSpinner;
import net.weltanex.scrabbleassistant.R;

public final class IrregularDrawBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView configurationButton;

  @NonNull
  public final AppCompatTextView explanations;

  /**
   * Typed as SimplePlayerSpinner, so the view under player_selector must be of that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final SimplePlayerSpinner playerSelector;

  @NonNull
  public final IrregularDrawSpinner tilesCount;

  private IrregularDrawBinding(@NonNull View rootView,
      @NonNull AppCompatImageView configurationButton, @NonNull AppCompatTextView explanations,
      @NonNull SimplePlayerSpinner playerSelector, @NonNull IrregularDrawSpinner tilesCount) {
    this.rootView = rootView;
    this.configurationButton = configurationButton;
    this.explanations = explanations;
    this.playerSelector = playerSelector;
    this.tilesCount = tilesCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IrregularDrawBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Because parent is used as the root, a null is rejected here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views become children of parent through this call, which is why parent, not a
    // returned view, is bound.
    inflater.inflate(R.layout.custom_irregular_draw, parent);
    return bind(parent);
  }

  @NonNull
  public static IrregularDrawBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order is configuration_button, explanations, player_selector, tiles_count; the first null
    // result leaves the block with id set to that view.
    missingId: {
      id = R.id.configuration_button;
      AppCompatImageView configurationButton = ViewBindings.findChildViewById(rootView, id);
      if (configurationButton == null) {
        break missingId;
      }

      id = R.id.explanations;
      AppCompatTextView explanations = ViewBindings.findChildViewById(rootView, id);
      if (explanations == null) {
        break missingId;
      }

      id = R.id.player_selector;
      SimplePlayerSpinner playerSelector = ViewBindings.findChildViewById(rootView, id);
      if (playerSelector == null) {
        break missingId;
      }

      id = R.id.tiles_count;
      // The result is cast to IrregularDrawSpinner on assignment, so a view with this id but
      // another class fails here rather than being reported missing.
      IrregularDrawSpinner tilesCount = ViewBindings.findChildViewById(rootView, id);
      if (tilesCount == null) {
        break missingId;
      }

      return new IrregularDrawBinding(rootView, configurationButton, explanations, playerSelector,
          tilesCount);
    }
    // Only the first missing id is reported, even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
