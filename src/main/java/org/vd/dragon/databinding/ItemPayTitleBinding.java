/*
 * Binds the item_pay_title layout to typed fields. inflate builds the view tree and hands its root
 * to bind. bind finds the question icon and the title text by id, then passes them to the private
 * constructor. bind can also be called alone for a root inflated elsewhere, and no field changes
 * after construction.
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

public final class ItemPayTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final TextView tvTitleName;

  private ItemPayTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQuestion,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that suit the
    // parent, yet returns the layout's own root. When attachToParent is true, that root is then
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTitleBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemPayTitleBinding((ConstraintLayout) rootView, ivQuestion, tvTitleName);
    }
    // The recorded id is the first one found missing, in field order: with both views absent it is
    // iv_question, and getResourceName renders it as a name such as package:id/iv_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
