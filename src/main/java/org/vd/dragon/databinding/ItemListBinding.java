/*
 * Binds the item_list layout, whose root is a CardConstraintLayout, to three ImageViews and a
 * TextView found beneath it. inflate builds the tree and passes its root to bind. bind searches
 * the four IDs in a fixed order and returns a binding only if every one is found; otherwise it
 * throws.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavio.base.view.CardConstraintLayout;

import org.vd.dragon.R;

public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final CardConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller and passes only views it has already confirmed are non-null.
   */
  private ItemListBinding(@NonNull CardConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSelected, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the root being attached. If attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id = R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      // Example: with iv_bg present but iv_icon absent, this lookup returns null and the break
      // leaves id equal to R.id.iv_icon, so the exception names it. iv_selected and tv_name are
      // then never searched.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id = R.id.iv_selected);
      if (ivSelected == null) {
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, id = R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new ItemListBinding((CardConstraintLayout) rootView, ivBg, ivIcon, ivSelected, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
