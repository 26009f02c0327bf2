// Stand-in for the Spdt runtime (per-flavor implementations), which no registry serves.
package com.teldafen.mobile.spdt;

import com.teldafen.mobile.spdt.annotation.SpdtFlavor;

/**
 * Finds the generated factories by name: the flavor's is SpdtFlavor's name + "_SpdtFactory", and
 * the one of an expected type is Framework&lt;abs(name hash)&gt;SpdtFactory.
 */
public final class Spdt {
    private static volatile SpdtFlavor sFlavor;

    private Spdt() {
    }

    public static SpdtFlavor currentFlavor() {
        if (sFlavor == null) {
            sFlavor = (SpdtFlavor) factory(SpdtFlavor.class.getName() + "_SpdtFactory").create();
        }
        return sFlavor;
    }

    @SuppressWarnings("unchecked")
    public static <T> T of(Class<T> expected) {
        String name = "com.teldafen.mobile.spdt.factory.Framework"
                + Math.abs(expected.getName().hashCode()) + "SpdtFactory";
        return (T) factory(name).create();
    }

    private static SpdtExpectToActualFactory<?> factory(String name) {
        try {
            return (SpdtExpectToActualFactory<?>) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no Spdt factory " + name, e);
        }
    }
}
