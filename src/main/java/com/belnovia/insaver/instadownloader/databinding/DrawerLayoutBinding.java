/*
 * Gives typed access to the views of drawer_layout: six LinearLayoutCompat children held in fields
 * such as shareLayout and rateUsLayout, one AppCompatImageView and one AppCompatTextView. Callers
 * inflate through one of the two inflate methods or pass an existing view to bind. Both paths end
 * in bind, which resolves all eight children in a fixed order before building the instance. Every
 * field is final and set only in the private constructor, so a returned binding always has all
 * eight views present.
 */
package com.belnovia.insaver.instadownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnovia.insaver.instadownloader.R;

public final class DrawerLayoutBinding implements ViewBinding {
  /**
   * rootView is the layout's root itself and is not looked up by id; bind gets it by casting the
   * view it was given.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat changeLanguageLayout;

  @NonNull
  public final LinearLayoutCompat howToDownloadLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat privacyPolicyLayout;

  @NonNull
  public final LinearLayoutCompat rateUsLayout;

  @NonNull
  public final LinearLayoutCompat sendFeedLayout;

  @NonNull
  public final LinearLayoutCompat shareLayout;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Private, so the only way to get an instance is bind, which ensures that none of the arguments
   * is null.
   */
  private DrawerLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat changeLanguageLayout,
      @NonNull LinearLayoutCompat howToDownloadLayout, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayoutCompat privacyPolicyLayout, @NonNull LinearLayoutCompat rateUsLayout,
      @NonNull LinearLayoutCompat sendFeedLayout, @NonNull LinearLayoutCompat shareLayout,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.changeLanguageLayout = changeLanguageLayout;
    this.howToDownloadLayout = howToDownloadLayout;
    this.imageView = imageView;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.rateUsLayout = rateUsLayout;
    this.sendFeedLayout = sendFeedLayout;
    this.shareLayout = shareLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached, and the caller adds
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, because attaching there would return the parent
    // instead of the layout root. Attaching is done by addView, so bind always receives the root.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are missing the message names the
      // earliest, for example change_language_layout before share_layout.
      id = R.id.change_language_layout;
      LinearLayoutCompat changeLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageLayout == null) {
        break missingId;
      }

      id = R.id.how_to_download_layout;
      LinearLayoutCompat howToDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToDownloadLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      LinearLayoutCompat privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.rate_us_layout;
      LinearLayoutCompat rateUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateUsLayout == null) {
        break missingId;
      }

      id = R.id.send_feed_layout;
      LinearLayoutCompat sendFeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayoutCompat shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned views; the root cast requires the layout root
      // to be a LinearLayoutCompat.
      return new DrawerLayoutBinding((LinearLayoutCompat) rootView, changeLanguageLayout,
          howToDownloadLayout, imageView, privacyPolicyLayout, rateUsLayout, sendFeedLayout,
          shareLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
