/*
 * Binds the fragment_invite layout into one object: a title bar include, four ImageView and eight
 * TextView under a ConstraintLayout root, each exposed as a public final field. inflate creates
 * the view tree and hands it to bind. bind checks the thirteen children one by one in a fixed
 * order, starting with the include, then passes them all to the private constructor. The lookups
 * stop at the first missing view, so a layout lacking several IDs reports only the earliest one in
 * that order.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vd.dragon.R;

public final class FragmentInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields this is a binding object, through which the title bar's own views are
   * reached.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSaveAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInviteNumber;

  @NonNull
  public final TextView tvInviteRecord;

  @NonNull
  public final TextView tvInviteTime;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSaveAlbum;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private, so instances come only from bind, which reaches this call only after every argument
   * passed its null check.
   */
  private FragmentInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBarBinding includeTitleBar, @NonNull ImageView ivContentBg,
      @NonNull ImageView ivCopy, @NonNull ImageView ivQrCode, @NonNull ImageView ivSaveAlbum,
      @NonNull TextView tvCancel, @NonNull TextView tvCopy, @NonNull TextView tvInviteNumber,
      @NonNull TextView tvInviteRecord, @NonNull TextView tvInviteTime,
      @NonNull TextView tvMainTitle, @NonNull TextView tvSaveAlbum, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.ivContentBg = ivContentBg;
    this.ivCopy = ivCopy;
    this.ivQrCode = ivQrCode;
    this.ivSaveAlbum = ivSaveAlbum;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvInviteNumber = tvInviteNumber;
    this.tvInviteRecord = tvInviteRecord;
    this.tvInviteTime = tvInviteTime;
    this.tvMainTitle = tvMainTitle;
    this.tvSaveAlbum = tvSaveAlbum;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching happens through addView,
    // which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the thirteen steps assigns id, searches the root's children and breaks on null. For
    // example, if tv_copy and tv_sub_title were both absent, id would hold R.id.tv_copy after the
    // break and that name would appear in the message.
    missingId: {
      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the remaining lookups, so
      // IncludeTitleBarBinding.bind always gets a real view and runs before any later child is
      // checked.
      IncludeTitleBarBinding binding_includeTitleBar = IncludeTitleBarBinding.bind(includeTitleBar);

      id = R.id.iv_content_bg;
      ImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      // findChildViewById casts to the declared type, so a view with this ID that is not an
      // ImageView makes the assignment throw ClassCastException.
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_save_album;
      ImageView ivSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_invite_number;
      TextView tvInviteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNumber == null) {
        break missingId;
      }

      id = R.id.tv_invite_record;
      TextView tvInviteRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRecord == null) {
        break missingId;
      }

      id = R.id.tv_invite_time;
      TextView tvInviteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTime == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_album;
      TextView tvSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAlbum == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when all thirteen children were found.
      return new FragmentInviteBinding((ConstraintLayout) rootView, binding_includeTitleBar,
          ivContentBg, ivCopy, ivQrCode, ivSaveAlbum, tvCancel, tvCopy, tvInviteNumber,
          tvInviteRecord, tvInviteTime, tvMainTitle, tvSaveAlbum, tvSubTitle);
    }
    // getResourceName converts the failing numeric ID into its resource name for the message. It
    // throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
