/*
 * Binds layout_box_ad, whose root is a CardView containing an install image, a ShapeableImageView
 * icon inside a further CardView, a title and a description. inflate hands the inflated root to
 * bind. bind resolves the five children in order and either builds the holder or throws naming the
 * first absent ID.
 */
package com.dalrotix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotix.lib.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * mcvIcon and the root are both CardViews, but mcvIcon is found by ID below the root and so is a
 * separate view.
 */
public final class LayoutBoxAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView btnInstall;

  @NonNull
  public final ShapeableImageView ivAppIcon;

  @NonNull
  public final CardView mcvIcon;

  @NonNull
  public final AppCompatTextView tvAppDescription;

  @NonNull
  public final AppCompatTextView tvAppTitle;

  private LayoutBoxAdBinding(@NonNull CardView rootView, @NonNull AppCompatImageView btnInstall,
      @NonNull ShapeableImageView ivAppIcon, @NonNull CardView mcvIcon,
      @NonNull AppCompatTextView tvAppDescription, @NonNull AppCompatTextView tvAppTitle) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivAppIcon = ivAppIcon;
    this.mcvIcon = mcvIcon;
    this.tvAppDescription = tvAppDescription;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoxAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoxAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional addView afterwards keeps the CardView root as what bind
    // receives.
    View root = inflater.inflate(R.layout.layout_box_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoxAdBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup skips straight to the exception, so no partly filled holder is ever
    // built.
    missingId: {
      // Looked up by btn_install although the field is btnInstall; the layout must use the
      // underscored ID.
      id = R.id.btn_install;
      AppCompatImageView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      // Typed as ShapeableImageView here, unlike the plain image views in the other banner
      // layouts, so shape-related calls are available on ivAppIcon.
      ShapeableImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.mcv_icon;
      CardView mcvIcon = ViewBindings.findChildViewById(rootView, id);
      if (mcvIcon == null) {
        break missingId;
      }

      id = R.id.tvAppDescription;
      AppCompatTextView tvAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDescription == null) {
        break missingId;
      }

      id = R.id.tvAppTitle;
      AppCompatTextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      // The root is cast to CardView after all lookups succeed.
      return new LayoutBoxAdBinding((CardView) rootView, btnInstall, ivAppIcon, mcvIcon,
          tvAppDescription, tvAppTitle);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
