/*
 * Gives typed access to the app_promote_recycler_view list and the more_score_incentive text of
 * the fragment_score_promote layout, whose root is a LinearLayoutCompat. inflate builds the layout
 * detached, adds it to parent only when asked and then binds the new root. bind requires both
 * children and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class FragmentScorePromoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView appPromoteRecyclerView;

  @NonNull
  public final AppCompatTextView moreScoreIncentive;

  private FragmentScorePromoteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView appPromoteRecyclerView,
      @NonNull AppCompatTextView moreScoreIncentive) {
    this.rootView = rootView;
    this.appPromoteRecyclerView = appPromoteRecyclerView;
    this.moreScoreIncentive = moreScoreIncentive;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorePromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; with attachToRoot false it serves only to supply layout parameters.
    View root = inflater.inflate(R.layout.fragment_score_promote, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorePromoteBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.app_promote_recycler_view;
      RecyclerView appPromoteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appPromoteRecyclerView == null) {
        break missingId;
      }

      id = R.id.more_score_incentive;
      AppCompatTextView moreScoreIncentive = ViewBindings.findChildViewById(rootView, id);
      if (moreScoreIncentive == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after both children were found, so a wrong
      // root type surfaces as a ClassCastException, not as a missing-view error.
      return new FragmentScorePromoteBinding((LinearLayoutCompat) rootView, appPromoteRecyclerView,
          moreScoreIncentive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
