/*
 * Binds the dialog_app_update layout, whose ConstraintLayout root holds two image views, btnUpdate
 * and ivMain. An inflate overload builds the tree and passes it to bind. bind finds both children
 * by id and throws if either is absent, so a returned binding always has both views set.
 */
package com.dalrotix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotix.lib.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnUpdate;

  @NonNull
  public final AppCompatImageView ivMain;

  private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnUpdate, @NonNull AppCompatImageView ivMain) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivMain = ivMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not applied until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so it returns the layout root for
    // bind.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // The labeled block sends both failed lookups to one throw, and id records which of the two
    // was missing.
    int id;
    missingId: {
      // btnUpdate is checked first. If both views are absent, only btnUpdate is reported.
      id = R.id.btnUpdate;
      AppCompatImageView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivMain;
      AppCompatImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogAppUpdateBinding((ConstraintLayout) rootView, btnUpdate, ivMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
