/*
 * Inflates the cell_recent_room layout, rooted at a MaterialCardView, and binds its history cell
 * layout, players list and started-since text. inflate builds the tree detached, attaches it only
 * when attachToParent is true, and passes the new root to bind. bind resolves the three children
 * in order and casts the root, so a returned binding always has the card and all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.weltanex.scrabbleassistant.R;

public final class RecentRoomCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat historyCell;

  /**
   * A nested RecyclerView; the binding holds only the reference and sets nothing on it.
   */
  @NonNull
  public final RecyclerView players;

  @NonNull
  public final AppCompatTextView startedSince;

  private RecentRoomCellBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat historyCell, @NonNull RecyclerView players,
      @NonNull AppCompatTextView startedSince) {
    this.rootView = rootView;
    this.historyCell = historyCell;
    this.players = players;
    this.startedSince = startedSince;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentRoomCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card root so bind can cast it; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.cell_recent_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentRoomCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup exits here with id set to that view; for example, a layout lacking
    // started_since reports that id even though history_cell and players were found.
    missingId: {
      id = R.id.history_cell;
      LinearLayoutCompat historyCell = ViewBindings.findChildViewById(rootView, id);
      if (historyCell == null) {
        break missingId;
      }

      id = R.id.players;
      RecyclerView players = ViewBindings.findChildViewById(rootView, id);
      if (players == null) {
        break missingId;
      }

      id = R.id.started_since;
      AppCompatTextView startedSince = ViewBindings.findChildViewById(rootView, id);
      if (startedSince == null) {
        break missingId;
      }

      return new RecentRoomCellBinding((MaterialCardView) rootView, historyCell, players,
          startedSince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
