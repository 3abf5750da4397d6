/*
 * Binds item_proxy_title, a ConstraintLayout root holding the icon ivProxyIcon and the text
 * proxyTitle. inflate builds the tree and calls bind, which looks up both children before
 * constructing the binding. It uses the same iv_proxy_icon id as item_proxy_node, but each bind
 * searches only the root it is given.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vd.dragon.R;

public final class ItemProxyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProxyIcon;

  @NonNull
  public final TextView proxyTitle;

  private ItemProxyTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProxyIcon,
      @NonNull TextView proxyTitle) {
    this.rootView = rootView;
    this.ivProxyIcon = ivProxyIcon;
    this.proxyTitle = proxyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProxyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProxyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with layout parameters for parent but returned unattached, so bind
    // receives the layout's root itself. addView attaches it only when asked, and that step needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_proxy_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProxyTitleBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_proxy_icon;
      ImageView ivProxyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProxyIcon == null) {
        break missingId;
      }

      // This lookup is reached only after the icon was found, so a message naming proxy_title
      // means the icon exists but the text does not.
      id = R.id.proxy_title;
      TextView proxyTitle = ViewBindings.findChildViewById(rootView, id);
      if (proxyTitle == null) {
        break missingId;
      }

      return new ItemProxyTitleBinding((ConstraintLayout) rootView, ivProxyIcon, proxyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
