package com.valvirex.module.call.model;

/**
 * The engine's notice that one call replaced another.
 */
public class CallReplaceEvent {
}
