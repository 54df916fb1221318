// Stand-in for Play services' GoogleCloudMessaging (play-services-gcm), which the registry
// refuses: holds the token scope the push client asks InstanceID for.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {

    public static final String INSTANCE_ID_SCOPE = "GCM";
}
