/*
 * Wraps the inflated item_app_banner layout and keeps a typed reference to its Banner child, so
 * callers reach it without their own lookups. Both inflate overloads end in bind, which finds the
 * child by ID and then either builds the binding or throws an exception naming the missing ID.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import org.vd.dragon.R;

public final class ItemAppBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner appBanner;

  private ItemAppBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner appBanner) {
    this.rootView = rootView;
    this.appBanner = appBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is left to the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Banner appBanner = ViewBindings.findChildViewById(rootView, id = R.id.app_banner);
      if (appBanner == null) {
        break missingId;
      }

      return new ItemAppBannerBinding((ConstraintLayout) rootView, appBanner);
    }
    // Reached only through the break, so id still holds the ID whose lookup returned null.
    // getResourceName turns it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
