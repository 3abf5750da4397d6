/*
 * Binds the item_app_classify layout and exposes its TextView and RoundedImageView children as
 * final fields. inflate creates the view tree and passes its root to bind. bind looks up each
 * child in turn before calling the private constructor, so any binding it returns has every field
 * set.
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

import com.rishabhharit.roundedimageview.RoundedImageView;

import org.vd.dragon.R;

public final class ItemAppClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appBtnTest;

  @NonNull
  public final RoundedImageView ivClassifyIcon;

  private ItemAppClassifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appBtnTest,
      @NonNull RoundedImageView ivClassifyIcon) {
    this.rootView = rootView;
    this.appBtnTest = appBtnTest;
    this.ivClassifyIcon = ivClassifyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent and nothing is attached, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppClassifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id before searching. If this lookup or the later one fails, the
      // failure path reports the exact ID that was missing.
      TextView appBtnTest = ViewBindings.findChildViewById(rootView, id = R.id.app_btn_test);
      if (appBtnTest == null) {
        break missingId;
      }

      RoundedImageView ivClassifyIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_classify_icon);
      if (ivClassifyIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-ID exception.
      return new ItemAppClassifyBinding((ConstraintLayout) rootView, appBtnTest, ivClassifyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
