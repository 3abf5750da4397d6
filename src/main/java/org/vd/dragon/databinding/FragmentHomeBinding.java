/*
 * Binds the fragment_home layout, whose root FrameLayout contains a FrameLayout, a
 * NavigationLayout and a ViewPager2. inflate builds the tree and delegates to bind. bind takes the
 * root itself as the container field and looks up the other three children by ID. The first one
 * missing is reported through a NullPointerException carrying its resource name.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import org.vd.dragon.R;
import org.vd.dragon.home.navigation.NavigationLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView; both are set from the root passed to bind.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final NavigationLayout nvl;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout flContainer, @NonNull NavigationLayout nvl, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.container = container;
    this.flContainer = flContainer;
    this.nvl = nvl;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as container, so it needs no lookup or null check and cannot be the
      // missing view. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      // id is set before each lookup so that, after a break, it names the child that was not
      // found.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.nvl;
      NavigationLayout nvl = ViewBindings.findChildViewById(rootView, id);
      if (nvl == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // rootView is cast again for the private field, yielding the same reference as container.
      return new FragmentHomeBinding((FrameLayout) rootView, container, flContainer, nvl, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
