/*
 * Gives typed, non-null access to the views of the main activity layout, so callers need no
 * findViewById calls or casts. Both inflate methods inflate the layout and pass its root to bind.
 * bind can also be called directly on a root that is already inflated; it looks up each required
 * child by id and hands them to the private constructor. The root RelativeLayout is held twice,
 * privately as rootView for getRoot and publicly as main, and both name the same object. Any
 * missing id makes bind throw, so a partly filled binding is never returned.
 */
package com.belnovia.insaver.instadownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belnovia.insaver.instadownloader.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as main; reached from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final LinearLayoutCompat downloadLayout;

  @NonNull
  public final AppCompatTextView downloadText;

  @NonNull
  public final AppCompatImageView drawerIcon;

  @NonNull
  public final AppCompatImageView homeIcon;

  @NonNull
  public final LinearLayoutCompat homeLayout;

  @NonNull
  public final AppCompatTextView homeText;

  /**
   * The layout root itself, not a child. bind fills it by casting rootView, so it is the same
   * instance getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final AppCompatImageView refresh;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before any field is set.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull LinearLayoutCompat bottomBar,
      @NonNull AppCompatImageView downloadIcon, @NonNull LinearLayoutCompat downloadLayout,
      @NonNull AppCompatTextView downloadText, @NonNull AppCompatImageView drawerIcon,
      @NonNull AppCompatImageView homeIcon, @NonNull LinearLayoutCompat homeLayout,
      @NonNull AppCompatTextView homeText, @NonNull RelativeLayout main,
      @NonNull AppCompatImageView refresh, @NonNull RelativeLayout topLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bottomBar = bottomBar;
    this.downloadIcon = downloadIcon;
    this.downloadLayout = downloadLayout;
    this.downloadText = downloadText;
    this.drawerIcon = drawerIcon;
    this.homeIcon = homeIcon;
    this.homeLayout = homeLayout;
    this.homeText = homeText;
    this.main = main;
    this.refresh = refresh;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding with the narrower RelativeLayout type, so callers can use the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. The parent is used only to build the
    // root's layout params, and attaching is done by hand below. This keeps root as the inflated
    // layout itself; the inflater would return the parent if it attached.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the view has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with id set to that view.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so only one id is ever
    // reported. For example, if bottom_bar and refresh were both missing, the error would name
    // bottom_bar.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayoutCompat bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.download_icon;
      AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.download_layout;
      LinearLayoutCompat downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_text;
      AppCompatTextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.drawer_icon;
      AppCompatImageView drawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerIcon == null) {
        break missingId;
      }

      id = R.id.home_icon;
      AppCompatImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_layout;
      LinearLayoutCompat homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.home_text;
      AppCompatTextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      // Not a lookup, so it never breaks out of the block. If the root is not a RelativeLayout,
      // the cast throws ClassCastException instead.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.refresh;
      AppCompatImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every argument is non-null. rootView
      // and main are passed as the same object.
      return new ActivityMainBinding((RelativeLayout) rootView, bannerContainer, bottomBar,
          downloadIcon, downloadLayout, downloadText, drawerIcon, homeIcon, homeLayout, homeText,
          main, refresh, topLayout, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. This line runs only after a failed lookup, so id holds that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
