/*
 * Binds the views of R.layout.fragment_register to final typed fields: four EditTexts, two
 * TextViews, two ImageViews and an included title bar. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up nine children in a fixed order, wraps the include in
 * its own binding, and throws on the first missing id. bind also works alone on a view inflated
 * elsewhere.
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

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etInvite;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivPwdBg;

  @NonNull
  public final TextView tvCheckAgree;

  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRegister, @NonNull EditText etAccount, @NonNull EditText etEmail,
      @NonNull EditText etInvite, @NonNull EditText etPwd,
      @NonNull IncludeTitleBarBinding includeTitleBar, @NonNull ImageView ivEye,
      @NonNull ImageView ivPwdBg, @NonNull TextView tvCheckAgree) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etAccount = etAccount;
    this.etEmail = etEmail;
    this.etInvite = etInvite;
    this.etPwd = etPwd;
    this.includeTitleBar = includeTitleBar;
    this.ivEye = ivEye;
    this.ivPwdBg = ivPwdBg;
    this.tvCheckAgree = tvCheckAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the call returns the layout root for bind. When attaching,
    // the parent gives layout params and addView then adds the root.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Breaking out of this labeled block on any null lookup skips the return and reaches the
    // throw.
    missingId: {
      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_invite;
      EditText etInvite = ViewBindings.findChildViewById(rootView, id);
      if (etInvite == null) {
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
      // Built right after the include is found, ahead of the iv_eye, iv_pwd_bg and tv_check_agree
      // lookups.
      IncludeTitleBarBinding binding_includeTitleBar = IncludeTitleBarBinding.bind(includeTitleBar);

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_pwd_bg;
      ImageView ivPwdBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdBg == null) {
        break missingId;
      }

      id = R.id.tv_check_agree;
      TextView tvCheckAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAgree == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws once every child has been
      // found.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, btnRegister, etAccount,
          etEmail, etInvite, etPwd, binding_includeTitleBar, ivEye, ivPwdBg, tvCheckAgree);
    }
    // id is the id whose lookup failed. For example, if et_invite is missing, btn_register,
    // et_account and et_email have passed, and the message ends with the name of et_invite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
