package com.galvelio.mobile.utils.connectivity_observer;

import kotlinx.coroutines.flow.Flow;

/**
 * The device's network state: asked once (isConnectionAvailable) or followed as it changes (isConnected).
 */
public interface ConnectivityObserver {
    boolean isConnectionAvailable();

    Flow<Boolean> isConnected();
}
