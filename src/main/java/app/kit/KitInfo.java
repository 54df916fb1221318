/*
 * Immutable holder of a kit's identifier, version and build type, set once in the constructor.
 */
package app.kit;

public final class KitInfo {
    private final String identifier;
    private final String version;
    private final String buildType;

    /**
     * Values are stored exactly as given; nulls are not checked.
     */
    public KitInfo(String identifier, String version, String buildType) {
        this.identifier = identifier;
        this.version = version;
        this.buildType = buildType;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final String getVersion() {
        return version;
    }

    public final String getBuildType() {
        return buildType;
    }
}
