/*
 * Copies a video file into the shared video collection: it inserts a new entry named after the
 * file with type video/mp4, then streams the file's bytes into it. If copying fails, the entry is
 * removed again.
 */
package com.solrinix.app.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies downloaded media into the phone's album.
 */
public class SaveUtils {

    /** Adds the video file to the album; returns false when it couldn't be copied. */
    public static boolean saveVideoToAlbum(Context context, String filePath) {
        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // A null uri means the media store made no entry, so nothing was written and there is
        // nothing to undo.
        if (uri == null) return false;
        try (InputStream in = new FileInputStream(file);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB chunks until read returns -1 at the end of the file, writing only the n
            // bytes each read produced.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            // Deletes the entry inserted above so a failed copy leaves no empty item in the album.
            context.getContentResolver().delete(uri, null, null);
            return false;
        }
    }
}
