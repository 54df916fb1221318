/*
 * An immutable value pairing an advertising identifier with its limit-ad-tracking flag, where
 * equality and hashing both cover the two fields.
 */
package app.device.info;

final class AdvertisingInfo {
    public final String advertisingId;
    public final boolean limitAdTrackingEnabled;

    AdvertisingInfo(String advertisingId, boolean limitAdTrackingEnabled) {
        this.advertisingId = advertisingId;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdvertisingInfo that = (AdvertisingInfo) o;

        if (limitAdTrackingEnabled != that.limitAdTrackingEnabled) return false;
        // A null identifier matches only another null identifier, so such instances are still
        // compared by their flag.
        if (advertisingId != null) {
            return advertisingId.equals(that.advertisingId);
        } else return that.advertisingId == null;
    }

    @Override
    public final int hashCode() {
        int result = advertisingId != null ? advertisingId.hashCode() : 0;
        // Adds the flag as 1 or 0, e.g. a null id with the flag set hashes to 31*0+1 = 1.
        result = 31 * result + (limitAdTrackingEnabled ? 1 : 0);
        return result;
    }
}
