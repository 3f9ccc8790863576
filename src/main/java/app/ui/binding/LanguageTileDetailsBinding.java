/*
 * Inflates the cell_language_tile_details layout as a standalone FrameLayout root and exposes its
 * letter count text and big tile view. inflate builds the tree against the parent without
 * attaching it, optionally adds it afterward, and then binds the new root. bind finds both
 * children by id and casts the root to FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.ui.custom.tile.BigTileView;
import net.weltanex.scrabbleassistant.R;

public final class LanguageTileDetailsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatTextView letterCount;

  public final BigTileView tileView;

  private LanguageTileDetailsBinding(FrameLayout rootView,
      AppCompatTextView letterCount, BigTileView tileView) {
    this.rootView = rootView;
    this.letterCount = letterCount;
    this.tileView = tileView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LanguageTileDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout parameters while leaving
    // attachment to the flag; when the flag is true the parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.cell_language_tile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LanguageTileDetailsBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first child view that is missing.
    missingId: {
      id = R.id.letter_count;
      AppCompatTextView letterCount = ViewBindings.findChildViewById(rootView, id);
      if (letterCount == null) {
        break missingId;
      }

      id = R.id.tile_view;
      BigTileView tileView = ViewBindings.findChildViewById(rootView, id);
      if (tileView == null) {
        break missingId;
      }

      return new LanguageTileDetailsBinding((FrameLayout) rootView, letterCount, tileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
