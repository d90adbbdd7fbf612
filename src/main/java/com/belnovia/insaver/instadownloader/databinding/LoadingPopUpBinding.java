/*
 * Binds the loading_pop_up layout: a CardView root holding a SpinKitView from the spinkit library
 * and an AppCompatTextView. Creation runs through inflate into bind, or through bind alone, and
 * bind builds an instance only when both children are present.
 */
package com.belnovia.insaver.instadownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belnovia.insaver.instadownloader.R;

public final class LoadingPopUpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * spinKit is typed as the library's SpinKitView, so the layout must use that class under
   * spin_kit for the lookup to assign cleanly.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final AppCompatTextView textView;

  private LoadingPopUpBinding(@NonNull CardView rootView, @NonNull SpinKitView spinKit,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.spinKit = spinKit;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the popup's CardView. attachToParent
    // true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.loading_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingPopUpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // spin_kit is checked before text_view, so it is the name reported when both are missing.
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

      return new LoadingPopUpBinding((CardView) rootView, spinKit, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
