/*
 * Immutable value pairing a scheme URI with a value and an id, compared field by field.
 */
package app.metadata;

import com.google.android.exoplayer2.util.Util;

public final class Descriptor {
    public final String id;
    public final String schemeIdUri;
    public final String value;
    /**
     * Arguments come in schemeIdUri, value, id order, which differs from the order the fields are
     * declared in.
     */
    public Descriptor (String schemeIdUri, String value, String id) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.id = id;
    }
    @Override
    public boolean equals (Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass () != o.getClass ()) {
            return false;
        }
        Descriptor other = (Descriptor) o;
        // Util.areEqual handles nulls, so two descriptors whose fields are all null are equal.
        return Util.areEqual (schemeIdUri, other.schemeIdUri)
                && Util.areEqual (value, other.value)
                && Util.areEqual (id, other.id);
    }
    @Override
    public int hashCode () {
        // Combines the same three fields equals compares, so equal descriptors hash alike; with
        // every field null the result is 0.
        int result = 0;
        result = 31 * result + (schemeIdUri != null ? schemeIdUri.hashCode () : 0);
        result = 31 * result + (value != null ? value.hashCode () : 0);
        result = 31 * result + (id != null ? id.hashCode () : 0);
        return result;
    }
}
