/*
 * Binds the item_mine_menu layout, exposing a ShapeableImageView, an ImageView and a TextView
 * found under a ConstraintLayout root, plus vMenuBg. bind looks up the three child IDs in order,
 * throwing on the first absent one, and then builds the binding. inflate only creates the root and
 * delegates to bind.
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

import com.google.android.material.imageview.ShapeableImageView;

import org.vd.dragon.R;

public final class ItemMineMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivMenuIcon;

  @NonNull
  public final ImageView ivRow;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * Holds the same object as rootView, so changing its background or padding changes the layout
   * root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout vMenuBg;

  private ItemMineMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivMenuIcon, @NonNull ImageView ivRow,
      @NonNull TextView tvMenuTitle, @NonNull ConstraintLayout vMenuBg) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.ivRow = ivRow;
    this.tvMenuTitle = tvMenuTitle;
    this.vMenuBg = vMenuBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached inflate with no parent, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ShapeableImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_menu_icon);
      if (ivMenuIcon == null) {
        break missingId;
      }

      // The order only affects the message: the first null among iv_menu_icon, iv_row and
      // tv_menu_title is the one reported.
      ImageView ivRow = ViewBindings.findChildViewById(rootView, id = R.id.iv_row);
      if (ivRow == null) {
        break missingId;
      }

      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_menu_title);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // The menu background is the root layout itself.
      ConstraintLayout vMenuBg = (ConstraintLayout) rootView;

      // The rootView and vMenuBg arguments are the same object, so the binding holds one view
      // under two names. No lookup can fail for vMenuBg.
      return new ItemMineMenuBinding((ConstraintLayout) rootView, ivMenuIcon, ivRow, tvMenuTitle,
          vMenuBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
