// Stand-in for androidx.slice.SliceSpec (androidx.slice:slice-core), which the registry refuses:
// the type and revision of a slice template.
package androidx.slice;

/**
 * Without equals, two specs match here only when they are the same object, unlike androidx, where
 * equal type and revision match.
 */
public final class SliceSpec {

    private final String type;
    private final int revision;

    public SliceSpec(String type, int revision) {
        this.type = type;
        this.revision = revision;
    }
}
