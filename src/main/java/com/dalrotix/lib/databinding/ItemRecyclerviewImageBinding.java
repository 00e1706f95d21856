/*
 * Holds an inflated item_recyclerview_image layout whose root is a single ShapeableImageView,
 * exposed both through getRoot and as ivScreenshot. bind performs no child lookups; it only checks
 * for null and casts the root.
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

public final class ItemRecyclerviewImageBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivScreenshot;

  private ItemRecyclerviewImageBinding(@NonNull ShapeableImageView rootView,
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
  public static ItemRecyclerviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with addView below attaching it on request, so bind always receives the
    // image view itself.
    View root = inflater.inflate(R.layout.item_recyclerview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewImageBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a holder with null fields could be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here rather than a missing-view
    // error.
    ShapeableImageView ivScreenshot = (ShapeableImageView) rootView;

    return new ItemRecyclerviewImageBinding((ShapeableImageView) rootView, ivScreenshot);
  }
}
