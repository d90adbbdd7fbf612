/*
 * Binds a layout whose CoordinatorLayout root includes the main activity layout under the
 * activity_main id. bind finds that included view and binds it with ActivityMainBinding.bind, so
 * the nested binding exposes all of its views through activityMain. The inflate methods inflate
 * the layout and call bind, and getRoot returns the coordinator root.
 */
package com.belnovia.insaver.instadownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnovia.insaver.instadownloader.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A full nested binding, not a view, built by ActivityMainBinding.bind on the included view.
   */
  @NonNull
  public final ActivityMainBinding activityMain;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActivityMainBinding activityMain) {
    this.rootView = rootView;
    this.activityMain = activityMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the coordinator layout itself; attaching is done by hand below.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with id set to that view.
    int id;
    missingId: {
      id = R.id.activity_main;
      // Held as a plain View because it is only passed on to the nested bind, which casts it to
      // RelativeLayout.
      View activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }
      // Can throw its own NullPointerException naming a view inside the included layout. A
      // missing-view error from this method may therefore name a view other than activity_main.
      ActivityMainBinding binding_activityMain = ActivityMainBinding.bind(activityMain);

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new AppBarMainBinding((CoordinatorLayout) rootView, binding_activityMain);
    }
    // Reached only when activity_main itself is absent, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
