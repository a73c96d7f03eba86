// Stand-in for androidx ViewPropertyAnimatorCompat under its obfuscated name (c0): hands on to the real one.
package androidx.core.i;

import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;

public class c0 {
    private final ViewPropertyAnimatorCompat animator;

    c0(ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }

    /**
     * rotation.
     */
    public c0 d(float value) {
        animator.rotation(value);
        return this;
    }

    /**
     * setDuration.
     */
    public c0 e(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /**
     * setInterpolator.
     */
    public c0 f(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    /**
     * start.
     */
    public void k() {
        animator.start();
    }
}
