/*
 * Wraps the fragment_game_chart layout, whose LinearLayoutCompat root contains a single LineChart.
 * inflate creates the layout detached, adds it to parent when asked, and hands the root to bind.
 * bind fetches the chart by id and throws a NullPointerException with the resource name if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import net.weltanex.scrabbleassistant.R;

public final class GameChartBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final LineChart gameLineChart;

  private GameChartBinding(LinearLayoutCompat rootView, LineChart gameLineChart) {
    this.rootView = rootView;
    this.gameLineChart = gameLineChart;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GameChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameChartBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // With only one id, the block either reaches the constructor or breaks to the exception, where
    // id still holds game_line_chart.
    missingId: {
      id = R.id.game_line_chart;
      LineChart gameLineChart = ViewBindings.findChildViewById(rootView, id);
      if (gameLineChart == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat requires that the view given to bind be this layout's root.
      return new GameChartBinding((LinearLayoutCompat) rootView, gameLineChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
