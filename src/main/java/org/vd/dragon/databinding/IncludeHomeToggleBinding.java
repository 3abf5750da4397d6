/*
 * Binds the include_home_toggle layout: a ConstraintLayout root with five ImageViews and two
 * TextViews. It can be inflated on its own, but FragmentTab1Binding also calls bind on the view
 * found under its include id, so the same checks run whether the layout stands alone or is
 * embedded. bind looks up the seven ids in declaration order and throws on the first absent one,
 * naming it.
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

public final class IncludeHomeToggleBinding implements ViewBinding {
  /**
   * The view passed to bind. When this layout is embedded, that is the included view inside the
   * parent layout, not the parent's root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbIcon;

  @NonNull
  public final ImageView ivToggleBg;

  @NonNull
  public final ImageView ivToggleRowDown;

  @NonNull
  public final ImageView ivToggleRowUp;

  @NonNull
  public final ImageView ivToggleThumb;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  private IncludeHomeToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumbIcon, @NonNull ImageView ivToggleBg,
      @NonNull ImageView ivToggleRowDown, @NonNull ImageView ivToggleRowUp,
      @NonNull ImageView ivToggleThumb, @NonNull TextView tvOff, @NonNull TextView tvOn) {
    this.rootView = rootView;
    this.ivThumbIcon = ivThumbIcon;
    this.ivToggleBg = ivToggleBg;
    this.ivToggleRowDown = ivToggleRowDown;
    this.ivToggleRowUp = ivToggleRowUp;
    this.ivToggleThumb = ivToggleThumb;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated this way has no parent and is not attached, so the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeToggleBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_thumb_icon;
      // Lookups search only beneath rootView. When bound from an include, these ids must lie
      // inside that include; matches elsewhere in the parent layout do not count.
      ImageView ivThumbIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbIcon == null) {
        break missingId;
      }

      id = R.id.iv_toggle_bg;
      ImageView ivToggleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleBg == null) {
        break missingId;
      }

      id = R.id.iv_toggle_row_down;
      ImageView ivToggleRowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleRowDown == null) {
        break missingId;
      }

      id = R.id.iv_toggle_row_up;
      ImageView ivToggleRowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleRowUp == null) {
        break missingId;
      }

      id = R.id.iv_toggle_thumb;
      ImageView ivToggleThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleThumb == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_on;
      TextView tvOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOn == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all seven lookups, so a root of another type throws
      // ClassCastException only once every child is present.
      return new IncludeHomeToggleBinding((ConstraintLayout) rootView, ivThumbIcon, ivToggleBg,
          ivToggleRowDown, ivToggleRowUp, ivToggleThumb, tvOff, tvOn);
    }
    // Example: with tv_off absent, the five earlier lookups succeed and id is R.id.tv_off at the
    // break; tv_on is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
