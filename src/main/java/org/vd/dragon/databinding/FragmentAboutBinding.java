/*
 * Binds R.layout.fragment_about: bind finds four TextViews and one included title bar under the
 * root, wraps the title bar view in its own IncludeTitleBarBinding, and stores everything in final
 * fields on a single object whose root is the ConstraintLayout. Both inflate overloads end in
 * bind, so all three entry points apply the same missing-view check.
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

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnUserAgreement;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvVersion;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPrivacyPolicy, @NonNull TextView btnUserAgreement,
      @NonNull IncludeTitleBarBinding includeTitleBar, @NonNull TextView tvAbout,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnUserAgreement = btnUserAgreement;
    this.includeTitleBar = includeTitleBar;
    this.tvAbout = tvAbout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, and that id is named in the exception thrown below the
    // block.
    missingId: {
      id = R.id.btn_privacy_policy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_user_agreement;
      TextView btnUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAgreement == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      // Fetched as a plain View because the include is stored through its IncludeTitleBarBinding
      // wrapper rather than directly; the null check comes first so bind is never called with
      // null.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // This wrapping happens before tv_about and tv_version are looked up, so an exception from
      // it surfaces ahead of any missing-view error for those two.
      IncludeTitleBarBinding binding_includeTitleBar = IncludeTitleBarBinding.bind(includeTitleBar);

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentAboutBinding((ConstraintLayout) rootView, btnPrivacyPolicy,
          btnUserAgreement, binding_includeTitleBar, tvAbout, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
