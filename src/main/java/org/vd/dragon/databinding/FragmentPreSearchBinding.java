/*
 * Binds the views of R.layout.fragment_pre_search to final typed fields: an EditText, two
 * ImageViews, a LinearLayoutCompat, a RecyclerView and a Banner. inflate creates the layout and
 * passes its root to bind. bind looks up six children in order and also stores the root under a
 * second field. It throws naming the first child it cannot find.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import org.vd.dragon.R;

public final class FragmentPreSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Banner searchBanner;

  @NonNull
  public final ConstraintLayout searchView;

  private FragmentPreSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText et,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull LinearLayoutCompat ll,
      @NonNull RecyclerView rv, @NonNull Banner searchBanner,
      @NonNull ConstraintLayout searchView) {
    this.rootView = rootView;
    this.et = et;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ll = ll;
    this.rv = rv;
    this.searchBanner = searchBanner;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent. addView performs
    // the attachment when it is requested.
    View root = inflater.inflate(R.layout.fragment_pre_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A null lookup breaks to the throw after this block; otherwise the block ends in the return.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_banner;
      Banner searchBanner = ViewBindings.findChildViewById(rootView, id);
      if (searchBanner == null) {
        break missingId;
      }

      // Taken from the root itself: ViewBindings.findChildViewById searches only below the given
      // view, so it could not return the root.
      ConstraintLayout searchView = (ConstraintLayout) rootView;

      // The root is cast twice, once for each field, and both casts need it to be a
      // ConstraintLayout.
      return new FragmentPreSearchBinding((ConstraintLayout) rootView, et, ivBack, ivSearch, ll, rv,
          searchBanner, searchView);
    }
    // id is the failed lookup's id. If search_banner is absent, the first five lookups have passed
    // and the message names search_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
