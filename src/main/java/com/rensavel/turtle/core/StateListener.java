/*
 * Callback through which the controller and tunnel report each state change.
 */
package com.rensavel.turtle.core;

import com.hqy.libs.ProxyState;
import com.rensavel.turtle.TurError;

public interface StateListener {

    void onStateChanged(ProxyState state, TurError error);

}
