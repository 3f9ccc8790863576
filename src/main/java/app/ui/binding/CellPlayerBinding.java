/*
 * Holds the four named children of the cell_player card layout for direct access. inflate builds
 * the tree under an optional parent and delegates to bind. bind looks the children up by id and
 * throws a NullPointerException naming the first id it cannot find, so an instance is built only
 * after all four lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.weltanex.scrabbleassistant.R;

public final class CellPlayerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final LinearLayoutCompat cellPlayerMain;

  @NonNull
  public final AppCompatImageView firstLetter;

  @NonNull
  public final AppCompatTextView playerIndicator;

  @NonNull
  public final AppCompatTextView teamName;

  private CellPlayerBinding(@NonNull MaterialCardView root,
      @NonNull LinearLayoutCompat cellPlayerMain, @NonNull AppCompatImageView firstLetter,
      @NonNull AppCompatTextView playerIndicator, @NonNull AppCompatTextView teamName) {
    this.root = root;
    this.cellPlayerMain = cellPlayerMain;
    this.firstLetter = firstLetter;
    this.playerIndicator = playerIndicator;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static CellPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_player, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it. With
    // false, the root is returned detached and the caller adds it later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Lookups search the children of rootView, so the root's own id is not checked. id is
      // reassigned before each search, so a break leaves the failing id behind for the message.
      id = R.id.cell_player_main;
      LinearLayoutCompat cellPlayerMain = ViewBindings.findChildViewById(rootView, id);
      if (cellPlayerMain == null) {
        break missingId;
      }

      id = R.id.first_letter;
      AppCompatImageView firstLetter = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter == null) {
        break missingId;
      }

      // The playerIndicator field is read from the id player_indicator_1, which does not match the
      // field name.
      id = R.id.player_indicator_1;
      AppCompatTextView playerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playerIndicator == null) {
        break missingId;
      }

      id = R.id.team_name;
      AppCompatTextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // rootView is cast to MaterialCardView only after the lookups, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new CellPlayerBinding((MaterialCardView) rootView, cellPlayerMain, firstLetter,
          playerIndicator, teamName);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
