/*
 * Subclass that passes all five constructor arguments unchanged to QrCodeEncoder and adds no
 * members of its own.
 */
package com.sollevan.ok.utility;

import android.os.Bundle;

/**
 * The barcode encoder under the name the identification screen uses; the work is QrCodeEncoder's.
 */
public class BoundedSet extends QrCodeEncoder {

    public BoundedSet(String data, Bundle bundle, String type, String format, int dimension) {
        super(data, bundle, type, format, dimension);
    }
}
