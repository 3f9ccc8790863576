/*
 * Binds five views found under a FrameLayout root: a RecyclerView, an inner FrameLayout, a
 * progress bar and two text views. There is no inflate, so callers must pass bind a view that is
 * already inflated. bind looks up the ids in order, throws a NullPointerException naming the first
 * missing one, and casts the root to FrameLayout only after every lookup has succeeded.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class RecentRoomsBinding implements ViewBinding {
  /**
   * Both this and recentRoomsFrame are FrameLayouts, but this one is whatever view was passed to
   * bind, while recentRoomsFrame is the one found by id under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recentRooms;

  @NonNull
  public final FrameLayout recentRoomsFrame;

  @NonNull
  public final AppCompatTextView recentRoomsLabel;

  @NonNull
  public final ContentLoadingProgressBar recentRoomsLoading;

  @NonNull
  public final AppCompatTextView recentRoomsNoItems;

  private RecentRoomsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recentRooms,
      @NonNull FrameLayout recentRoomsFrame, @NonNull AppCompatTextView recentRoomsLabel,
      @NonNull ContentLoadingProgressBar recentRoomsLoading,
      @NonNull AppCompatTextView recentRoomsNoItems) {
    this.rootView = rootView;
    this.recentRooms = recentRooms;
    this.recentRoomsFrame = recentRoomsFrame;
    this.recentRoomsLabel = recentRoomsLabel;
    this.recentRoomsLoading = recentRoomsLoading;
    this.recentRoomsNoItems = recentRoomsNoItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a FrameLayout, or the cast below throws ClassCastException once
   * all five children are found.
   */
  @NonNull
  public static RecentRoomsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A failed lookup leaves the block with id still set, so the message can name recent_rooms,
    // recent_rooms_frame or whichever came first in this order.
    missingId: {
      id = R.id.recent_rooms;
      RecyclerView recentRooms = ViewBindings.findChildViewById(rootView, id);
      if (recentRooms == null) {
        break missingId;
      }

      id = R.id.recent_rooms_frame;
      FrameLayout recentRoomsFrame = ViewBindings.findChildViewById(rootView, id);
      if (recentRoomsFrame == null) {
        break missingId;
      }

      id = R.id.recent_rooms_label;
      AppCompatTextView recentRoomsLabel = ViewBindings.findChildViewById(rootView, id);
      if (recentRoomsLabel == null) {
        break missingId;
      }

      id = R.id.recent_rooms_loading;
      ContentLoadingProgressBar recentRoomsLoading = ViewBindings.findChildViewById(rootView, id);
      if (recentRoomsLoading == null) {
        break missingId;
      }

      id = R.id.recent_rooms_no_items;
      AppCompatTextView recentRoomsNoItems = ViewBindings.findChildViewById(rootView, id);
      if (recentRoomsNoItems == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast is the last point of
      // failure.
      return new RecentRoomsBinding((FrameLayout) rootView, recentRooms, recentRoomsFrame,
          recentRoomsLabel, recentRoomsLoading, recentRoomsNoItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
