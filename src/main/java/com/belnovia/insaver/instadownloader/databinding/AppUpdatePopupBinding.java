/*
 * Gives typed, non-null access to a popup layout rooted at a CardView. It holds three text views
 * named topText, exit and update, and the bottomLayout container. The inflate methods inflate the
 * layout and call bind. bind looks up each view by id and passes them to the private constructor,
 * which stores them in final fields. The first missing view makes bind throw, so no partial
 * binding is returned.
 */
package com.belnovia.insaver.instadownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnovia.insaver.instadownloader.R;

public final class AppUpdatePopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; there is no separate public field for the root here.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatTextView exit;

  @NonNull
  public final AppCompatTextView topText;

  @NonNull
  public final AppCompatTextView update;

  private AppUpdatePopupBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull AppCompatTextView exit,
      @NonNull AppCompatTextView topText, @NonNull AppCompatTextView update) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.exit = exit;
    this.topText = topText;
    this.update = update;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the card itself rather than the parent. Attaching, when
    // asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.app_update_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdatePopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with id set to that view.
    int id;
    missingId: {
      // Four lookups run in the order written, starting with bottom_layout. The first absent view
      // stops the search, so if exit and update were both missing, only exit would be named.
      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.exit;
      AppCompatTextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.top_text;
      AppCompatTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.update;
      AppCompatTextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a CardView.
      return new AppUpdatePopupBinding((CardView) rootView, bottomLayout, exit, topText, update);
    }
    // Gives the message the failed view's resource name instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
