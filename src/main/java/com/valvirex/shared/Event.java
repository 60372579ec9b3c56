/*
 * An empty class that cannot be instantiated; the Event$ holders are separate top-level classes,
 * not its members.
 */
package com.valvirex.shared;

public final class Event {

    private Event() {
    }
}
