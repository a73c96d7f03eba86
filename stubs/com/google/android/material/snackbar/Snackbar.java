// Stand-in for Material's Snackbar: a bar with a message and an action at the bottom of the view's content frame.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(0xFF323232);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(24, 12, 24, 12);
        TextView message = new TextView(parent.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * The bar goes into the content frame that holds the view (or the outermost frame above it).
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) return new Snackbar((ViewGroup) view, text, duration);
                fallback = (ViewGroup) view;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        if (fallback == null) throw new IllegalArgumentException("No suitable parent found from the given view.");
        return new Snackbar(fallback, text, duration);
    }

    /**
     * The action runs the listener and hides the bar.
     */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        Button action = new Button(parent.getContext());
        action.setText(text);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        // Each call adds another button, unlike Material, which has one action and replaces its
        // text.
        bar.addView(action);
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof Button) ((Button) bar.getChildAt(i)).setTextColor(color);
        }
        return this;
    }

    public void show() {
        if (bar.getParent() == null) {
            parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        // Any non-positive duration but LENGTH_INDEFINITE stays 2750 ms, so LENGTH_SHORT is not
        // the 1500 ms Material gives it; nor is the bar queued behind others.
        if (duration != LENGTH_INDEFINITE) bar.postDelayed(this::dismiss, duration > 0 ? duration : 2750);
    }

    public void dismiss() {
        parent.removeView(bar);
    }
}
