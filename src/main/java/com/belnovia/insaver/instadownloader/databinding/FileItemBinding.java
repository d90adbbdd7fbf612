/*
 * Binds the file_item layout, a CardView holding three AppCompatImageViews (thumbnil,
 * vidoePlayIcon, moreOption), into one object with a field per view. Creation goes through
 * inflate, which builds the tree and calls bind, or through bind directly on an existing root.
 * bind rejects a tree that lacks any of the three ids.
 */
package com.belnovia.insaver.instadownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnovia.insaver.instadownloader.R;

public final class FileItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView moreOption;

  /**
   * thumbnil is filled from R.id.thumbnil; that spelling must match the id used in the layout for
   * the lookup in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView thumbnil;

  @NonNull
  public final AppCompatImageView vidoePlayIcon;

  private FileItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView moreOption,
      @NonNull AppCompatImageView thumbnil, @NonNull AppCompatImageView vidoePlayIcon) {
    this.rootView = rootView;
    this.moreOption = moreOption;
    this.thumbnil = thumbnil;
    this.vidoePlayIcon = vidoePlayIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true it is added to parent next, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.more_option;
      // The order of checks decides which id the error names when several are absent: more_option
      // first, then thumbnil, then vidoe_play_icon.
      AppCompatImageView moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      id = R.id.thumbnil;
      AppCompatImageView thumbnil = ViewBindings.findChildViewById(rootView, id);
      if (thumbnil == null) {
        break missingId;
      }

      id = R.id.vidoe_play_icon;
      AppCompatImageView vidoePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (vidoePlayIcon == null) {
        break missingId;
      }

      return new FileItemBinding((CardView) rootView, moreOption, thumbnil, vidoePlayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
