/*
 * Wraps the views of the fragment_change_pwd layout in one object: a ConstraintLayout root, three
 * EditText, three ImageView, one TextView and an included title bar, each held in a public final
 * field. Both inflate variants build the view tree and end in bind. bind looks up every required
 * child by ID in a fixed order and builds the instance through the private constructor. It stops
 * with a NullPointerException naming the first child it cannot find.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vd.dragon.R;

/**
 * Has title bar
 */
public final class FragmentChangePwdBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnResetPwd;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etPwd;

  /**
   * Holds a nested binding rather than a view, so the title bar's own children are reached through
   * this object.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivConfirmEye;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivNewEye;

  private FragmentChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnResetPwd, @NonNull EditText etConfirmPwd, @NonNull EditText etNewPwd,
      @NonNull EditText etPwd, @NonNull IncludeTitleBarBinding includeTitleBar,
      @NonNull ImageView ivConfirmEye, @NonNull ImageView ivEye, @NonNull ImageView ivNewEye) {
    this.rootView = rootView;
    this.btnResetPwd = btnResetPwd;
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.etPwd = etPwd;
    this.includeTitleBar = includeTitleBar;
    this.ivConfirmEye = ivConfirmEye;
    this.ivEye = ivEye;
    this.ivNewEye = ivNewEye;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root gets no container layout
    // parameters and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false lets the inflater give the root the parent's layout
    // parameters. Attaching is left to addView below, so passing true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id holding the view that
    // was missing. The order of steps decides which ID is reported when several are absent.
    missingId: {
      id = R.id.btn_reset_pwd;
      TextView btnResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPwd == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      EditText etConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so IncludeTitleBarBinding.bind always receives a real
      // view.
      IncludeTitleBarBinding binding_includeTitleBar = IncludeTitleBarBinding.bind(includeTitleBar);

      id = R.id.iv_confirm_eye;
      ImageView ivConfirmEye = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmEye == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_new_eye;
      ImageView ivNewEye = ViewBindings.findChildViewById(rootView, id);
      if (ivNewEye == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every child was found.
      return new FragmentChangePwdBinding((ConstraintLayout) rootView, btnResetPwd, etConfirmPwd,
          etNewPwd, etPwd, binding_includeTitleBar, ivConfirmEye, ivEye, ivNewEye);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
