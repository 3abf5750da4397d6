/*
 * Binds the item_app_app layout, exposing a GridView and two TextViews under a ConstraintLayout
 * root. Each inflate overload builds the tree and calls bind. bind looks up the three ids in order
 * and builds an instance only when all are present; otherwise it throws, naming the first absent
 * id.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vd.dragon.R;

public final class ItemAppAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No adapter is set here; the field only holds the view.
   */
  @NonNull
  public final GridView appClassifyGridView;

  @NonNull
  public final TextView appClassifyTitle;

  @NonNull
  public final TextView tvAppMore;

  private ItemAppAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView appClassifyGridView, @NonNull TextView appClassifyTitle,
      @NonNull TextView tvAppMore) {
    this.rootView = rootView;
    this.appClassifyGridView = appClassifyGridView;
    this.appClassifyTitle = appClassifyTitle;
    this.tvAppMore = tvAppMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root is unattached but still carries layout params
    // derived from parent when parent is non-null.
    View root = inflater.inflate(R.layout.item_app_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppAppBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_classify_gridView;
      GridView appClassifyGridView = ViewBindings.findChildViewById(rootView, id);
      if (appClassifyGridView == null) {
        break missingId;
      }

      id = R.id.app_classify_title;
      TextView appClassifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (appClassifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_app_more;
      TextView tvAppMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMore == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null; the root's cast to ConstraintLayout
      // happens last.
      return new ItemAppAppBinding((ConstraintLayout) rootView, appClassifyGridView,
          appClassifyTitle, tvAppMore);
    }
    // Example: with app_classify_title missing, the grid view lookup succeeds and id is
    // R.id.app_classify_title at the break; tv_app_more is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
