/*
 * Binds the item_classification_right layout, whose root is a CardConstraintLayout, and exposes a
 * ShapeableImageView plus two TextViews under it. inflate produces the root and hands it to bind.
 * bind looks up the three IDs in order and only then calls the private constructor; a lookup that
 * returns null ends the process with an exception naming that ID.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.aldavio.base.view.CardConstraintLayout;

import org.vd.dragon.R;

public final class ItemClassificationRightBinding implements ViewBinding {
  /**
   * Typed as CardConstraintLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final CardConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivClassifyRightIcon;

  @NonNull
  public final TextView tvClassifyRightContent;

  @NonNull
  public final TextView tvClassifyRightTitle;

  private ItemClassificationRightBinding(@NonNull CardConstraintLayout rootView,
      @NonNull ShapeableImageView ivClassifyRightIcon,
      @NonNull TextView tvClassifyRightContent, @NonNull TextView tvClassifyRightTitle) {
    this.rootView = rootView;
    this.ivClassifyRightIcon = ivClassifyRightIcon;
    this.tvClassifyRightContent = tvClassifyRightContent;
    this.tvClassifyRightTitle = tvClassifyRightTitle;
  }

  @Override
  @NonNull
  public CardConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassificationRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassificationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a new root, so two inflate calls give two separate view trees and two
    // separate bindings.
    View root = inflater.inflate(R.layout.item_classification_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassificationRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon lookup comes first, so if both the icon and a text view are absent, the message
      // names iv_classify_right_icon.
      ShapeableImageView ivClassifyRightIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_classify_right_icon);
      if (ivClassifyRightIcon == null) {
        break missingId;
      }

      TextView tvClassifyRightContent = ViewBindings.findChildViewById(rootView, id = R.id.tv_classify_right_content);
      if (tvClassifyRightContent == null) {
        break missingId;
      }

      TextView tvClassifyRightTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_classify_right_title);
      if (tvClassifyRightTitle == null) {
        break missingId;
      }

      // A root that is not a CardConstraintLayout throws ClassCastException here, after all three
      // lookups have already succeeded.
      return new ItemClassificationRightBinding((CardConstraintLayout) rootView,
          ivClassifyRightIcon, tvClassifyRightContent, tvClassifyRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
