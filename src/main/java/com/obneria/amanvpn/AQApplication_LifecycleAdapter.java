/*
 * Forwards process lifecycle events to AQApplication. Only ON_START leads to a call, to
 * onMoveToForeground. When a logger is present, its approveCall check lets each method run once
 * per event. Calls made with onAny return at once, because no method handles ON_ANY.
 */
package com.obneria.amanvpn;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AQApplication_LifecycleAdapter implements GeneratedAdapter {
    final AQApplication application;

    AQApplication_LifecycleAdapter(AQApplication application) {
        this.application = application;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                application.onMoveToForeground();
            }
        }
    }
}
