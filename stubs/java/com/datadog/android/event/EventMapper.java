package com.datadog.android.event;

/**
 * Stand-in for Datadog's EventMapper (Datadog is not served by the registry): returns the event to
 * send, changed or not, or null to drop it.
 */
public interface EventMapper<T> {
    T map(T event);
}
