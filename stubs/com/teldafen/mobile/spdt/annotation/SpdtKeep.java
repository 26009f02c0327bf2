// Stand-in for the Spdt runtime's annotations, which no registry serves.
package com.teldafen.mobile.spdt.annotation;

/** Marks a generated class that a shrinker must keep. */
public @interface SpdtKeep {
}
