/*
 * Binds the activity_loading layout, whose root RelativeLayout is also exposed as mainLayoput.
 * Both inflate overloads end in bind, which looks up no children and only casts the given root.
 */
package com.dalrotix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotix.lib.R;

public final class ActivityLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout mainLayoput;

    private ActivityLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout mainLayoput) {
        this.rootView = rootView;
        this.mainLayoput = mainLayoput;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind gets the layout root itself; addView then attaches it, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoadingBinding bind(@NonNull View rootView) {
        // Rejects null up front, because casting null would succeed and yield a binding whose
        // fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // mainLayoput and rootView are the same object; a root that is not a RelativeLayout throws
        // ClassCastException here.
        RelativeLayout mainLayoput = (RelativeLayout) rootView;

        return new ActivityLoadingBinding((RelativeLayout) rootView, mainLayoput);
    }
}
