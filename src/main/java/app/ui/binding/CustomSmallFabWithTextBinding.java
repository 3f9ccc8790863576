/*
 * Binds a small FloatingActionButton together with a text view whose id is player_name. inflate
 * adds custom_small_fab_with_text's views to parent and binds parent. bind finds button, then
 * player_name, and throws, naming the first absent id, before any instance is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.weltanex.scrabbleassistant.R;

public final class CustomSmallFabWithTextBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final FloatingActionButton button;

  @NonNull
  public final AppCompatTextView playerName;

  private CustomSmallFabWithTextBinding(@NonNull View root,
      @NonNull FloatingActionButton button, @NonNull AppCompatTextView playerName) {
    this.root = root;
    this.button = button;
    this.playerName = playerName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CustomSmallFabWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message parent, even though the parameter is
    // annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views as children of parent. The returned view is not used because
    // parent is bound next.
    inflater.inflate(R.layout.custom_small_fab_with_text, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomSmallFabWithTextBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.button;
      FloatingActionButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Checked after button, so a layout missing both views reports button.
      id = R.id.player_name;
      AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any view containing both children can serve as the
      // root.
      return new CustomSmallFabWithTextBinding(rootView, button, playerName);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
