/*
 * Callback told which View changed and whether it is now visible.
 */
package window;

import android.view.View;

public interface ViewVisibilityListener {
    void onVisibilityChanged(View changedView,
                             boolean visible);
}
