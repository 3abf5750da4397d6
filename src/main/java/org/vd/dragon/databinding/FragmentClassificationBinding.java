/*
 * Collects the views of the fragment_classification layout into one object with a public final
 * field each: two RecyclerView, two TextView, an ImageView, a LinearLayoutCompat and a ProgressBar
 * under a ConstraintLayout root. inflate builds the layout and delegates to bind. bind looks up
 * all seven children by ID in a fixed order and returns the binding only when every one is
 * present. The first absent child ends the lookup with a NullPointerException carrying that ID's
 * resource name.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vd.dragon.R;

public final class FragmentClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field, like every public field here, is non-null after construction, because bind reaches
   * the constructor only when each lookup succeeded.
   */
  @NonNull
  public final RecyclerView classificationList;

  @NonNull
  public final RecyclerView classificationListList;

  @NonNull
  public final TextView et;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvClassificationTitle;

  private FragmentClassificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView classificationList, @NonNull RecyclerView classificationListList,
      @NonNull TextView et, @NonNull ImageView ivBack, @NonNull LinearLayoutCompat ll,
      @NonNull ProgressBar progressBar, @NonNull TextView tvClassificationTitle) {
    this.rootView = rootView;
    this.classificationList = classificationList;
    this.classificationListList = classificationListList;
    this.et = et;
    this.ivBack = ivBack;
    this.ll = ll;
    this.progressBar = progressBar;
    this.tvClassificationTitle = tvClassificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attaching stays manual. With attachToParent true
    // the parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: a missing view breaks out to the code after it and skips the constructor
    // call. id keeps the value set just before the failed lookup.
    missingId: {
      id = R.id.classification_list;
      // The generic lookup casts to the declared variable type, so a view with this ID that is not
      // a RecyclerView makes the assignment throw ClassCastException.
      RecyclerView classificationList = ViewBindings.findChildViewById(rootView, id);
      if (classificationList == null) {
        break missingId;
      }

      id = R.id.classification_list_list;
      RecyclerView classificationListList = ViewBindings.findChildViewById(rootView, id);
      if (classificationListList == null) {
        break missingId;
      }

      id = R.id.et;
      TextView et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_classification_title;
      TextView tvClassificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassificationTitle == null) {
        break missingId;
      }

      return new FragmentClassificationBinding((ConstraintLayout) rootView, classificationList,
          classificationListList, et, ivBack, ll, progressBar, tvClassificationTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException instead if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
