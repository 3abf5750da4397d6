/*
 * Gives typed access to the item_proxy_node layout: two images, ivProxyIcon and ivSelected, and
 * two texts, tvProxyDelay and tvProxyName. inflate creates the tree, and bind finds the four
 * children in a fixed order before building anything, so a partly bound instance never exists. The
 * private constructor stores exactly the views that bind found.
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

public final class ItemProxyNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProxyIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvProxyDelay;

  @NonNull
  public final TextView tvProxyName;

  private ItemProxyNodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProxyIcon,
      @NonNull ImageView ivSelected, @NonNull TextView tvProxyDelay,
      @NonNull TextView tvProxyName) {
    this.rootView = rootView;
    this.ivProxyIcon = ivProxyIcon;
    this.ivSelected = ivSelected;
    this.tvProxyDelay = tvProxyDelay;
    this.tvProxyName = tvProxyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProxyNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProxyNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item's own root. When a parent is
    // given, it only supplies layout parameters until addView runs for attachToParent.
    View root = inflater.inflate(R.layout.item_proxy_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before it is tested, so the exception names the first absent view.
   * For example, if tv_proxy_delay and tv_proxy_name are both missing, the message names
   * tv_proxy_delay.
   */
  @NonNull
  public static ItemProxyNodeBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_proxy_icon;
      ImageView ivProxyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProxyIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_proxy_delay;
      TextView tvProxyDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyDelay == null) {
        break missingId;
      }

      id = R.id.tv_proxy_name;
      TextView tvProxyName = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyName == null) {
        break missingId;
      }

      // Because of the ConstraintLayout cast, a root of any other type throws even when all four
      // children were found.
      return new ItemProxyNodeBinding((ConstraintLayout) rootView, ivProxyIcon, ivSelected,
          tvProxyDelay, tvProxyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
