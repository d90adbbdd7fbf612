/*
 * Binds the list_fragment layout: a RelativeLayout root holding a RecyclerView (fileList) and a
 * LinearLayoutCompat (noFileFoundLayout). inflate produces the tree, and bind resolves both
 * children, throwing if either id is absent, before the private constructor stores them.
 */
package com.belnovia.insaver.instadownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnovia.insaver.instadownloader.R;

public final class ListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * fileList and noFileFoundLayout are both required; bind fails rather than leaving either one
   * null.
   */
  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final LinearLayoutCompat noFileFoundLayout;

  private ListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView fileList,
      @NonNull LinearLayoutCompat noFileFoundLayout) {
    this.rootView = rootView;
    this.fileList = fileList;
    this.noFileFoundLayout = noFileFoundLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the list_fragment root itself. The optional
    // addView follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // file_list is looked up first, so it is the id named when both are missing.
      id = R.id.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.no_file_found_layout;
      LinearLayoutCompat noFileFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFileFoundLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ListFragmentBinding((RelativeLayout) rootView, fileList, noFileFoundLayout);
    }
    // Only reached after a break; id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
