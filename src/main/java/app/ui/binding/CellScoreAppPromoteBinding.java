/*
 * Gives typed access to the cell_score_app_promote layout: a card root holding a logo image, a
 * title, a subtitle and a container. inflate builds the card detached, adds it to the parent only
 * on request, and hands it to bind. bind looks up the four children in a fixed order, stops at the
 * first one that is absent, and otherwise builds the binding through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellScoreAppPromoteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final AppCompatTextView appSubtitle;

  @NonNull
  public final AppCompatTextView appTitle;

  /**
   * Looked up by id among the card's descendants, so it is a separate view from the card root.
   */
  @NonNull
  public final LinearLayoutCompat scoreAppContainer;

  private CellScoreAppPromoteBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView appLogo, @NonNull AppCompatTextView appSubtitle,
      @NonNull AppCompatTextView appTitle, @NonNull LinearLayoutCompat scoreAppContainer) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appSubtitle = appSubtitle;
    this.appTitle = appTitle;
    this.scoreAppContainer = scoreAppContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellScoreAppPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the card layout params suited to that
    // parent without adding it; the branch below adds it once if asked.
    View root = inflater.inflate(R.layout.cell_score_app_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellScoreAppPromoteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the order app_logo, app_subtitle, app_title, score_app_container; if
      // app_subtitle and score_app_container are both absent, the message names only app_subtitle.
      id = R.id.app_logo;
      AppCompatImageView appLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_subtitle;
      AppCompatTextView appSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (appSubtitle == null) {
        break missingId;
      }

      id = R.id.app_title;
      AppCompatTextView appTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.score_app_container;
      LinearLayoutCompat scoreAppContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (scoreAppContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the given view is a MaterialCardView; it is
      // reached only after all four children were found.
      return new CellScoreAppPromoteBinding((MaterialCardView) rootView, appLogo, appSubtitle,
          appTitle, scoreAppContainer);
    }
    // id still holds the value from the failed lookup, so its full resource name identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
