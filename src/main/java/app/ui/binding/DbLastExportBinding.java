/*
 * Binds the latest-exports fragment layout, a FrameLayout holding one RecyclerView: inflate builds
 * the layout, attaches it only on request and passes the new root to bind, which finds the list by
 * ID or throws naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class DbLastExportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView latestExports;

  private DbLastExportBinding(@NonNull final FrameLayout rootView,
      @NonNull final RecyclerView latestExports) {
    this.rootView = rootView;
    this.latestExports = latestExports;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DbLastExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply the root's layout parameters while
    // deferring the attach; attachToParent true needs a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_db_last_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DbLastExportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.latest_exports;
      RecyclerView latestExports = ViewBindings.findChildViewById(rootView, id);
      if (latestExports == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new DbLastExportBinding((FrameLayout) rootView, latestExports);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
