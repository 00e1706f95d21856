/*
 * Binds the item_all_game_list layout, whose root is a LinearLayoutCompat. It exposes an install
 * button, an icon, a card, and title and description texts. An inflate overload builds the tree
 * and bind resolves the children by id. llIconContent is the root view itself rather than a child,
 * so it and getRoot return the same object. The instance is built only after every required child
 * has been found.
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

public final class ItemAllGameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnInstall;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final LinearLayoutCompat llIconContent;

  @NonNull
  public final MaterialCardView mcvIcon;

  @NonNull
  public final AppCompatTextView tvAppDescription;

  @NonNull
  public final AppCompatTextView tvAppTitle;

  private ItemAllGameListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnInstall, @NonNull AppCompatImageView ivAppIcon,
      @NonNull LinearLayoutCompat llIconContent, @NonNull MaterialCardView mcvIcon,
      @NonNull AppCompatTextView tvAppDescription, @NonNull AppCompatTextView tvAppTitle) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivAppIcon = ivAppIcon;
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
  public static ItemAllGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the row root. When a parent is passed, it still
    // provides the root's layout parameters.
    View root = inflater.inflate(R.layout.item_all_game_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent makes this throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllGameListBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup in turn, so the throw below names the view that stopped the
    // sequence.
    int id;
    missingId: {
      // Looks up R.id.btnInstall, not R.id.btn_install as the two game screen bindings do. The row
      // layout must use this exact id.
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

      // The root carries this view, so it comes from a cast rather than a lookup among the
      // children. Because of this, no id is recorded for it and no missing-view error can name it.
      LinearLayoutCompat llIconContent = (LinearLayoutCompat) rootView;

      id = R.id.mcv_icon;
      MaterialCardView mcvIcon = ViewBindings.findChildViewById(rootView, id);
      if (mcvIcon == null) {
        break missingId;
      }

      // Example: if mcvIcon was found but tvAppDescription is absent, id equals
      // R.id.tvAppDescription at the break and tvAppTitle is skipped.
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

      // Reached only when all five lookups succeeded.
      return new ItemAllGameListBinding((LinearLayoutCompat) rootView, btnInstall, ivAppIcon,
          llIconContent, mcvIcon, tvAppDescription, tvAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
