/*
 * Load states shared by view models and list adapters to decide what a list shows.
 */
package com.wallcore.core;

public enum Status {
    LOADING, SUCCESS, EMPTY, ERROR
}
