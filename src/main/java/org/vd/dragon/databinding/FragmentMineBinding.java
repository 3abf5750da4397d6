/*
 * Binds the views of R.layout.fragment_mine into final typed fields: a card container, two images,
 * a RecyclerView, an ImmersiveStatusBarHolder and four TextViews. The inflate overloads inflate
 * the layout and hand its root to bind. bind resolves nine children in a fixed order and throws on
 * the first one that is absent. Calling bind alone works for a view inflated elsewhere. The fields
 * never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.aldavio.base.view.CardConstraintLayout;

import org.vd.base.view.ImmersiveStatusBarHolder;
import org.vd.dragon.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardConstraintLayout cardUserInfo;

  @NonNull
  public final ImageView ivRow;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final RecyclerView rvMenus;

  @NonNull
  public final ImmersiveStatusBarHolder statusBar;

  @NonNull
  public final TextView tvUserExpire;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUserTitle;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardConstraintLayout cardUserInfo, @NonNull ImageView ivRow,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull RecyclerView rvMenus,
      @NonNull ImmersiveStatusBarHolder statusBar, @NonNull TextView tvUserExpire,
      @NonNull TextView tvUserId, @NonNull TextView tvUserLevel, @NonNull TextView tvUserTitle) {
    this.rootView = rootView;
    this.cardUserInfo = cardUserInfo;
    this.ivRow = ivRow;
    this.ivUserAvatar = ivUserAvatar;
    this.rvMenus = rvMenus;
    this.statusBar = statusBar;
    this.tvUserExpire = tvUserExpire;
    this.tvUserId = tvUserId;
    this.tvUserLevel = tvUserLevel;
    this.tvUserTitle = tvUserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment, so the root gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the layout root rather than the parent. When
    // requested, the parent supplies layout params and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Each null lookup breaks out of this block to the throw after it. The only normal exit from
    // the block is the return at its end.
    missingId: {
      id = R.id.card_user_info;
      // The generic lookup takes its type from the variable. A view of another class under this id
      // fails with ClassCastException at this assignment, not with the missing-view message.
      CardConstraintLayout cardUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_row;
      ImageView ivRow = ViewBindings.findChildViewById(rootView, id);
      if (ivRow == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rv_menus;
      RecyclerView rvMenus = ViewBindings.findChildViewById(rootView, id);
      if (rvMenus == null) {
        break missingId;
      }

      id = R.id.status_bar;
      ImmersiveStatusBarHolder statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_user_expire;
      TextView tvUserExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvUserExpire == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all nine lookups have
      // succeeded.
      return new FragmentMineBinding((ConstraintLayout) rootView, cardUserInfo, ivRow, ivUserAvatar,
          rvMenus, statusBar, tvUserExpire, tvUserId, tvUserLevel, tvUserTitle);
    }
    // id is the id whose lookup failed. If rv_menus is missing, card_user_info, iv_row and
    // iv_user_avatar have passed, and the message reports the name of rv_menus in the form
    // package:id/rv_menus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
