// Stand-in for the Spdt runtime's annotations, which no registry serves.
package com.teldafen.mobile.spdt.annotation;

/** Marks an actual implementation and the flavors it serves. */
public @interface SpdtActual {
    Class<? extends SpdtFlavor>[] values();
}
