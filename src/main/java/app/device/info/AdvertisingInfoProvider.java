/*
 * Contract for any source of the device's advertising info.
 */
package app.device.info;

public interface AdvertisingInfoProvider {
    AdvertisingInfo getAdvertisingInfo();
}
