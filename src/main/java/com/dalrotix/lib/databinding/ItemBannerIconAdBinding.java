/*
 * Binds the item_banner_icon_ad layout, a ConstraintLayout root holding a shapeable icon image and
 * a card named mcvIcon. An inflate overload builds the tree and passes it to bind. bind finds both
 * children by id and builds the instance only when both are present. Otherwise it throws, naming
 * the first missing one.
 */
package com.dalrotix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotix.lib.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBannerIconAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final CardView mcvIcon;

  private ItemBannerIconAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivIcon, @NonNull CardView mcvIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.mcvIcon = mcvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerIconAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into LayoutParams at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerIconAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so it returns the item root that bind casts.
    View root = inflater.inflate(R.layout.item_banner_icon_ad, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerIconAdBinding bind(@NonNull View rootView) {
    // The labeled block routes both failed lookups to one throw, and id keeps the id that failed.
    int id;
    missingId: {
      // ivIcon is checked before mcvIcon, so if both are absent only ivIcon is reported.
      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mcv_icon;
      CardView mcvIcon = ViewBindings.findChildViewById(rootView, id);
      if (mcvIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemBannerIconAdBinding((ConstraintLayout) rootView, ivIcon, mcvIcon);
    }
    // Example: if ivIcon exists but mcvIcon does not, id equals R.id.mcv_icon and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
