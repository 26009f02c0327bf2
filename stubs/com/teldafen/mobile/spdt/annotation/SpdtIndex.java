// Stand-in for the Spdt runtime's annotations, which no registry serves.
package com.teldafen.mobile.spdt.annotation;

/** Names the expected type that a generated factory creates. */
public @interface SpdtIndex {
    String clsName();
}
