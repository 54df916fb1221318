/*
 * Turns a Uri into a file path. For document Uris it first identifies the provider from the Uri
 * authority, then queries the media DATA column through the content resolver. getDataColumn is the
 * shared query step, used by every branch except raw downloads, external storage and file Uris.
 * The two older-API methods skip document handling and query the Uri as given.
 */
package com.sollevan.ok.utility;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * The file system path of a picked image's content Uri, for the profile image upload.
 */
public final class FilePathUtils {

    /**
     * Android 4.4 and later: document Uris of external storage, downloads and media are resolved;
     * content and file Uris are read directly. Null when no path is known.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = documentId.split(":");
                // Document ids here have the form volume:relative/path. Only the part after the
                // colon is used, always under the external storage root; for example, X:DCIM/a.jpg
                // gives root/DCIM/a.jpg.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (documentId.startsWith("raw:")) {
                    // A raw: id already carries the path after its four-character prefix.
                    return documentId.substring(4);
                }
                try {
                    // Otherwise the id is read as a numeric download row id and appended to the
                    // public downloads Uri; a non-numeric id returns null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids have the form type:rowid. The type picks the collection and the row id
                // goes into the _ID selection; for example, image:42 queries images where _ID =
                // 42.
                String[] split = documentId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document Uris from other authorities, and schemes other than content and file, end here
        // with null.
        return null;
    }

    /**
     * Android 3.0 to 4.3.
     */
    public static String getRealPathFromURI_API11to18(Context context, Uri uri) {
        return getDataColumn(context, uri, null, null);
    }

    /**
     * Before Android 3.0.
     */
    public static String getRealPathFromURI_BelowAPI11(Context context, Uri uri) {
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Only the DATA column is requested and the first row's value is returned. The
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }
}
