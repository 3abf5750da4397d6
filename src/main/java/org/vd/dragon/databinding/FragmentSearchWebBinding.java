/*
 * Turns the fragment_search_web layout into an object with typed fields for its progress bar, web
 * view and nested title-bar binding. Both inflate overloads end in bind, which checks each
 * required child in turn and throws at the first one absent, so an instance is built only when
 * every child is found. The root must itself be a LeftBackLayout.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vd.dragon.R;
import org.vd.dragon.search.LeftBackLayout;

public final class FragmentSearchWebBinding implements ViewBinding {
  @NonNull
  private final LeftBackLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both arguments and looks
   * nothing up for this field.
   */
  @NonNull
  public final LeftBackLayout lbl;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding rather than a View; the included view itself is reached through its
   * getRoot().
   */
  @NonNull
  public final WebTitleBarBinding webTitleBar;

  @NonNull
  public final WebView wv;

  private FragmentSearchWebBinding(@NonNull LeftBackLayout rootView,
      @NonNull LeftBackLayout lbl, @NonNull ProgressBar progressBar,
      @NonNull WebTitleBarBinding webTitleBar, @NonNull WebView wv) {
    this.rootView = rootView;
    this.lbl = lbl;
    this.progressBar = progressBar;
    this.webTitleBar = webTitleBar;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LeftBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to give the root layout params, and
    // attaching is done by hand below. So attachToParent true needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_search_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWebBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
      LeftBackLayout lbl = (LeftBackLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_title_bar;
      View webTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (webTitleBar == null) {
        break missingId;
      }
      WebTitleBarBinding binding_webTitleBar = WebTitleBarBinding.bind(webTitleBar);

      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      return new FragmentSearchWebBinding((LeftBackLayout) rootView, lbl, progressBar,
          binding_webTitleBar, wv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
