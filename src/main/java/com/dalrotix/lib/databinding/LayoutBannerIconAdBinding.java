/*
 * Binds layout_banner_icon_ad, a ConstraintLayout holding an indicator image and a RecyclerView.
 * inflate creates the hierarchy and passes its root to bind. bind finds both children by ID before
 * constructing the holder, and otherwise reports the missing one by resource name.
 */
package com.dalrotix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotix.lib.R;

/**
 * Holds no adapter or state of its own; filling rvBannerIconAd is left to whoever receives this
 * object.
 */
public final class LayoutBannerIconAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdIndicator;

  @NonNull
  public final RecyclerView rvBannerIconAd;

  private LayoutBannerIconAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdIndicator, @NonNull RecyclerView rvBannerIconAd) {
    this.rootView = rootView;
    this.ivAdIndicator = ivAdIndicator;
    this.rvBannerIconAd = rvBannerIconAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerIconAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerIconAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does it on request so bind's argument
    // stays the layout root.
    View root = inflater.inflate(R.layout.layout_banner_icon_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerIconAdBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only two lookups: if ivAdIndicator is absent the RecyclerView is never searched for, and the
    // message names ivAdIndicator.
    missingId: {
      id = R.id.ivAdIndicator;
      AppCompatImageView ivAdIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIndicator == null) {
        break missingId;
      }

      id = R.id.rvBannerIconAd;
      // A view with this ID that is not a RecyclerView causes ClassCastException at assignment,
      // not the missing-view path.
      RecyclerView rvBannerIconAd = ViewBindings.findChildViewById(rootView, id);
      if (rvBannerIconAd == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new LayoutBannerIconAdBinding((ConstraintLayout) rootView, ivAdIndicator,
          rvBannerIconAd);
    }
    // Reached only through a break, so id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
