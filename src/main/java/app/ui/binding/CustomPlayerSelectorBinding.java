/*
 * Binds the custom_player_selector layout, inflated directly into a caller's parent, and exposes
 * its instructions text and players list. inflate attaches the views to parent and runs bind on
 * parent, so the binding's root is the parent. bind looks up instructions, then players, and
 * throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomPlayerSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView instructions;

  /**
   * A RecyclerView found under the root; the binding holds it but sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView players;

  private CustomPlayerSelectorBinding(@NonNull View rootView,
      @NonNull AppCompatTextView instructions, @NonNull RecyclerView players) {
    this.rootView = rootView;
    this.instructions = instructions;
    this.players = players;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlayerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null argument at runtime, so the check throws before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null root adds the views to parent, which is why bind receives parent
    // instead of a new view.
    inflater.inflate(R.layout.custom_player_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomPlayerSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // If both instructions and players are absent, only instructions is reported, because it is
      // looked up first.
      id = R.id.instructions;
      AppCompatTextView instructions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.players;
      RecyclerView players = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (players == null) {
        break missingId;
      }

      // The cast to View always succeeds, so a root of any type is accepted.
      return new CustomPlayerSelectorBinding((View) rootView, instructions, players);
    }
    // Converts the id from the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
