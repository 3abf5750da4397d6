/*
 * Binds R.layout.item_pay, a layout with two ImageViews and five TextViews under a
 * ConstraintLayout root. The inflate overloads create the views and bind resolves each child by
 * id; bind can also be called on a view inflated elsewhere, as long as it carries all seven ids.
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

public final class ItemPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemPayBg;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayAmountForDay;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTopRecommend;

  private ItemPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemPayBg,
      @NonNull ImageView ivRecommend, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayAmountForDay, @NonNull TextView tvPayTitle,
      @NonNull TextView tvRecommend, @NonNull TextView tvTopRecommend) {
    this.rootView = rootView;
    this.ivItemPayBg = ivItemPayBg;
    this.ivRecommend = ivRecommend;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAmountForDay = tvPayAmountForDay;
    this.tvPayTitle = tvPayTitle;
    this.tvRecommend = tvRecommend;
    this.tvTopRecommend = tvTopRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, a size set on the root in XML is dropped; the three-argument form with a
    // parent keeps it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is honoured by addView rather than by the inflater so the inflated root, not the
    // parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    // Seven lookups, each ending the block on null; the constructor is reached only after all
    // seven succeed.
    missingId: {
      id = R.id.iv_item_pay_bg;
      // The result is cast to ImageView at this assignment, so a view of another class with this
      // id throws ClassCastException rather than breaking out.
      ImageView ivItemPayBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPayBg == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_for_day;
      TextView tvPayAmountForDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountForDay == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_top_recommend;
      TextView tvTopRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRecommend == null) {
        break missingId;
      }

      return new ItemPayBinding((ConstraintLayout) rootView, ivItemPayBg, ivRecommend, tvPayAmount,
          tvPayAmountForDay, tvPayTitle, tvRecommend, tvTopRecommend);
    }
    // If tv_recommend is the first id not found, the message reads Missing required view with ID:
    // followed by a name of the form package:id/tv_recommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
