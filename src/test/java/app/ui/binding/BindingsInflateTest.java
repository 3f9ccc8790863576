package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every view binding inflates its layout through its own inflate method, as the screens call it,
 * and finds each view it binds (a layout missing one throws). The inflater is a Hilt activity's,
 * since some layouts hold the app's injected views.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

  @Test
  public void everyBindingInflatesAndFindsItsViews() throws Exception {
    Activity activity = Robolectric.buildActivity(PlayerStatisticsActivity.class).setup().get();
    LayoutInflater inflater = LayoutInflater.from(activity);
    File folder = new File(EndGameFragmentBinding.class.getResource("EndGameFragmentBinding.class").toURI()).getParentFile();
    File[] classes = folder.listFiles((dir, name) -> name.endsWith("Binding.class"));
    List<String> failures = new ArrayList<>();
    int inflated = 0;
    int withInflate = 0;
    for (File file : classes) {
      Class<?> type = Class.forName("app.ui.binding." + file.getName().replace(".class", ""));
      FrameLayout parent = new FrameLayout(activity);
      try {
        // Its own inflate method, the fullest form (a <merge> layout inflates straight into its parent).
        Method inflate = null;
        for (Method m : type.getMethods()) {
          if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("inflate")
              && (inflate == null || m.getParameterCount() > inflate.getParameterCount())) inflate = m;
        }
        // A binding of a view that inflates its own layout has only bind().
        if (inflate == null) continue;
        withInflate++;
        Object[] arguments = new Object[inflate.getParameterCount()];
        for (int i = 0; i < arguments.length; i++) {
          Class<?> parameter = inflate.getParameterTypes()[i];
          arguments[i] = parameter == LayoutInflater.class ? inflater : parameter == boolean.class ? (Object) false : parent;
        }
        ViewBinding binding = (ViewBinding) inflate.invoke(null, arguments);
        assertNotNull(binding.getRoot());
        inflated++;
      } catch (InvocationTargetException e) {
        failures.add(type.getSimpleName() + ": " + e.getCause());
      }
    }
    assertEquals(failures.toString(), 0, failures.size());
    assertEquals(withInflate, inflated);
    assertTrue(String.valueOf(inflated), inflated > 100);
  }
}
