/*
 * Binds the fragment_forget layout into one object: three EditText, two ImageView, two TextView
 * and an included title bar under a ConstraintLayout root. Both inflate variants end in bind. bind
 * resolves the eight children by ID in a fixed order, wraps the include in IncludeTitleBarBinding
 * and then constructs the binding. A missing child stops the sequence at once and raises a
 * NullPointerException naming that ID. A view whose type differs from its field's type fails the
 * lookup's cast instead.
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

public final class FragmentForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnResetPwd;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etEmailCode;

  @NonNull
  public final ImageView etEmailCodeBg;

  @NonNull
  public final EditText etPwd;

  /**
   * A nested binding for the included layout, not a raw view.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView tvGetVerifyCode;

  private FragmentForgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnResetPwd, @NonNull EditText etEmail, @NonNull EditText etEmailCode,
      @NonNull ImageView etEmailCodeBg, @NonNull EditText etPwd,
      @NonNull IncludeTitleBarBinding includeTitleBar, @NonNull ImageView ivEye,
      @NonNull TextView tvGetVerifyCode) {
    this.rootView = rootView;
    this.btnResetPwd = btnResetPwd;
    this.etEmail = etEmail;
    this.etEmailCode = etEmailCode;
    this.etEmailCodeBg = etEmailCodeBg;
    this.etPwd = etPwd;
    this.includeTitleBar = includeTitleBar;
    this.ivEye = ivEye;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it still names the child that was not
    // found. For example, if et_email and et_pwd were both absent, only et_email would be reported
    // because it is checked first.
    missingId: {
      id = R.id.btn_reset_pwd;
      TextView btnResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPwd == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_email_code;
      EditText etEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (etEmailCode == null) {
        break missingId;
      }

      id = R.id.et_email_code_bg;
      // findChildViewById casts to the variable's declared type, so the view with this ID must be
      // an ImageView, or the assignment throws ClassCastException.
      ImageView etEmailCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (etEmailCodeBg == null) {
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
      // The null check above means IncludeTitleBarBinding.bind always receives an existing view.
      IncludeTitleBarBinding binding_includeTitleBar = IncludeTitleBarBinding.bind(includeTitleBar);

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new FragmentForgetBinding((ConstraintLayout) rootView, btnResetPwd, etEmail,
          etEmailCode, etEmailCodeBg, etPwd, binding_includeTitleBar, ivEye, tvGetVerifyCode);
    }
    // Turns the failing numeric ID into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
