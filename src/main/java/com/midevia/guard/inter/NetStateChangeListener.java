/*
 * Two callbacks for implementers to be told when the network connects or disconnects.
 */
package com.midevia.guard.inter;

public interface NetStateChangeListener {
    void onConnect();

    void onDisConnect();
}
