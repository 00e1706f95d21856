/*
 * Gives typed access to the views of layout_banner_ad: a ConstraintLayout root holding an install
 * button image, an icon inside a CardView, a title and a description. inflate builds the hierarchy
 * and hands it to bind. bind looks up the five children by ID and throws, naming the first one it
 * cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotix.lib.R;

/**
 * Every field is assigned once in the private constructor, and bind only calls that constructor
 * after all five lookups succeed.
 */
public final class LayoutBannerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnInstall;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final CardView mcvIcon;

  @NonNull
  public final AppCompatTextView tvAppDescription;

  @NonNull
  public final AppCompatTextView tvAppTitle;

  private LayoutBannerAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnInstall, @NonNull AppCompatImageView ivAppIcon,
      @NonNull CardView mcvIcon, @NonNull AppCompatTextView tvAppDescription,
      @NonNull AppCompatTextView tvAppTitle) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivAppIcon = ivAppIcon;
    this.mcvIcon = mcvIcon;
    this.tvAppDescription = tvAppDescription;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached; when attachToParent is true it is added to parent
    // here, after inflation, so bind still gets the ConstraintLayout root.
    View root = inflater.inflate(R.layout.layout_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerAdBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order fixes which ID the error reports when several are missing.
    missingId: {
      // This ID is btn_install while the field is btnInstall; a layout using btnInstall instead
      // would fail here.
      id = R.id.btn_install;
      AppCompatImageView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.mcv_icon;
      // The lookup's result is cast to CardView on assignment, so a view of a different type under
      // this ID throws ClassCastException instead of the missing-view exception.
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

      // Root is cast last, once all children are found; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new LayoutBannerAdBinding((ConstraintLayout) rootView, btnInstall, ivAppIcon, mcvIcon,
          tvAppDescription, tvAppTitle);
    }
    // Resolves the ID to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
