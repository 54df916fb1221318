/*
 * Contract for a source mapping identifier types to device identifier values.
 */
package app.device.info;

import java.util.Map;

public interface DeviceIdentifierSource {
    Map<DeviceIdentifierRegistry.DeviceIdentifierType, String> getDeviceIdentifiers();
}
