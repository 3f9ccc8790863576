/*
 * Binds a single-webpage screen, whose root must be a RelativeLayout, to its WebView and a loading
 * indicator. `inflate` builds the screen detached, optionally adds it to the parent, and then
 * binds the new root. `bind` finds `web_view` and then `web_view_loading`, throwing a
 * NullPointerException naming the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class SingleWebpageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ContentLoadingProgressBar webViewLoading;

  private SingleWebpageBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView,
      @NonNull ContentLoadingProgressBar webViewLoading) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewLoading = webViewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attach false returns the layout root. The parent, if given, only shapes its
   * layout parameters unless attachToParent asks for it to be added.
   */
  @NonNull
  public static SingleWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_single_webpage, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleWebpageBinding bind(@NonNull View rootView) {
    // Outlives the labelled block so the id whose lookup failed can be reported.
    int id;
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_loading;
      ContentLoadingProgressBar webViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoading == null) {
        break missingId;
      }

      // Both children are present. The cast throws a ClassCastException if the root is not a
      // RelativeLayout.
      return new SingleWebpageBinding((RelativeLayout) rootView, webView, webViewLoading);
    }
    // Converts the failing numeric id to its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
