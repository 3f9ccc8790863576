/*
 * Binds a list cell for a denied remote game whose MaterialCardView root holds an access-code
 * text, a close image with its FrameLayout container and a LinearLayoutCompat history cell.
 * inflate creates the card detached, adds it to the parent when asked and passes it to bind. bind
 * finds the four children in order, throws a NullPointerException naming the first missing id, and
 * casts the root to MaterialCardView once all are found.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RemoteDeniedGameCellBinding implements ViewBinding {
  /**
   * Typed as the card, so getRoot returns a MaterialCardView and callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView accessCode;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FrameLayout closeContainer;

  @NonNull
  public final LinearLayoutCompat historyCell;

  private RemoteDeniedGameCellBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView accessCode, @NonNull AppCompatImageView close,
      @NonNull FrameLayout closeContainer, @NonNull LinearLayoutCompat historyCell) {
    this.rootView = rootView;
    this.accessCode = accessCode;
    this.close = close;
    this.closeContainer = closeContainer;
    this.historyCell = historyCell;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteDeniedGameCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout params without adding the card; that step
    // follows only if attachToParent is true.
    View root = inflater.inflate(R.layout.cell_remote_denied_game, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteDeniedGameCellBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // If close and history_cell are both missing, the block exits at close and only that id
    // appears in the message.
    missingId: {
      id = R.id.access_code;
      MaterialTextView accessCode = ViewBindings.findChildViewById(rootView, id);
      if (accessCode == null) {
        break missingId;
      }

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

      // A root that is not a MaterialCardView throws ClassCastException here, after the four
      // children were already found.
      return new RemoteDeniedGameCellBinding((MaterialCardView) rootView, accessCode, close,
          closeContainer, historyCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
