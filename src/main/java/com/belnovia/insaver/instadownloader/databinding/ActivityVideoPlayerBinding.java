/*
 * Gives typed, non-null access to the video player layout's views under a RelativeLayout root.
 * These are an AndExoPlayerView from an external player library, back and more-options icons, a
 * banner FrameLayout, the top container, and a text view with the video_player id. The inflate
 * methods inflate the layout and call bind. bind resolves each view by id, and the private
 * constructor stores them. A missing view makes bind throw, and main and getRoot share the root.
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
import com.potyvideo.library.AndExoPlayerView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The player widget itself. The videoPlayer field below is a text view, not the player.
   */
  @NonNull
  public final AndExoPlayerView andExoPlayerView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final AppCompatImageView moreOptions;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AppCompatTextView videoPlayer;

  /**
   * Private, so it is reached only through bind once all six lookups have succeeded.
   */
  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull AndExoPlayerView andExoPlayerView, @NonNull AppCompatImageView backIcon,
      @NonNull FrameLayout bannerContainer, @NonNull RelativeLayout main,
      @NonNull AppCompatImageView moreOptions, @NonNull RelativeLayout topLayout,
      @NonNull AppCompatTextView videoPlayer) {
    this.rootView = rootView;
    this.andExoPlayerView = andExoPlayerView;
    this.backIcon = backIcon;
    this.bannerContainer = bannerContainer;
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
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so root stays the inflated layout. Attaching to parent, when requested, is
    // done by hand next.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with id set to that view.
    int id;
    // The player is checked first, so if it and any later view are both absent, the error names
    // andExoPlayerView.
    missingId: {
      // Unlike the other ids, this one is camel case, so the layout must use exactly this name for
      // the lookup to succeed.
      id = R.id.andExoPlayerView;
      AndExoPlayerView andExoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (andExoPlayerView == null) {
        break missingId;
      }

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

      // Not a lookup, so it cannot fail here; a root of another type throws ClassCastException.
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

      // Despite the id, this is an AppCompatTextView; the playback view is andExoPlayerView.
      id = R.id.video_player;
      AppCompatTextView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // All six looked-up views are non-null at this point.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, andExoPlayerView, backIcon,
          bannerContainer, main, moreOptions, topLayout, videoPlayer);
    }
    // Reports the failed view's resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
