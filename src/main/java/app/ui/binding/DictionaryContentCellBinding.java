/*
 * Inflates the cell_dictionary_content layout, whose root must be a MaterialCardView, and keeps
 * typed references to its lang, name, upload date and word-count text views plus its more image.
 * inflate creates the view tree detached, optionally adds it to the parent, and then passes the
 * new root to bind, which resolves the five children and casts the root. Every field is set once
 * in the private constructor, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.weltanex.scrabbleassistant.R;

public final class DictionaryContentCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView lang;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView uploadDate;

  @NonNull
  public final AppCompatTextView wordCount;

  private DictionaryContentCellBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView lang, @NonNull AppCompatImageView more,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView uploadDate,
      @NonNull AppCompatTextView wordCount) {
    this.rootView = rootView;
    this.lang = lang;
    this.more = more;
    this.name = name;
    this.uploadDate = uploadDate;
    this.wordCount = wordCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryContentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, when given, only supplies layout parameters; attaching
    // happens below under the caller's control.
    View root = inflater.inflate(R.layout.cell_dictionary_content, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; with a
    // null parent and true, a NullPointerException is thrown here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DictionaryContentCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lang;
      AppCompatTextView lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.upload_date;
      AppCompatTextView uploadDate = ViewBindings.findChildViewById(rootView, id);
      if (uploadDate == null) {
        break missingId;
      }

      id = R.id.word_count;
      AppCompatTextView wordCount = ViewBindings.findChildViewById(rootView, id);
      if (wordCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a MaterialCardView, and it
      // runs only after all five child lookups have succeeded.
      return new DictionaryContentCellBinding((MaterialCardView) rootView, lang, more, name,
          uploadDate, wordCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
