/*
 * Binds the item_app_rank layout and holds a CardConstraintLayout, a ShapeableImageView and three
 * TextViews found under its ConstraintLayout root. Control runs from inflate to bind to the
 * private constructor. bind checks the five IDs in a fixed order and stops at the first one that
 * cannot be found, throwing an exception that names it, so a partly filled binding is never
 * returned.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.aldavio.base.view.CardConstraintLayout;

import org.vd.dragon.R;

public final class ItemAppRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardConstraintLayout cardRankNumber;

  @NonNull
  public final ShapeableImageView ivRankRightIcon;

  @NonNull
  public final TextView tvRankNumber;

  @NonNull
  public final TextView tvRankRightContent;

  @NonNull
  public final TextView tvRankRightTitle;

  /**
   * Private, so instances only come from bind, which has already confirmed that every argument was
   * found and is non-null.
   */
  private ItemAppRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardConstraintLayout cardRankNumber, @NonNull ShapeableImageView ivRankRightIcon,
      @NonNull TextView tvRankNumber, @NonNull TextView tvRankRightContent,
      @NonNull TextView tvRankRightTitle) {
    this.rootView = rootView;
    this.cardRankNumber = cardRankNumber;
    this.ivRankRightIcon = ivRankRightIcon;
    this.tvRankNumber = tvRankNumber;
    this.tvRankRightContent = tvRankRightContent;
    this.tvRankRightTitle = tvRankRightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while the root stays detached. When attachToParent is true, addView does the attaching, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_app_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppRankBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break skips the constructor call and falls through to the exception
    // below, which replaces a chain of nested ifs.
    missingId: {
      CardConstraintLayout cardRankNumber = ViewBindings.findChildViewById(rootView, id = R.id.card_rank_number);
      if (cardRankNumber == null) {
        break missingId;
      }

      ShapeableImageView ivRankRightIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_rank_right_icon);
      if (ivRankRightIcon == null) {
        break missingId;
      }

      TextView tvRankNumber = ViewBindings.findChildViewById(rootView, id = R.id.tv_rank_number);
      if (tvRankNumber == null) {
        break missingId;
      }

      TextView tvRankRightContent = ViewBindings.findChildViewById(rootView, id = R.id.tv_rank_right_content);
      if (tvRankRightContent == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_rank_right_title, the first four lookups succeed, id now
      // equals R.id.tv_rank_right_title, and the thrown message names that entry.
      TextView tvRankRightTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_rank_right_title);
      if (tvRankRightTitle == null) {
        break missingId;
      }

      return new ItemAppRankBinding((ConstraintLayout) rootView, cardRankNumber, ivRankRightIcon,
          tvRankNumber, tvRankRightContent, tvRankRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
