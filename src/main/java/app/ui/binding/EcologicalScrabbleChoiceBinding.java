/*
 * Binds the custom_ecological_scrabble_choice layout, which is merged straight into a supplied
 * parent, to typed references for its tile flexbox and its player spinner. inflate adds the
 * layout's views to the parent and hands that parent to bind, so the parent itself becomes the
 * root. bind looks up each child by id under the root and either builds the holder or throws,
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import net.weltanex.belotescore.ui.custom.SimplePlayerSpinner;
import net.weltanex.scrabbleassistant.R;

public final class EcologicalScrabbleChoiceBinding implements ViewBinding {
  private final View rootView;

  public final FlexboxLayout availableTiles;

  public final SimplePlayerSpinner playerSelector;

  private EcologicalScrabbleChoiceBinding(View rootView,
      FlexboxLayout availableTiles, SimplePlayerSpinner playerSelector) {
    this.rootView = rootView;
    this.availableTiles = availableTiles;
    this.playerSelector = playerSelector;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EcologicalScrabbleChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is required because the layout's views are added directly to it and it becomes
    // the root, so a null parent fails here before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_ecological_scrabble_choice, parent);
    return bind(parent);
  }

  public static EcologicalScrabbleChoiceBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first child view that is missing.
    missingId: {
      id = R.id.available_tiles;
      FlexboxLayout availableTiles = ViewBindings.findChildViewById(rootView, id);
      if (availableTiles == null) {
        break missingId;
      }

      id = R.id.player_selector;
      SimplePlayerSpinner playerSelector = ViewBindings.findChildViewById(rootView, id);
      if (playerSelector == null) {
        break missingId;
      }

      return new EcologicalScrabbleChoiceBinding(rootView, availableTiles, playerSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
