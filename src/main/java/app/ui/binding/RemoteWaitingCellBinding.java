/*
 * Binds the card shown for a remote game that is still waiting: an access code text, a close icon
 * inside its own frame, a history cell layout and a loading progress bar. inflate builds the card
 * unattached, adds it to the parent only on request and passes it to bind. bind looks up the five
 * children in a fixed order, throws on the first one absent and casts the root to a card view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import net.weltanex.scrabbleassistant.R;

public final class RemoteWaitingCellBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns the card type directly, so callers can use card methods
   * without casting.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialTextView accessCode;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FrameLayout closeContainer;

  @NonNull
  public final LinearLayoutCompat historyCell;

  /**
   * A ContentLoadingProgressBar, whose show and hide calls apply a short delay instead of changing
   * visibility at once.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  private RemoteWaitingCellBinding(@NonNull MaterialCardView root,
      @NonNull MaterialTextView accessCode, @NonNull AppCompatImageView close,
      @NonNull FrameLayout closeContainer, @NonNull LinearLayoutCompat historyCell,
      @NonNull ContentLoadingProgressBar loading) {
    this.root = root;
    this.accessCode = accessCode;
    this.close = close;
    this.closeContainer = closeContainer;
    this.historyCell = historyCell;
    this.loading = loading;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static RemoteWaitingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the card out of parent while still taking layout parameters from
    // it; the addView below runs only when the caller asks for attachment.
    View root = inflater.inflate(R.layout.cell_remote_waiting_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteWaitingCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.access_code;
      MaterialTextView accessCode = ViewBindings.findChildViewById(rootView, id);
      if (accessCode == null) {
        break missingId;
      }

      // The close icon and its frame are looked up separately, and both are required.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_container;
      FrameLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.history_cell;
      LinearLayoutCompat historyCell = ViewBindings.findChildViewById(rootView, id);
      if (historyCell == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a card throws
      // ClassCastException instead of the missing-view exception.
      return new RemoteWaitingCellBinding((MaterialCardView) rootView, accessCode, close,
          closeContainer, historyCell, loading);
    }
    // Reached only through a break, with id set to the failed lookup; if loading is absent, the
    // message names loading even though the other four views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
