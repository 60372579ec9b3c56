package com.valvirex.module.call.data;

/**
 * A call detail record the engine reports at the end of a call.
 */
public class CdrEvent {
}
