/*
 * Binds the views of R.layout.fragment_pay to final typed fields: an included title bar, two
 * Guidelines, three RecyclerViews and three TextViews. inflate creates the layout and passes its
 * root to bind. bind resolves the children in a fixed order, starting with the include, and throws
 * naming the first id it cannot find. bind can also wrap a view inflated elsewhere. Fields are set
 * only in the private constructor.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vd.dragon.R;

public final class FragmentPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final Guideline linePay;

  @NonNull
  public final Guideline linePayDesc;

  @NonNull
  public final RecyclerView rvPayList;

  @NonNull
  public final RecyclerView rvPayTitle;

  @NonNull
  public final RecyclerView rvVipDescList;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvVipDesc;

  private FragmentPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBarBinding includeTitleBar, @NonNull Guideline linePay,
      @NonNull Guideline linePayDesc, @NonNull RecyclerView rvPayList,
      @NonNull RecyclerView rvPayTitle, @NonNull RecyclerView rvVipDescList,
      @NonNull TextView tvPay, @NonNull TextView tvPayDesc, @NonNull TextView tvVipDesc) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.linePay = linePay;
    this.linePayDesc = linePayDesc;
    this.rvPayList = rvPayList;
    this.rvPayTitle = rvPayTitle;
    this.rvVipDescList = rvVipDescList;
    this.tvPay = tvPay;
    this.tvPayDesc = tvPayDesc;
    this.tvVipDesc = tvVipDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root itself is returned for bind. The parent, when
    // given, only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; success ends in the
    // return inside it.
    missingId: {
      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the Guideline lookups, so work on the nested
      // binding happens even if a later child turns out to be missing.
      IncludeTitleBarBinding binding_includeTitleBar = IncludeTitleBarBinding.bind(includeTitleBar);

      id = R.id.line_pay;
      Guideline linePay = ViewBindings.findChildViewById(rootView, id);
      if (linePay == null) {
        break missingId;
      }

      id = R.id.line_pay_desc;
      Guideline linePayDesc = ViewBindings.findChildViewById(rootView, id);
      if (linePayDesc == null) {
        break missingId;
      }

      id = R.id.rv_pay_list;
      RecyclerView rvPayList = ViewBindings.findChildViewById(rootView, id);
      if (rvPayList == null) {
        break missingId;
      }

      id = R.id.rv_pay_title;
      RecyclerView rvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvPayTitle == null) {
        break missingId;
      }

      id = R.id.rv_vip_desc_list;
      RecyclerView rvVipDescList = ViewBindings.findChildViewById(rootView, id);
      if (rvVipDescList == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is a precondition; another root class throws
      // ClassCastException here.
      return new FragmentPayBinding((ConstraintLayout) rootView, binding_includeTitleBar, linePay,
          linePayDesc, rvPayList, rvPayTitle, rvVipDescList, tvPay, tvPayDesc, tvVipDesc);
    }
    // id holds the failed lookup's id. If rv_pay_title is missing, the include, both Guidelines
    // and rv_pay_list have passed, and the name reported is the one for rv_pay_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
