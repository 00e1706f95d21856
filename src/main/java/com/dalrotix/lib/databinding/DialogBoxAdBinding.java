/*
 * Binds the dialog_box_ad layout: a linear container named adLayout, negative and positive
 * buttons, a card named cvMessage and a title text, all under a ConstraintLayout root. Either
 * inflate overload builds the tree and hands it to bind. bind looks up the five children in a
 * fixed order and builds the instance only when all five exist. Otherwise it throws, naming the
 * first one it could not find. Callers reach the tree through getRoot and the public fields.
 */
package com.dalrotix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotix.lib.R;
import com.google.android.material.textview.MaterialTextView;

public final class DialogBoxAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat adLayout;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final CardView cvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private. bind is the only caller and passes only views it has found.
   */
  private DialogBoxAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat adLayout, @NonNull AppCompatButton btnNegative,
      @NonNull AppCompatButton btnPositive, @NonNull CardView cvMessage,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cvMessage = cvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that the returned view is the dialog root, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_box_ad, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxAdBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      // The order adLayout, btnNegative, btnPositive, cvMessage, tvTitle decides which view is
      // reported when more than one is missing.
      id = R.id.adLayout;
      LinearLayoutCompat adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // Example: with both buttons present but cvMessage absent, the break happens here, id stays
      // R.id.cvMessage, and tvTitle is never looked up.
      id = R.id.cvMessage;
      CardView cvMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views.
      return new DialogBoxAdBinding((ConstraintLayout) rootView, adLayout, btnNegative, btnPositive,
          cvMessage, tvTitle);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
