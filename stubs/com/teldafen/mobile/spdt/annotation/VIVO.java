// Stand-in for the Spdt runtime's flavors, which no registry serves.
package com.teldafen.mobile.spdt.annotation;

public class VIVO extends SpdtFlavor {
}
