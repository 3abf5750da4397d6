/*
 * Binds R.layout.fragment_change_mode to an included title bar, wrapped in IncludeTitleBarBinding,
 * and a RecyclerView, both under a ConstraintLayout root that getRoot returns.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vd.dragon.R;

public final class FragmentChangeModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final RecyclerView rvMode;

  private FragmentChangeModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBarBinding includeTitleBar, @NonNull RecyclerView rvMode) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.rvMode = rvMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form; the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; addView does the attaching, so a true flag with a null
    // parent throws.
    View root = inflater.inflate(R.layout.fragment_change_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeModeBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_title_bar;
      // The include is looked up first, so its binding is built before rv_mode is checked; if
      // rv_mode is missing, the IncludeTitleBarBinding already created is dropped along with the
      // exception.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_includeTitleBar = IncludeTitleBarBinding.bind(includeTitleBar);

      id = R.id.rv_mode;
      RecyclerView rvMode = ViewBindings.findChildViewById(rootView, id);
      if (rvMode == null) {
        break missingId;
      }

      return new FragmentChangeModeBinding((ConstraintLayout) rootView, binding_includeTitleBar,
          rvMode);
    }
    // Reached only through a break, when id still holds the include or rv_mode id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
