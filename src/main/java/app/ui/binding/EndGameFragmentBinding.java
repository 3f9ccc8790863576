/*
 * Binds the end-of-game fragment layout, whose root is a MaterialCardView, to typed fields.
 * inflate builds the layout against an optional parent, attaches it only on request and passes the
 * new root to bind. bind finds the confirm button, two RecyclerViews with their expand rows and
 * icons, and an included app bar that it wraps in a nested ToolbarBinding. The root itself serves
 * as both rootView and card, and the first missing ID stops the lookups and is reported by name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.weltanex.scrabbleassistant.R;

public final class EndGameFragmentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final MaterialCardView card;

  /**
   * Holds a nested binding built from the included view with ID fragment_app_bar, not the view
   * itself.
   */
  @NonNull
  public final ToolbarBinding fragmentAppBar;

  @NonNull
  public final RecyclerView playerManualInput;

  @NonNull
  public final LinearLayoutCompat playerManualInputExpand;

  @NonNull
  public final AppCompatImageView playerManualInputIcon;

  @NonNull
  public final RecyclerView playerRemainingTiles;

  @NonNull
  public final LinearLayoutCompat playerRemainingTilesExpand;

  @NonNull
  public final AppCompatImageView playerRemainingTilesIcon;

  /**
   * Private; only bind calls it, after every lookup succeeded, so each field is non-null for the
   * life of the binding.
   */
  private EndGameFragmentBinding(@NonNull final MaterialCardView rootView,
      @NonNull final MaterialButton confirm, @NonNull final MaterialCardView card,
      @NonNull final ToolbarBinding fragmentAppBar,
      @NonNull final RecyclerView playerManualInput,
      @NonNull final LinearLayoutCompat playerManualInputExpand,
      @NonNull final AppCompatImageView playerManualInputIcon,
      @NonNull final RecyclerView playerRemainingTiles,
      @NonNull final LinearLayoutCompat playerRemainingTilesExpand,
      @NonNull final AppCompatImageView playerRemainingTilesIcon) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.card = card;
    this.fragmentAppBar = fragmentAppBar;
    this.playerManualInput = playerManualInput;
    this.playerManualInputExpand = playerManualInputExpand;
    this.playerManualInputIcon = playerManualInputIcon;
    this.playerRemainingTiles = playerRemainingTiles;
    this.playerRemainingTilesExpand = playerRemainingTilesExpand;
    this.playerRemainingTilesIcon = playerRemainingTilesIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EndGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters even when not attaching; attachToParent true requires a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_end_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndGameFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // confirm is checked before the root is cast to MaterialCardView, so a root missing confirm
      // is reported as a missing ID before a wrong root type can raise ClassCastException.
      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The root view itself is the card
      MaterialCardView card = (MaterialCardView) rootView;

      // The app bar is fetched as a plain View and handed to ToolbarBinding.bind; any exception
      // that call throws propagates unchanged instead of going through this method's missing-ID
      // path.
      id = R.id.fragment_app_bar;
      View fragmentAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppBar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentAppBar = ToolbarBinding.bind(fragmentAppBar);

      id = R.id.player_manual_input;
      RecyclerView playerManualInput = ViewBindings.findChildViewById(rootView, id);
      if (playerManualInput == null) {
        break missingId;
      }

      id = R.id.player_manual_input_expand;
      LinearLayoutCompat playerManualInputExpand = ViewBindings.findChildViewById(rootView, id);
      if (playerManualInputExpand == null) {
        break missingId;
      }

      id = R.id.player_manual_input_icon;
      AppCompatImageView playerManualInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerManualInputIcon == null) {
        break missingId;
      }

      id = R.id.player_remaining_tiles;
      RecyclerView playerRemainingTiles = ViewBindings.findChildViewById(rootView, id);
      if (playerRemainingTiles == null) {
        break missingId;
      }

      id = R.id.player_remaining_tiles_expand;
      LinearLayoutCompat playerRemainingTilesExpand = ViewBindings.findChildViewById(rootView, id);
      if (playerRemainingTilesExpand == null) {
        break missingId;
      }

      id = R.id.player_remaining_tiles_icon;
      AppCompatImageView playerRemainingTilesIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerRemainingTilesIcon == null) {
        break missingId;
      }

      // card is passed twice, as rootView and as card, so getRoot() and the card field refer to
      // the same object.
      return new EndGameFragmentBinding(card, confirm, card,
          binding_fragmentAppBar, playerManualInput, playerManualInputExpand, playerManualInputIcon,
          playerRemainingTiles, playerRemainingTilesExpand, playerRemainingTilesIcon);
    }
    // Reached only by a break, so id holds the lookup that failed and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
