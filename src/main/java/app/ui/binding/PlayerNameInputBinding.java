/*
 * Binds the parts of a player name input: a name field, an indicator label, and a check icon
 * inside its own frame. As with the keypad binding, inflate adds the layout's views into the given
 * parent and binds that parent, so the parent becomes the root. bind requires all four children
 * and throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.ui.custom.StickyHintAutoCompleteTextView;
import net.weltanex.scrabbleassistant.R;

public final class PlayerNameInputBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a new view, so getRoot returns a view the
   * caller already owns.
   */
  @NonNull
  private final View root;

  @NonNull
  public final FrameLayout checkContainer;

  @NonNull
  public final StickyHintAutoCompleteTextView player;

  @NonNull
  public final AppCompatImageView playerCheck;

  @NonNull
  public final AppCompatTextView playerIndicator;

  private PlayerNameInputBinding(@NonNull View rootView, @NonNull FrameLayout checkContainer,
      @NonNull StickyHintAutoCompleteTextView player, @NonNull AppCompatImageView playerCheck,
      @NonNull AppCompatTextView playerIndicator) {
    this.root = rootView;
    this.checkContainer = checkContainer;
    this.player = player;
    this.playerCheck = playerCheck;
    this.playerIndicator = playerIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PlayerNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException with the message parent before inflating,
    // since the views go into parent and parent is then bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens because parent is non-null, so the new views become descendants of parent
    // and bind can find them there.
    inflater.inflate(R.layout.custom_player_name_input, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerNameInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.check_container;
      FrameLayout checkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
        break missingId;
      }

      id = R.id.player;
      StickyHintAutoCompleteTextView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_check;
      AppCompatImageView playerCheck = ViewBindings.findChildViewById(rootView, id);
      if (playerCheck == null) {
        break missingId;
      }

      id = R.id.player_indicator;
      AppCompatTextView playerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playerIndicator == null) {
        break missingId;
      }

      // The root is kept as a plain view without a cast, so any view group that holds the four
      // children can be bound.
      return new PlayerNameInputBinding(rootView, checkContainer, player, playerCheck,
          playerIndicator);
    }
    // Reached only through a break; if player_check is missing, the message names it even though
    // check_container and player were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
