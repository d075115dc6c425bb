package com.belnevia.sdk.model.otto;

/**
 * The app's event bus, one shared by BusProvider and bound in Guice; no part posts or
 * subscribes to it yet.
 */
public class Bus {
}
