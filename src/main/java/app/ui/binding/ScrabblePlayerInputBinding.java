/*
 * Inflates the cell_scrabble_player_input layout, a LinearLayoutCompat holding an anchor image and
 * the player's name, and binds its two children. inflate creates the root against the parent
 * without attaching it, adds it when asked, then binds the new root. bind finds anchor before
 * player_name and casts the root to LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class ScrabblePlayerInputBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatImageView anchor;

  public final AppCompatTextView playerName;

  private ScrabblePlayerInputBinding(LinearLayoutCompat rootView,
      AppCompatImageView anchor, AppCompatTextView playerName) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.playerName = playerName;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ScrabblePlayerInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_scrabble_player_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrabblePlayerInputBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first child view that is missing.
    missingId: {
      id = R.id.anchor;
      AppCompatImageView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.player_name;
      AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      // The cast happens only after both children are found, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new ScrabblePlayerInputBinding((LinearLayoutCompat) rootView, anchor, playerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
