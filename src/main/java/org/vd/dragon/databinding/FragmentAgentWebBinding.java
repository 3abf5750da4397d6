/*
 * Binds R.layout.fragment_agent_web to a FrameLayout found by id and a web title bar whose view is
 * wrapped in WebTitleBarBinding; callers get both, plus the root ConstraintLayout, from one
 * object.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vd.dragon.R;

public final class FragmentAgentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final WebTitleBarBinding webTitleBar;

  private FragmentAgentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout webContainer, @NonNull WebTitleBarBinding webTitleBar) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.webTitleBar = webTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to addView so the inflated root itself
    // reaches bind; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agent_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException, rather than returning null, when a required view is absent.
   */
  @NonNull
  public static FragmentAgentWebBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    // Breaking out leaves id at the lookup that failed; with web_container present but
    // web_title_bar absent, the message names web_title_bar.
    missingId: {
      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.web_title_bar;
      // Kept as a View and checked for null before WebTitleBarBinding.bind sees it; the wrapper,
      // not the raw view, goes into the field.
      View webTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (webTitleBar == null) {
        break missingId;
      }
      WebTitleBarBinding binding_webTitleBar = WebTitleBarBinding.bind(webTitleBar);

      return new FragmentAgentWebBinding((ConstraintLayout) rootView, webContainer,
          binding_webTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
