package app.ui.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import net.weltanex.scrabbleassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inflates bindings of different shapes through their own inflate methods. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
  private final Context context =
      new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
  private final LayoutInflater inflater = LayoutInflater.from(context);

  @Test
  public void screenWithIncludedToolbar() {
    EndGameFragmentBinding binding = EndGameFragmentBinding.inflate(inflater, null, false);
    assertSame(binding.getRoot(), binding.card);
    assertNotNull(binding.fragmentAppBar.toolbar);
    assertNotNull(binding.playerRemainingTiles);
    assertNotNull(binding.playerManualInputIcon);
    assertNotNull(binding.confirm);
  }

  @Test
  public void mergeLayoutInflatesIntoItsParent() {
    FrameLayout parent = new FrameLayout(context);
    WordsCheckResultBinding binding = WordsCheckResultBinding.inflate(inflater, parent);
    assertSame(parent, binding.getRoot());
    assertNotNull(binding.checkInProgress);
    assertNotNull(binding.checkInProgressBar);
    assertNotNull(binding.result);
  }

  @Test
  public void recyclerViewItem() {
    RecyclerView list = new RecyclerView(context);
    list.setLayoutManager(new LinearLayoutManager(context));
    CellGameHistoryBinding binding = CellGameHistoryBinding.inflate(inflater, list, false);
    assertNotNull(binding.getRoot().getLayoutParams());
    assertNotNull(binding.historyCell);
    assertNotNull(binding.gameDate);
    assertNotNull(binding.playersRecyclerView);
    assertNotNull(binding.moreContainer);
    assertNotNull(binding.more);
  }
}
