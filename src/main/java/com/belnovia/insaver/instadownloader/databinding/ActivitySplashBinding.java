/*
 * Gives typed, non-null access to the splash layout's views under a RelativeLayout root: an app
 * name text, a SpinKitView from an external spinner library, and a second text view. inflate
 * inflates the layout and passes its root to bind. bind checks each view by id and throws on the
 * first absent one, while main and getRoot both return that root.
 */
package com.belnovia.insaver.instadownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belnovia.insaver.instadownloader.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final RelativeLayout main;

  /**
   * Typed as the library's SpinKitView, so the layout element with this id must be that class for
   * the lookup's result to fit.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final AppCompatTextView textView;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView appName,
      @NonNull RelativeLayout main, @NonNull SpinKitView spinKit,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.appName = appName;
    this.main = main;
    this.spinKit = spinKit;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the splash root itself. Attaching, if asked for, happens
    // below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with id set to that view.
    int id;
    // Three views are checked in turn, app_name first. The first one missing ends the block, and
    // its id is reported.
    missingId: {
      id = R.id.app_name;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it cannot produce the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The same root object is passed for both rootView and main.
      return new ActivitySplashBinding((RelativeLayout) rootView, appName, main, spinKit, textView);
    }
    // The resource name makes the message show the view's id name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
