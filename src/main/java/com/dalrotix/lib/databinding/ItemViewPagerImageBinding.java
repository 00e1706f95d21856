/*
 * Binds item_view_pager_image, a layout consisting only of a ShapeableImageView root. ivScreenshot
 * and getRoot return that same view. inflate creates it and bind validates and casts it.
 */
package com.dalrotix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotix.lib.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewPagerImageBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivScreenshot;

  private ItemViewPagerImageBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivScreenshot) {
    this.rootView = rootView;
    this.ivScreenshot = ivScreenshot;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent afterwards when requested, keeping bind's
    // argument the layout root.
    View root = inflater.inflate(R.layout.item_view_pager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerImageBinding bind(@NonNull View rootView) {
    // Needed because the cast below would let null through unchanged and produce a holder with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivScreenshot is the root under a second name; a non-ShapeableImageView root fails here with
    // ClassCastException.
    ShapeableImageView ivScreenshot = (ShapeableImageView) rootView;

    return new ItemViewPagerImageBinding((ShapeableImageView) rootView, ivScreenshot);
  }
}
