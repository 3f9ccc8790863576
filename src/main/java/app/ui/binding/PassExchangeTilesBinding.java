/*
 * Binds the custom_pass_exchange_tiles layout, inflated into a required parent, to an explanations
 * text, a SimplePlayerSpinner and a TilesCountSpinner. inflate lets the inflater add the layout's
 * views under parent and then binds parent, so getRoot returns that parent. bind resolves the
 * three ids in order and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.ui.custom.SimplePlayerSpinner;
import net.weltanex.belotescore.ui.custom.tilescountspinner.TilesCountSpinner;
import net.weltanex.scrabbleassistant.R;

public final class PassExchangeTilesBinding implements ViewBinding {
  /**
   * No cast is made, so the root is whatever View bind received.
   */
  private final View rootView;

  public final AppCompatTextView explanations;

  public final SimplePlayerSpinner playerSelector;

  public final TilesCountSpinner tilesCount;

  private PassExchangeTilesBinding(View rootView, AppCompatTextView explanations,
      SimplePlayerSpinner playerSelector, TilesCountSpinner tilesCount) {
    this.rootView = rootView;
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
  public static PassExchangeTilesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_pass_exchange_tiles, parent);
    // bind(parent) finds the views because the call above placed them beneath parent. If parent
    // already holds other children with the same ids, each lookup returns whichever match the
    // search reaches first.
    return bind(parent);
  }

  @NonNull
  public static PassExchangeTilesBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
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
      TilesCountSpinner tilesCount = ViewBindings.findChildViewById(rootView, id);
      if (tilesCount == null) {
        break missingId;
      }

      return new PassExchangeTilesBinding(rootView, explanations, playerSelector, tilesCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
