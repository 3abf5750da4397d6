/*
 * Binds the fragment_set layout: a ConstraintLayout root holding an included title bar and three
 * TextViews. bind resolves the include first and hands it to IncludeTitleBarBinding.bind, then
 * looks up the three text views. The first absent id stops the search and is reported by resource
 * name in a NullPointerException. The inflate overloads create the tree and delegate to bind, so
 * an instance exists only when every field was found.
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

public final class FragmentSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the include's binding, whose own four children were already checked when bind ran.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvExitLogin;

  @NonNull
  public final TextView tvUpdatePwd;

  private FragmentSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBarBinding includeTitleBar, @NonNull TextView tvCancelAccount,
      @NonNull TextView tvExitLogin, @NonNull TextView tvUpdatePwd) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.tvCancelAccount = tvCancelAccount;
    this.tvExitLogin = tvExitLogin;
    this.tvUpdatePwd = tvUpdatePwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // If the include lacks one of its own children, IncludeTitleBarBinding.bind throws with that
      // child's id. The error can then name an id from include_title_bar rather than from this
      // layout.
      IncludeTitleBarBinding binding_includeTitleBar = IncludeTitleBarBinding.bind(includeTitleBar);

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_exit_login;
      TextView tvExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvExitLogin == null) {
        break missingId;
      }

      id = R.id.tv_update_pwd;
      TextView tvUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePwd == null) {
        break missingId;
      }

      return new FragmentSetBinding((ConstraintLayout) rootView, binding_includeTitleBar,
          tvCancelAccount, tvExitLogin, tvUpdatePwd);
    }
    // Example: if tv_cancel_account is found but tv_exit_login is not, id still holds
    // R.id.tv_exit_login when the block is left. The message names that id, and tv_update_pwd is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
