/*
 * Binds R.layout.dialog_message: the inflate methods build the view tree and hand its root to
 * bind, which looks up six required TextViews by id under that root and returns one object holding
 * them, with the root cast to ConstraintLayout. A layout lacking any of the ids makes bind throw
 * rather than return a partly filled binding.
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

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogHint;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvOtherAction;

  private DialogMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogHint,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvDone, @NonNull TextView tvOtherAction) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogHint = tvDialogHint;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDone = tvDone;
    this.tvOtherAction = tvOtherAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attaching is done by
    // addView afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call, and the value
    // left in id is the one reported; lookups run in the order below, so with several missing only
    // the first is named.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_hint;
      TextView tvDialogHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHint == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_other_action;
      TextView tvOtherAction = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAction == null) {
        break missingId;
      }

      return new DialogMessageBinding((ConstraintLayout) rootView, tvCancel, tvDialogContent,
          tvDialogHint, tvDialogTitle, tvDone, tvOtherAction);
    }
    // getResourceName gives the full name in the form package:id/tv_cancel, so the message names
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
