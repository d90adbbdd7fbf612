/*
 * Collects the fifteen child views of the home_fragment layout, under its RelativeLayout root,
 * into final fields: one AppCompatEditText (linkTv), two ProgressBars, five AppCompatTextViews,
 * two AppCompatImageViews and five containers. Both inflate overloads create the view tree and
 * hand it to bind, and bind can also wrap a tree inflated elsewhere. bind looks each id up in a
 * fixed order and calls the private constructor only once all fifteen are found, so any instance
 * it returns has every field set. The root itself is not looked up; it is the view passed to bind,
 * cast to RelativeLayout.
 */
package com.belnovia.insaver.instadownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnovia.insaver.instadownloader.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView downloadAnotherVideo;

  @NonNull
  public final AppCompatTextView downloadNow;

  @NonNull
  public final AppCompatTextView downloadVideo;

  @NonNull
  public final RelativeLayout downloadVideoLayout;

  @NonNull
  public final AppCompatTextView fileName;

  /**
   * There are two separate ProgressBars: imageProgressBar from R.id.image_progress_bar and
   * progressBar from R.id.progressBar. The ids differ in style, so each must match the layout
   * exactly.
   */
  @NonNull
  public final ProgressBar imageProgressBar;

  /**
   * linkTv is an editable AppCompatEditText, unlike the other text fields, which are
   * AppCompatTextViews.
   */
  @NonNull
  public final AppCompatEditText linkTv;

  /**
   * mainLayout is a RelativeLayout child found by id, distinct from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final AppCompatImageView pasteLink;

  @NonNull
  public final RelativeLayout pasteLinkLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatImageView thumbnil;

  @NonNull
  public final LinearLayoutCompat topLayout;

  /**
   * Private, so instances come only from bind, which passes fields in the order they are declared.
   * Swapping two arguments of the same type, such as downloadNow and downloadVideo, would still
   * compile but bind the wrong views.
   */
  private HomeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull AppCompatTextView downloadAnotherVideo, @NonNull AppCompatTextView downloadNow,
      @NonNull AppCompatTextView downloadVideo, @NonNull RelativeLayout downloadVideoLayout,
      @NonNull AppCompatTextView fileName, @NonNull ProgressBar imageProgressBar,
      @NonNull AppCompatEditText linkTv, @NonNull RelativeLayout mainLayout,
      @NonNull AppCompatImageView pasteLink, @NonNull RelativeLayout pasteLinkLayout,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView status,
      @NonNull AppCompatImageView thumbnil, @NonNull LinearLayoutCompat topLayout) {
    this.rootView = rootView;
    this.card = card;
    this.downloadAnotherVideo = downloadAnotherVideo;
    this.downloadNow = downloadNow;
    this.downloadVideo = downloadVideo;
    this.downloadVideoLayout = downloadVideoLayout;
    this.fileName = fileName;
    this.imageProgressBar = imageProgressBar;
    this.linkTv = linkTv;
    this.mainLayout = mainLayout;
    this.pasteLink = pasteLink;
    this.pasteLinkLayout = pasteLinkLayout;
    this.progressBar = progressBar;
    this.status = status;
    this.thumbnil = thumbnil;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned root is the layout root. With attachToParent
    // true it is added to parent afterwards, which therefore must be non-null.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // card is checked first and top_layout last, so with several ids absent the message names
      // the earliest, for example card.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.download_another_video;
      AppCompatTextView downloadAnotherVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadAnotherVideo == null) {
        break missingId;
      }

      id = R.id.download_now;
      AppCompatTextView downloadNow = ViewBindings.findChildViewById(rootView, id);
      if (downloadNow == null) {
        break missingId;
      }

      id = R.id.download_video;
      AppCompatTextView downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.download_video_layout;
      RelativeLayout downloadVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideoLayout == null) {
        break missingId;
      }

      id = R.id.file_name;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.image_progress_bar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      // The declared type of each lookup must match the layout's view class. A different class
      // under link_tv fails with a ClassCastException rather than the missing-id error.
      id = R.id.link_tv;
      AppCompatEditText linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.paste_link;
      AppCompatImageView pasteLink = ViewBindings.findChildViewById(rootView, id);
      if (pasteLink == null) {
        break missingId;
      }

      id = R.id.paste_link_layout;
      RelativeLayout pasteLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (pasteLinkLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.thumbnil;
      AppCompatImageView thumbnil = ViewBindings.findChildViewById(rootView, id);
      if (thumbnil == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayoutCompat topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // All fifteen checks have passed; the root cast means the layout's root must be a
      // RelativeLayout.
      return new HomeFragmentBinding((RelativeLayout) rootView, card, downloadAnotherVideo,
          downloadNow, downloadVideo, downloadVideoLayout, fileName, imageProgressBar, linkTv,
          mainLayout, pasteLink, pasteLinkLayout, progressBar, status, thumbnil, topLayout);
    }
    // Only reached via break, with id still holding the id that failed, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
