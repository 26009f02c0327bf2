// Stand-in for the Spdt runtime (per-flavor implementations), which no registry serves.
package com.teldafen.mobile.spdt;

/**
 * Creates the actual object of an expected type for the current flavor.
 */
public interface SpdtExpectToActualFactory<T> {
    T create();
}
