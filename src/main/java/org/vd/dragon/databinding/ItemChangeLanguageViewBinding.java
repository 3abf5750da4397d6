/*
 * Binds the item_change_language_view layout, giving typed access to an ImageView and a TextView
 * under a ConstraintLayout root. bind performs the lookups and builds the binding, and both
 * inflate overloads pass it a freshly inflated root.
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

public final class ItemChangeLanguageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null and final: assigned once in the constructor, after bind has confirmed the view
   * exists.
   */
  @NonNull
  public final ImageView ivCheckMode;

  @NonNull
  public final TextView tvModeName;

  private ItemChangeLanguageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckMode, @NonNull TextView tvModeName) {
    this.rootView = rootView;
    this.ivCheckMode = ivCheckMode;
    this.tvModeName = tvModeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeLanguageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeLanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. attachToParent alone decides, through addView,
    // whether the root joins parent.
    View root = inflater.inflate(R.layout.item_change_language_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeLanguageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches the views under rootView for iv_check_mode. The ID is stored in id before the
      // search, so the error path knows which ID to report.
      ImageView ivCheckMode = ViewBindings.findChildViewById(rootView, id = R.id.iv_check_mode);
      if (ivCheckMode == null) {
        break missingId;
      }

      TextView tvModeName = ViewBindings.findChildViewById(rootView, id = R.id.tv_mode_name);
      if (tvModeName == null) {
        break missingId;
      }

      return new ItemChangeLanguageViewBinding((ConstraintLayout) rootView, ivCheckMode, tvModeName
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
