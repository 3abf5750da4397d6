/*
 * Binds R.layout.fragment_app_rank: bind finds a RecyclerView, an ImageView, a LinearLayoutCompat,
 * a ProgressBar and a TextView under the root and keeps them with the ConstraintLayout root in
 * final fields of one object. Several ids, such as ll and progressBar, are also used by
 * FragmentAppBinding; each binding searches only under its own root, so the shared names do not
 * clash.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vd.dragon.R;

public final class FragmentAppRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appRankList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvRankTitle;

  private FragmentAppRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appRankList, @NonNull ImageView ivBack, @NonNull LinearLayoutCompat ll,
      @NonNull ProgressBar progressBar, @NonNull TextView tvRankTitle) {
    this.rootView = rootView;
    this.appRankList = appRankList;
    this.ivBack = ivBack;
    this.ll = ll;
    this.progressBar = progressBar;
    this.tvRankTitle = tvRankTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the inflated root; addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppRankBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    // Five lookups in fixed order; the first null one breaks out, so a layout missing both iv_back
    // and tv_rank_title reports only iv_back.
    missingId: {
      id = R.id.app_rank_list;
      RecyclerView appRankList = ViewBindings.findChildViewById(rootView, id);
      if (appRankList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_rank_title;
      TextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      return new FragmentAppRankBinding((ConstraintLayout) rootView, appRankList, ivBack, ll,
          progressBar, tvRankTitle);
    }
    // The name is resolved only on this failure path, never on a successful bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
