/*
 * Wraps an inflated item_more_apps layout so callers reach its views through typed fields instead
 * of repeated ID lookups. Both inflate overloads end in bind, which resolves each child by ID in a
 * fixed order. It then either builds the holder or throws with the resource name of the first view
 * it could not find. The root does double duty as getRoot's result and as llIconContent, so the
 * layout's top element must be a LinearLayoutCompat or bind fails on the cast.
 */
package com.dalrotix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotix.lib.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once an object is returned.
 */
public final class ItemMoreAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnInstall;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivTrendingFrame;

  @NonNull
  public final LinearLayoutCompat llIconContent;

  @NonNull
  public final MaterialCardView mcvIcon;

  @NonNull
  public final AppCompatTextView tvAppDescription;

  @NonNull
  public final AppCompatTextView tvAppTitle;

  private ItemMoreAppsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnInstall, @NonNull AppCompatImageView ivAppIcon,
      @NonNull AppCompatImageView ivTrendingFrame, @NonNull LinearLayoutCompat llIconContent,
      @NonNull MaterialCardView mcvIcon, @NonNull AppCompatTextView tvAppDescription,
      @NonNull AppCompatTextView tvAppTitle) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivAppIcon = ivAppIcon;
    this.ivTrendingFrame = ivTrendingFrame;
    this.llIconContent = llIconContent;
    this.mcvIcon = mcvIcon;
    this.tvAppDescription = tvAppDescription;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done just below with addView. That way
    // the returned view is always the layout's own root, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreAppsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the error path below, skipping the constructor.
    // Because lookups run top to bottom, with both btnInstall and tvAppTitle absent the message
    // names btnInstall.
    missingId: {
      id = R.id.btnInstall;
      AppCompatImageView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivTrendingFrame;
      AppCompatImageView ivTrendingFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendingFrame == null) {
        break missingId;
      }

      // No ID lookup here: llIconContent is the root itself, so it and getRoot refer to one
      // object.
      LinearLayoutCompat llIconContent = (LinearLayoutCompat) rootView;

      // The field is camel-cased but the ID is mcv_icon, so both names must be kept in step when
      // the layout changes.
      id = R.id.mcv_icon;
      MaterialCardView mcvIcon = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemMoreAppsBinding((LinearLayoutCompat) rootView, btnInstall, ivAppIcon,
          ivTrendingFrame, llIconContent, mcvIcon, tvAppDescription, tvAppTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
