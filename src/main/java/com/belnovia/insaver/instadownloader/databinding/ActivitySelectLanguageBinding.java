/*
 * Gives typed, non-null access to the views of the language selection layout under a
 * RelativeLayout root. The inflate methods inflate the layout and pass the root to bind. bind
 * looks up each required child by id, and the private constructor stores them in final fields. The
 * binding exposes a RecyclerView list, three text views named apply, cancel and videoPlayer, a
 * back icon, and the top and bottom containers, while main and getRoot both return the root. A
 * missing child makes bind throw rather than return a partial binding.
 */
package com.belnovia.insaver.instadownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnovia.insaver.instadownloader.R;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  /**
   * Same instance as main; exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView apply;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatTextView cancel;

  /**
   * bind only checks that this view exists; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AppCompatTextView videoPlayer;

  /**
   * Private, so every instance comes from bind after all seven lookups have passed.
   */
  private ActivitySelectLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView apply, @NonNull AppCompatImageView backIcon,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull AppCompatTextView cancel,
      @NonNull RecyclerView languageList, @NonNull RelativeLayout main,
      @NonNull RelativeLayout topLayout, @NonNull AppCompatTextView videoPlayer) {
    this.rootView = rootView;
    this.apply = apply;
    this.backIcon = backIcon;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.languageList = languageList;
    this.main = main;
    this.topLayout = topLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the inflated root rather than the parent. Attaching,
    // when requested, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with id set to that view.
    int id;
    // Views are checked in the order written, and the first absent one ends the search. If apply
    // and cancel were both missing, only apply would be named.
    missingId: {
      id = R.id.apply;
      AppCompatTextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.language_list;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it cannot trigger the missing-view error. A
      // root of another type throws ClassCastException instead.
      RelativeLayout main = (RelativeLayout) rootView;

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

      // Reached only after all seven lookups succeeded.
      return new ActivitySelectLanguageBinding((RelativeLayout) rootView, apply, backIcon,
          bottomLayout, cancel, languageList, main, topLayout, videoPlayer);
    }
    // Converts the id of the view that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
