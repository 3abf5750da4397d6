/*
 * Binds the fragment_tab1 layout, exposing twenty-one views plus one nested binding as public
 * final fields. bind walks twenty-two ids in a fixed order, starting with the include_home_toggle
 * include, whose children IncludeHomeToggleBinding.bind checks before any other lookup. Each later
 * id is searched beneath the root and cast to the type of the variable it is assigned to. The
 * first absent id ends the walk and is reported by name, so a layout missing several views reports
 * only the earliest in this order. The inflate overloads build the tree and delegate to bind.
 */
package org.vd.dragon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavio.base.view.CardConstraintLayout;
import com.youth.banner.Banner;

import org.vd.base.view.ImmersiveStatusBarHolder;
import org.vd.dragon.R;

public final class FragmentTab1Binding implements ViewBinding {
  /**
   * Also what getRoot returns; it is the inflated top-level view, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a View; the included view itself is its getRoot().
   */
  @NonNull
  public final IncludeHomeToggleBinding includeHomeToggle;

  @NonNull
  public final ImageView ivBannerArrow;

  /**
   * Typed ConstraintLayout, so the view under iv_banner_bg must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ivBannerBg;

  @NonNull
  public final ImageView ivBannerIcon;

  @NonNull
  public final ImageView ivDragon;

  @NonNull
  public final ImageView ivMenuBg;

  @NonNull
  public final ImageView ivMenuMid;

  /**
   * A CardConstraintLayout, as is ivTimeBg; both lookups cast to that class.
   */
  @NonNull
  public final CardConstraintLayout ivProxyBg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final CardConstraintLayout ivTimeBg;

  @NonNull
  public final LinearLayoutCompat llSearch;

  @NonNull
  public final ImmersiveStatusBarHolder statusBar;

  @NonNull
  public final TextView tvBannerText;

  @NonNull
  public final TextView tvBannerText2;

  @NonNull
  public final TextView tvConnectText;

  @NonNull
  public final TextView tvConnectTime;

  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvMenuBottom;

  @NonNull
  public final TextView tvMenuTop;

  @NonNull
  public final TextView tvProxyName;

  @NonNull
  public final TextView tvUpSpeed;

  /**
   * Typed Banner, and its lookup comes last, so it is checked only when every other id resolved.
   */
  @NonNull
  public final Banner vpProxyIcon;

