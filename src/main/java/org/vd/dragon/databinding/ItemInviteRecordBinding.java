/*
 * Binds the item_invite_record layout, holding an ImageView and two TextViews under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind checks the three IDs in
 * declaration order and then either builds the binding or throws an exception naming the first
 * missing one.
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

public final class ItemInviteRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecordBg;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvRecordTime;

  private ItemInviteRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRecordBg,
      @NonNull TextView tvRecordName, @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.ivRecordBg = ivRecordBg;
    this.tvRecordName = tvRecordName;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent: the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id happens before its search, so id always names the lookup that ran
      // last. After a break, that is the missing one.
      ImageView ivRecordBg = ViewBindings.findChildViewById(rootView, id = R.id.iv_record_bg);
      if (ivRecordBg == null) {
        break missingId;
      }

      TextView tvRecordName = ViewBindings.findChildViewById(rootView, id = R.id.tv_record_name);
      if (tvRecordName == null) {
        break missingId;
      }

      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id = R.id.tv_record_time);
      if (tvRecordTime == null) {
        break missingId;
      }

      return new ItemInviteRecordBinding((ConstraintLayout) rootView, ivRecordBg, tvRecordName,
          tvRecordTime);
    }
    // getResourceName returns a package:type/entry string, so when that view is absent the message
    // reads like "Missing required view with ID: <package>:id/tv_record_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
