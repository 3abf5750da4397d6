/*
 * Binds the views of R.layout.fragment_login to final typed fields, so callers can use them
 * without doing their own id lookups. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up each required child in a fixed order and builds the instance through
 * the private constructor. bind can also be called directly on a view inflated elsewhere. Every
 * field is set once, so a binding always reflects the tree it was built from.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView etAccountBg;

  @NonNull
  public final EditText etPwd;

  /**
   * Holds a nested binding rather than a View: bind wraps the included view with
   * IncludeTitleBarBinding.bind before storing it.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final ImageView ivPwdBg;

  @NonNull
  public final TextView tvCheckAgree;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvRegister;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
      @NonNull EditText etAccount, @NonNull ImageView etAccountBg, @NonNull EditText etPwd,
      @NonNull IncludeTitleBarBinding includeTitleBar, @NonNull ImageView ivEye,
      @NonNull ImageView ivLoginBg, @NonNull ImageView ivPwdBg, @NonNull TextView tvCheckAgree,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvLine, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etAccountBg = etAccountBg;
    this.etPwd = etPwd;
    this.includeTitleBar = includeTitleBar;
    this.ivEye = ivEye;
    this.ivLoginBg = ivLoginBg;
    this.ivPwdBg = ivPwdBg;
    this.tvCheckAgree = tvCheckAgree;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLine = tvLine;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater returns the parent when it
    // attaches the view itself, and bind needs the layout's own root. The parent still supplies
    // layout params, and addView then does the attaching.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw below. The block's
    // last statement returns, so execution reaches the throw only by a break.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_account_bg;
      ImageView etAccountBg = ViewBindings.findChildViewById(rootView, id);
      if (etAccountBg == null) {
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
      // The include is wrapped at this point in the sequence, so the nested binding is built from
      // the included view before the remaining lookups run.
      IncludeTitleBarBinding binding_includeTitleBar = IncludeTitleBarBinding.bind(includeTitleBar);

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_login_bg;
      ImageView ivLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBg == null) {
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

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Another root type fails here with
      // ClassCastException, after all twelve children have been found.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, etAccount, etAccountBg,
          etPwd, binding_includeTitleBar, ivEye, ivLoginBg, ivPwdBg, tvCheckAgree, tvForgetPwd,
          tvLine, tvRegister);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order. For example, if et_pwd is absent, btn_login, et_account and et_account_bg have
    // already passed, and the name resolves in the form package:id/et_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
