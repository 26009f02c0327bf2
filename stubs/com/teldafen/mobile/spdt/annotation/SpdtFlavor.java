// Stand-in for the Spdt runtime's flavors, which no registry serves.
package com.teldafen.mobile.spdt.annotation;

/** A build flavor; each flavor is a subclass. */
public class SpdtFlavor {
}
