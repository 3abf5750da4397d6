/*
 * Binds R.layout.item_pay_record, whose twelve TextViews sit under a ConstraintLayout root, mostly
 * in pairs whose second id adds _value, plus tv_pay_number and tv_pay_status_cancel. bind resolves
 * all twelve in a fixed order and passes them to the constructor in that same order, so each field
 * is filled by parameter position. Both inflate overloads end in bind, so every entry point needs
 * all twelve ids present.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vd.dragon.R;

public final class ItemPayRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPayNumber;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayPriceValue;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayStatusCancel;

  @NonNull
  public final TextView tvPayStatusValue;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTimeValue;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayTypeValue;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeValue;

  /**
   * Every parameter after the root is a TextView, so the compiler cannot catch arguments given in
   * the wrong order; the call in bind must match this list position by position.
   */
  private ItemPayRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPayNumber,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPayPriceValue,
      @NonNull TextView tvPayStatus, @NonNull TextView tvPayStatusCancel,
      @NonNull TextView tvPayStatusValue, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTimeValue, @NonNull TextView tvPayType,
      @NonNull TextView tvPayTypeValue, @NonNull TextView tvType, @NonNull TextView tvTypeValue) {
    this.rootView = rootView;
    this.tvPayNumber = tvPayNumber;
    this.tvPayPrice = tvPayPrice;
    this.tvPayPriceValue = tvPayPriceValue;
    this.tvPayStatus = tvPayStatus;
    this.tvPayStatusCancel = tvPayStatusCancel;
    this.tvPayStatusValue = tvPayStatusValue;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeValue = tvPayTimeValue;
    this.tvPayType = tvPayType;
    this.tvPayTypeValue = tvPayTypeValue;
    this.tvType = tvType;
    this.tvTypeValue = tvTypeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form; the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; addView attaches afterwards so bind gets the inflated root,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere too, provided its subtree carries all twelve ids; nothing is
   * cached, so each call searches again.
   */
  @NonNull
  public static ItemPayRecordBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    // Twelve lookups in the order the constructor takes them; the first null one ends the block,
    // so a layout missing several ids reports only the earliest, e.g. tv_pay_status_cancel before
    // tv_type_value.
    missingId: {
      id = R.id.tv_pay_number;
      TextView tvPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_value;
      TextView tvPayPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_status_cancel;
      // Unlike its neighbours this id has no _value partner; it is still required, so a layout
      // without it fails to bind.
      TextView tvPayStatusCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatusCancel == null) {
        break missingId;
      }

      id = R.id.tv_pay_status_value;
      TextView tvPayStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_time_value;
      TextView tvPayTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_value;
      TextView tvPayTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_value;
      TextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; arguments follow the constructor's
      // parameter order exactly.
      return new ItemPayRecordBinding((ConstraintLayout) rootView, tvPayNumber, tvPayPrice,
          tvPayPriceValue, tvPayStatus, tvPayStatusCancel, tvPayStatusValue, tvPayTime,
          tvPayTimeValue, tvPayType, tvPayTypeValue, tvType, tvTypeValue);
    }
    // id still holds the failed lookup, and getResourceName turns it into package:id/name form for
    // the message; an id the resources do not know would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
