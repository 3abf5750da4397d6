/*
 * Binds R.layout.item_pay_desc, holding an ImageView and a TextView found by id under a
 * ConstraintLayout root; inflate feeds bind, and bind either returns a full binding or throws
 * naming the missing id.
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

public final class ItemPayDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDescIcon;

  @NonNull
  public final TextView tvDescName;

  private ItemPayDescBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDescIcon,
      @NonNull TextView tvDescName) {
    this.rootView = rootView;
    this.ivDescIcon = ivDescIcon;
    this.tvDescName = tvDescName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches afterwards, so bind sees the inflated
    // root and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayDescBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    // Two lookups; with iv_desc_icon present and tv_desc_name absent, id holds tv_desc_name when
    // the block is left.
    missingId: {
      id = R.id.iv_desc_icon;
      ImageView ivDescIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDescIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc_name;
      TextView tvDescName = ViewBindings.findChildViewById(rootView, id);
      if (tvDescName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root class throws
      // ClassCastException.
      return new ItemPayDescBinding((ConstraintLayout) rootView, ivDescIcon, tvDescName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
