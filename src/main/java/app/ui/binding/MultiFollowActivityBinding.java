/*
 * Gives typed access to the views of a multi-game follow activity whose root is a
 * LinearLayoutCompat: an ad banner container, a single game container, a games list and a toolbar.
 * The one-argument inflate serves an activity and delegates with no parent; the three-argument
 * form can add the root to parent. bind finds each child by id, casts the root, and returns a
 * binding only when all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import net.weltanex.scrabbleassistant.R;

public final class MultiFollowActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout adbannerContainer;

  /**
   * remoteGame holds the single-game FrameLayout, kept apart from remoteGames, the RecyclerView
   * with the plural id.
   */
  @NonNull
  public final FrameLayout remoteGame;

  @NonNull
  public final RecyclerView remoteGames;

  @NonNull
  public final MaterialToolbar toolbar;

  private MultiFollowActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout adbannerContainer, @NonNull FrameLayout remoteGame,
      @NonNull RecyclerView remoteGames, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adbannerContainer = adbannerContainer;
    this.remoteGame = remoteGame;
    this.remoteGames = remoteGames;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiFollowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-built layout parameters; an activity setting it as
    // its content view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiFollowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the root available for bind whether or not it is added to parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multi_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiFollowActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The checks follow field order, and the first missing view ends them, so that view's id is
    // the only one reported.
    missingId: {
      id = R.id.adbanner_container;
      FrameLayout adbannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adbannerContainer == null) {
        break missingId;
      }

      id = R.id.remote_game;
      FrameLayout remoteGame = ViewBindings.findChildViewById(rootView, id);
      if (remoteGame == null) {
        break missingId;
      }

      id = R.id.remote_games;
      // A view with id remote_games that is not a RecyclerView fails the implicit cast with
      // ClassCastException instead of counting as missing.
      RecyclerView remoteGames = ViewBindings.findChildViewById(rootView, id);
      if (remoteGames == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all four lookups succeed, so a root of
      // another type throws ClassCastException at this point.
      return new MultiFollowActivityBinding((LinearLayoutCompat) rootView, adbannerContainer,
          remoteGame, remoteGames, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
