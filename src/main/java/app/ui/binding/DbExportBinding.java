/*
 * Wraps the cell_db_export layout, a MaterialCardView that holds an access code text and a date
 * text. inflate builds the card without attaching it, adds it to parent on request, and passes the
 * card to bind. bind resolves both text views and throws a NullPointerException naming any absent
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.weltanex.scrabbleassistant.R;

public final class DbExportBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final AppCompatTextView accessCode;

  public final AppCompatTextView date;

  private DbExportBinding(MaterialCardView rootView, AppCompatTextView accessCode,
      AppCompatTextView date) {
    this.rootView = rootView;
    this.accessCode = accessCode;
    this.date = date;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DbExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the card as the returned view, which bind then casts to
    // MaterialCardView.
    View root = inflater.inflate(R.layout.cell_db_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DbExportBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.access_code;
      AppCompatTextView accessCode = ViewBindings.findChildViewById(rootView, id);
      if (accessCode == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // rootView must be the card itself; any other root type fails the cast with
      // ClassCastException.
      return new DbExportBinding((MaterialCardView) rootView, accessCode, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
