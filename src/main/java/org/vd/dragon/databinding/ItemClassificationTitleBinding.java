/*
 * Binds the item_classification_title layout, pairing a plain View and a TextView found under a
 * ConstraintLayout root. bind looks up both by ID and throws if either is absent. inflate only
 * creates the root and delegates to bind.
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

public final class ItemClassificationTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods for this element unless they cast it.
   */
  @NonNull
  public final View tvCassificationLine;

  @NonNull
  public final TextView tvCassificationName;

  private ItemClassificationTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tvCassificationLine, @NonNull TextView tvCassificationName) {
    this.rootView = rootView;
    this.tvCassificationLine = tvCassificationLine;
    this.tvCassificationName = tvCassificationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassificationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassificationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If attachToParent is true, addView on parent follows; if
    // it is false, the caller must add the root itself.
    View root = inflater.inflate(R.layout.item_classification_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassificationTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Stored as View, so the lookup succeeds for any view class carrying tv_cassification_line;
      // only its presence is checked.
      View tvCassificationLine = ViewBindings.findChildViewById(rootView, id = R.id.tv_cassification_line);
      if (tvCassificationLine == null) {
        break missingId;
      }

      TextView tvCassificationName = ViewBindings.findChildViewById(rootView, id = R.id.tv_cassification_name);
      if (tvCassificationName == null) {
        break missingId;
      }

      return new ItemClassificationTitleBinding((ConstraintLayout) rootView, tvCassificationLine,
          tvCassificationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
