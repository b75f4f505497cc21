/*
 * Stand-in for the file picker library's Utils (the library is not served): reads the picked
 * URIs from a picker's result intent and turns a file URI into its File.
 */
package com.nononsenseapps.filepicker;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class Utils {
    public static List<Uri> getSelectedFilesFromResult(Intent data) {
        List<Uri> result = new ArrayList<>();
        if (data == null) return result;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) result.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            result.add(data.getData());
        }
        return result;
    }

    public static File getFileForUri(Uri uri) {
        return "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
    }
}
