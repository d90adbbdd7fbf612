/*
 * Gives typed, non-null access to the image viewer layout's views under a RelativeLayout root.
 * These are an AppCompatImageView for the image, back and more-options icons, a banner
 * FrameLayout, the top container, and a text view with the video_player id. inflate inflates the
 * layout and passes the root to bind. bind looks each view up by id in order and throws on the
 * first absent one. main and getRoot both return the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnovia.insaver.instadownloader.R;

public final class ActivityViewImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Only found here; bind loads no image into it.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final AppCompatImageView moreOptions;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * A text view whose id is video_player even in this image layout, so it shares that id name with
   * the player layout.
   */
  @NonNull
  public final AppCompatTextView videoPlayer;

  /**
   * Private, so every instance has passed all six lookups in bind.
   */
  private ActivityViewImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull FrameLayout bannerContainer,
      @NonNull AppCompatImageView imageView, @NonNull RelativeLayout main,
      @NonNull AppCompatImageView moreOptions, @NonNull RelativeLayout topLayout,
      @NonNull AppCompatTextView videoPlayer) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bannerContainer = bannerContainer;
    this.imageView = imageView;
    this.main = main;
    this.moreOptions = moreOptions;
    this.topLayout = topLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return this layout's root. The parent only supplies layout params,
    // and attaching is done below if requested.
    View root = inflater.inflate(R.layout.activity_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with id set to that view.
    int id;
    // back_icon is checked first, and the search stops at the first missing view. If back_icon and
    // image_view were both absent, only back_icon would be reported.
    missingId: {
      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Obtained by casting the root, so it is never the cause of the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.more_options;
      AppCompatImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.video_player;
      AppCompatTextView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Runs only when all six lookups have returned non-null views.
      return new ActivityViewImageBinding((RelativeLayout) rootView, backIcon, bannerContainer,
          imageView, main, moreOptions, topLayout, videoPlayer);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
