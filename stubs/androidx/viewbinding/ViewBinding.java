// Stands in for androidx.viewbinding.ViewBinding (androidx.viewbinding:viewbinding), which no
// registry here serves: the type every generated view binding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  /** The outermost view of the bound layout (or the parent a merge layout was inflated into). */
  @NonNull
  View getRoot();
}
