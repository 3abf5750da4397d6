/*
 * Binds the layout_navigation views straight into a caller's container: three icons, navIv0 to
 * navIv2, and three views, vSelected0 to vSelected2. Unlike the item bindings, inflate attaches
 * the layout into the given parent and binds that parent. As a result, getRoot returns the
 * caller's own ViewGroup, the root is a plain View and no cast is made. There is no inflate
 * variant without a parent.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vd.dragon.R;

public final class LayoutNavigationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView navIv0;

  @NonNull
  public final ImageView navIv1;

  @NonNull
  public final ImageView navIv2;

  @NonNull
  public final View vSelected0;

  @NonNull
  public final View vSelected1;

  @NonNull
  public final View vSelected2;

  private LayoutNavigationBinding(@NonNull View rootView, @NonNull ImageView navIv0,
      @NonNull ImageView navIv1, @NonNull ImageView navIv2, @NonNull View vSelected0,
      @NonNull View vSelected1, @NonNull View vSelected2) {
    this.rootView = rootView;
    this.navIv0 = navIv0;
    this.navIv1 = navIv1;
    this.navIv2 = navIv2;
    this.vSelected0 = vSelected0;
    this.vSelected1 = vSelected1;
    this.vSelected2 = vSelected2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views are added under it and
    // the call returns parent itself.
    inflater.inflate(R.layout.layout_navigation, parent);
    return bind(parent);
  }

  /**
   * The root may be any ancestor of the six views, since findChildViewById searches its
   * descendants. Lookups take the icons first and then the vSelected views, from 0 to 2 within
   * each group, and the first absent view is the one named.
   */
  @NonNull
  public static LayoutNavigationBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.nav_iv0;
      ImageView navIv0 = ViewBindings.findChildViewById(rootView, id);
      if (navIv0 == null) {
        break missingId;
      }

      id = R.id.nav_iv1;
      ImageView navIv1 = ViewBindings.findChildViewById(rootView, id);
      if (navIv1 == null) {
        break missingId;
      }

      id = R.id.nav_iv2;
      ImageView navIv2 = ViewBindings.findChildViewById(rootView, id);
      if (navIv2 == null) {
        break missingId;
      }

      id = R.id.v_selected0;
      View vSelected0 = ViewBindings.findChildViewById(rootView, id);
      if (vSelected0 == null) {
        break missingId;
      }

      id = R.id.v_selected1;
      View vSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (vSelected1 == null) {
        break missingId;
      }

      id = R.id.v_selected2;
      View vSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (vSelected2 == null) {
        break missingId;
      }

      return new LayoutNavigationBinding(rootView, navIv0, navIv1, navIv2, vSelected0, vSelected1,
          vSelected2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
