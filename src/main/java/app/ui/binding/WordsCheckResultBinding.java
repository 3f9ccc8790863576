/*
 * Binds the words check result layout: a check_in_progress LinearLayoutCompat, a
 * ContentLoadingProgressBar and a result text. inflate puts the layout into the given parent and
 * binds that parent as root. bind looks the three views up by id and throws, naming the first
 * missing one, rather than returning a binding with gaps.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class WordsCheckResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat checkInProgress;

  @NonNull
  public final ContentLoadingProgressBar checkInProgressBar;

  @NonNull
  public final AppCompatTextView result;

  /**
   * Private constructor; bind is the only path to it, so every public field is set.
   */
  private WordsCheckResultBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat checkInProgress,
      @NonNull ContentLoadingProgressBar checkInProgressBar, @NonNull AppCompatTextView result) {
    this.rootView = rootView;
    this.checkInProgress = checkInProgress;
    this.checkInProgressBar = checkInProgressBar;
    this.result = result;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, which would otherwise be both the inflation target and the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_words_check_result, parent);
    return bind(parent);
  }

  @NonNull
  public static WordsCheckResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.check_in_progress;
      LinearLayoutCompat checkInProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkInProgress == null) {
        break missingId;
      }

      // The progress bar is searched from the root, not from the check_in_progress layout, so it
      // is found wherever it sits under the root.
      id = R.id.check_in_progress_bar;
      ContentLoadingProgressBar checkInProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (checkInProgressBar == null) {
        break missingId;
      }

      id = R.id.result;
      AppCompatTextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      return new WordsCheckResultBinding(rootView, checkInProgress, checkInProgressBar, result);
    }
    // Reports the first failed lookup by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
