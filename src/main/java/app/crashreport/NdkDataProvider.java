/*
 * Supplies an NdkData instance on request; implementations decide where it comes from.
 */
package app.crashreport;

public interface NdkDataProvider {
    NdkData getCrashlyticsNdkData();
}
