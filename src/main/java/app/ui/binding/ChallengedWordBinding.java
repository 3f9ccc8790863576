/*
 * Wraps the cell_challenged_word layout by inflating it detached, adding it to a parent only when
 * asked, and passing the new root to bind. bind looks up seven child views by id and stores them
 * in public final fields: the WordView, its MaterialCheckBox, and the containers, icons and label
 * for valid and invalid challenges. Callers then reach these views through the fields without
 * searching by id again. bind throws a NullPointerException naming the first id it cannot find, so
 * no instance is built unless every view is present.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import net.weltanex.belotescore.ui.custom.WordView;
import net.weltanex.scrabbleassistant.R;

public final class ChallengedWordBinding implements ViewBinding {
  /**
   * Top view of this layout. bind casts the view it receives to LinearLayoutCompat, so it must be
   * handed the layout's own root and not a parent that holds it.
   */
  private final LinearLayoutCompat rootView;

  public final LinearLayoutCompat invalidChallengeContainer;

  public final AppCompatImageView invalidChallengeIcon;

  public final AppCompatTextView invalidChallengeLabel;

  public final LinearLayoutCompat validChallengeContainer;

  public final AppCompatImageView validChallengeIcon;

  public final WordView word;

  public final MaterialCheckBox wordSelection;

  private ChallengedWordBinding(LinearLayoutCompat rootView,
      LinearLayoutCompat invalidChallengeContainer, AppCompatImageView invalidChallengeIcon,
      AppCompatTextView invalidChallengeLabel, LinearLayoutCompat validChallengeContainer,
      AppCompatImageView validChallengeIcon, WordView word, MaterialCheckBox wordSelection) {
    this.rootView = rootView;
    this.invalidChallengeContainer = invalidChallengeContainer;
    this.invalidChallengeIcon = invalidChallengeIcon;
    this.invalidChallengeLabel = invalidChallengeLabel;
    this.validChallengeContainer = validChallengeContainer;
    this.validChallengeIcon = validChallengeIcon;
    this.word = word;
    this.wordSelection = wordSelection;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passing parent with false lets the inflater build layout parameters against parent while still
   * returning the layout's own root. addView then attaches that root only on request, so bind
   * always gets the root and never parent. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ChallengedWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_challenged_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengedWordBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each step stores its id and then breaks on null. A full pass reaches the return, and any
    // break falls through to the exception below. The order only decides what gets reported: if
    // both word and word_selection are absent, only word is named.
    missingId: {
      id = R.id.invalid_challenge_container;
      LinearLayoutCompat invalidChallengeContainer = ViewBindings.findChildViewById(rootView, id);
      if (invalidChallengeContainer == null) {
        break missingId;
      }

      id = R.id.invalid_challenge_icon;
      AppCompatImageView invalidChallengeIcon = ViewBindings.findChildViewById(rootView, id);
      if (invalidChallengeIcon == null) {
        break missingId;
      }

      id = R.id.invalid_challenge_label;
      AppCompatTextView invalidChallengeLabel = ViewBindings.findChildViewById(rootView, id);
      if (invalidChallengeLabel == null) {
        break missingId;
      }

      id = R.id.valid_challenge_container;
      LinearLayoutCompat validChallengeContainer = ViewBindings.findChildViewById(rootView, id);
      if (validChallengeContainer == null) {
        break missingId;
      }

      id = R.id.valid_challenge_icon;
      AppCompatImageView validChallengeIcon = ViewBindings.findChildViewById(rootView, id);
      if (validChallengeIcon == null) {
        break missingId;
      }

      id = R.id.word;
      WordView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.word_selection;
      MaterialCheckBox wordSelection = ViewBindings.findChildViewById(rootView, id);
      if (wordSelection == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayoutCompat, for example
      // when a wrapping view is passed instead of the layout's root.
      return new ChallengedWordBinding((LinearLayoutCompat) rootView, invalidChallengeContainer,
          invalidChallengeIcon, invalidChallengeLabel, validChallengeContainer, validChallengeIcon,
          word, wordSelection);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
