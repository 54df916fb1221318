/*
 * Supplies the last known location as "latitude,longitude" and the Wi-Fi MAC address, both read
 * through the SepPaymentService instance. Location uses GPS when fine-location permission is
 * granted, and the network provider when only coarse permission is.
 */
package app.security;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;

import ir.dorrora.mobilepayment.binder.SepPaymentService;

/**
 * This class is responsible for get some device info like MAC and location that
 * added to your envolope
 */
public final class DeviceLocator {

    public static String getLocation() {
        // Kept when there is no instance, no location permission, or no cached fix from the
        // provider.
        String locStr = "0,0";
        if (SepPaymentService.getInstance() != null) {
            Context con = SepPaymentService.getInstance();

            // With fine permission only GPS is consulted; the network provider is tried only when
            // fine permission is missing and coarse is granted.
            if (ContextCompat.checkSelfPermission(con, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                LocationManager locationManager = (LocationManager) con.getSystemService(Context.LOCATION_SERVICE);
                boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                // If GPS is disabled this blank Location is kept, and its zero coordinates give
                // "0.0,0.0" rather than the "0,0" default.
                Location location = new Location(LocationManager.GPS_PROVIDER);
                if (isGPSEnabled) {
                    if (ContextCompat.checkSelfPermission(con, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                // getLastKnownLocation may return null when no fix is cached, and the check then
                // keeps the default.
                if (location != null)
                    locStr = location.getLatitude() + "," + location.getLongitude();
            } else if (ContextCompat.checkSelfPermission(con, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationManager locationManager = (LocationManager) con.getSystemService(Context.LOCATION_SERVICE);
                boolean isNetworkLocationEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                Location location = new Location(LocationManager.NETWORK_PROVIDER);
                if (isNetworkLocationEnabled) {
                    if (ContextCompat.checkSelfPermission(con, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                if (location != null)
                    locStr = location.getLatitude() + "," + location.getLongitude();
            }
        }
        return locStr;
    }


    public static String getMacAddress2() {
        // Returns the MAC string reported by the Wi-Fi connection info, or "NA" without an
        // instance.
        if (SepPaymentService.getInstance() != null)
            return ((WifiManager)
                    SepPaymentService.getInstance().getApplicationContext().getSystemService(
                            Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        else
            return "NA";
    }
}