  /**
   * Parameters must stay in the same order as the argument list in bind. Most share a type, so
   * swapping two TextViews still compiles but wires each field to the other's view.
   */
  private FragmentTab1Binding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeHomeToggleBinding includeHomeToggle, @NonNull ImageView ivBannerArrow,
      @NonNull ConstraintLayout ivBannerBg, @NonNull ImageView ivBannerIcon,
      @NonNull ImageView ivDragon, @NonNull ImageView ivMenuBg, @NonNull ImageView ivMenuMid,
      @NonNull CardConstraintLayout ivProxyBg, @NonNull ImageView ivShare,
      @NonNull CardConstraintLayout ivTimeBg, @NonNull LinearLayoutCompat llSearch,
      @NonNull ImmersiveStatusBarHolder statusBar, @NonNull TextView tvBannerText,
      @NonNull TextView tvBannerText2, @NonNull TextView tvConnectText,
      @NonNull TextView tvConnectTime, @NonNull TextView tvDownloadSpeed,
      @NonNull TextView tvMenuBottom, @NonNull TextView tvMenuTop, @NonNull TextView tvProxyName,
      @NonNull TextView tvUpSpeed, @NonNull Banner vpProxyIcon) {
    this.rootView = rootView;
    this.includeHomeToggle = includeHomeToggle;
    this.ivBannerArrow = ivBannerArrow;
    this.ivBannerBg = ivBannerBg;
    this.ivBannerIcon = ivBannerIcon;
    this.ivDragon = ivDragon;
    this.ivMenuBg = ivMenuBg;
    this.ivMenuMid = ivMenuMid;
    this.ivProxyBg = ivProxyBg;
    this.ivShare = ivShare;
    this.ivTimeBg = ivTimeBg;
    this.llSearch = llSearch;
    this.statusBar = statusBar;
    this.tvBannerText = tvBannerText;
    this.tvBannerText2 = tvBannerText2;
    this.tvConnectText = tvConnectText;
    this.tvConnectTime = tvConnectTime;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvMenuBottom = tvMenuBottom;
    this.tvMenuTop = tvMenuTop;
    this.tvProxyName = tvProxyName;
    this.tvUpSpeed = tvUpSpeed;
    this.vpProxyIcon = vpProxyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_tab1 without attaching, then adds the root to parent only when asked.
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab1Binding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The include is resolved first, so a fault inside include_home_toggle is reported before
      // any of this layout's own ids are checked.
      id = R.id.include_home_toggle;
      View includeHomeToggle = ViewBindings.findChildViewById(rootView, id);
      if (includeHomeToggle == null) {
        break missingId;
      }
      // IncludeHomeToggleBinding.bind checks the include's seven children and casts its root. Any
      // failure there throws out of this call with an id from that layout.
      IncludeHomeToggleBinding binding_includeHomeToggle = IncludeHomeToggleBinding.bind(includeHomeToggle);

      id = R.id.iv_banner_arrow;
      ImageView ivBannerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerArrow == null) {
        break missingId;
      }

      id = R.id.iv_banner_bg;
      // findChildViewById is generic, so the declared local type acts as the cast. A view of
      // another class under this id throws ClassCastException here rather than being treated as
      // missing.
      ConstraintLayout ivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBg == null) {
        break missingId;
      }

      id = R.id.iv_banner_icon;
      ImageView ivBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerIcon == null) {
        break missingId;
      }

      id = R.id.iv_dragon;
      ImageView ivDragon = ViewBindings.findChildViewById(rootView, id);
      if (ivDragon == null) {
        break missingId;
      }

      id = R.id.iv_menu_bg;
      ImageView ivMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuBg == null) {
        break missingId;
      }

      id = R.id.iv_menu_mid;
      ImageView ivMenuMid = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMid == null) {
        break missingId;
      }

      id = R.id.iv_proxy_bg;
      CardConstraintLayout ivProxyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProxyBg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_time_bg;
      CardConstraintLayout ivTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeBg == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayoutCompat llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // The same view class as IncludeTitleBarBinding's viewTop, but looked up here directly
      // beneath this layout's root.
      ImmersiveStatusBarHolder statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_banner_text;
      TextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      id = R.id.tv_banner_text2;
      TextView tvBannerText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText2 == null) {
        break missingId;
      }

      id = R.id.tv_connect_text;
      TextView tvConnectText = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectText == null) {
        break missingId;
      }

      id = R.id.tv_connect_time;
      TextView tvConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTime == null) {
        break missingId;
      }

      id = R.id.tv_download_speed;
      TextView tvDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_menu_bottom;
      TextView tvMenuBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBottom == null) {
        break missingId;
      }

      id = R.id.tv_menu_top;
      TextView tvMenuTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTop == null) {
        break missingId;
      }

      id = R.id.tv_proxy_name;
      TextView tvProxyName = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyName == null) {
        break missingId;
      }

      id = R.id.tv_up_speed;
      TextView tvUpSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUpSpeed == null) {
        break missingId;
      }

      id = R.id.vp_proxy_icon;
      Banner vpProxyIcon = ViewBindings.findChildViewById(rootView, id);
      if (vpProxyIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported by name even
      // when the root is not a ConstraintLayout.
      return new FragmentTab1Binding((ConstraintLayout) rootView, binding_includeHomeToggle,
          ivBannerArrow, ivBannerBg, ivBannerIcon, ivDragon, ivMenuBg, ivMenuMid, ivProxyBg, ivShare,
          ivTimeBg, llSearch, statusBar, tvBannerText, tvBannerText2, tvConnectText, tvConnectTime,
          tvDownloadSpeed, tvMenuBottom, tvMenuTop, tvProxyName, tvUpSpeed, vpProxyIcon);
    }
    // Example: with ll_search absent, the ten lookups before it succeed and id equals
    // R.id.ll_search at the break. getResourceName turns that id into a package:type/entry string,
    // which ends the message. The eleven later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
