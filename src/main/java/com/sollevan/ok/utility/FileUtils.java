/*
 * Three static forwarders named by API level. The old-API and API-15 versions both run a plain
 * data column query on the given Uri. The API-19 version adds document Uri resolution through
 * getFilePath.
 */
package com.sollevan.ok.utility;

import android.content.Context;
import android.net.Uri;

/**
 * Picked image paths as the earlier profile screen names them; the work is FilePathUtils'.
 */
public final class FileUtils {

    public static String getPathForOldApi(Context context, Uri uri) {
        return FilePathUtils.getRealPathFromURI_BelowAPI11(context, uri);
    }

    public static String getPathForApi15(Context context, Uri uri) {
        return FilePathUtils.getRealPathFromURI_API11to18(context, uri);
    }

    public static String getPathForApi19(Context context, Uri uri) {
        return FilePathUtils.getFilePath(context, uri);
    }
}
