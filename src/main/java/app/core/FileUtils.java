package app.core;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.obf.Decrypter;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FileUtils {
    public static void clearDirectory(File dir) {
        if (!dir.isDirectory()) {
            return;
        }
        File[] listFiles = dir.listFiles();
        if (listFiles == null) {
            return;
        }
        for (File file : listFiles) {
            if (file.isDirectory()) {
                deleteRecursively(file);
            } else {
                file.delete();
            }
        }
    }

    public static void copyFile(File from, File to) throws IOException {
        FileChannel source = new FileInputStream(from).getChannel();
        try {
            FileChannel destination = new FileOutputStream(to).getChannel();
            try {
                destination.transferFrom(source, 0, source.size());
            } catch (Throwable th) {
                if (destination != null) {
                    try {
                        destination.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            destination.close();
        } catch (Throwable th3) {
            if (source != null) {
                try {
                    source.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
            }
            throw th3;
        }
        source.close();
    }

    public static void copyDirectory(File sourceLocation, File targetLocation) {
        if (!targetLocation.exists() && !targetLocation.mkdirs()) {
            Log.e(Decrypter.decrypt(""), Decrypter.decrypt("") + targetLocation);
            return;
        }
        File[] listFiles = sourceLocation.listFiles((FilenameFilter) null);
        if (listFiles == null) {
            return;
        }
        for (File file : listFiles) {
            File file2 = new File(targetLocation, file.getName());
            if (file.isDirectory()) {
                copyDirectory(file, file2);
            } else {
                try {
                    copyFile(file, file2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] subFiles = fileOrDirectory.listFiles();
            if (subFiles != null && subFiles.length != 0) {
                for (File child : subFiles) {
                    deleteRecursively(child);
                }
            }
        }
        fileOrDirectory.delete();
    }

    public static String resolveUriToFile(Context context, Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (Decrypter.decrypt("").equals(scheme)) {
            String path = uri.getPath();
            if (path != null && new File(path).exists()) {
                return path;
            }
        }
        // Copy the content into the app's data directory; the file name depends on its first two bytes
        InputStream is = context.getContentResolver().openInputStream(uri);
        OutputStream os = null;
        File outputDir = new File(context.getApplicationInfo().dataDir, Decrypter.decrypt(""));
        outputDir.mkdir();
        byte[] header = new byte[2];
        int headerLength;
        File outputFile;
        try {
            headerLength = is.read(header);
            if (Arrays.equals(header, new byte[0])) {
                outputFile = new File(outputDir, Decrypter.decrypt(""));
            } else {
                outputFile = new File(outputDir, Decrypter.decrypt(""));
            }
            os = new FileOutputStream(outputFile);
            os.write(header, 0, Math.max(headerLength, 0));
            IoUtils.copy(is, os);
        } catch (Throwable th) {
            if (os != null) {
                os.close();
            }
            is.close();
            throw th;
        }
        os.close();
        is.close();
        return outputFile.getPath();
    }

    public static String readFileText(String file) {
        try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
            byte[] buffer = new byte[stream.available()];

            stream.readFully(buffer, 0, buffer.length);
            return new String(buffer);

        } catch (IOException ex) {
            Log.e(Decrypter.decrypt(""), Decrypter.decrypt("") + file, ex);
        }
        return "";
    }

    public static LinkedHashMap<String, String> readPropertiesFile(File f) {
        try (FileInputStream in = new FileInputStream(f)) {
            return parsePropertiesStream(in);
        } catch (Throwable t) {
            Log.e(Decrypter.decrypt(""), VisibilityUtils.newBuilderFromString(Decrypter.decrypt("")).append(t.toString()).toString());
        }
        return new LinkedHashMap<>();
    }

    public static LinkedHashMap<String, String> parsePropertiesStream(InputStream inputStream) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                int index = line.indexOf(':');
                if (index > 0 && !Character.isWhitespace(line.charAt(0))) {
                    map.put(line.substring(0, index).trim(), line.substring(index + 1).trim());
                }
                // A line starting with whitespace continues the value of the last entry
                if (line.length() > 0 && Character.isWhitespace(line.charAt(0))) {
                    Map.Entry<String, String> entry = null;
                    Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
                    while (iter.hasNext()) {
                        entry = iter.next();
                    }
                    if (entry != null) {
                        map.put(entry.getKey(), entry.getValue() + line.substring(1));
                    }
                }
            }
        } catch (Throwable t) {
            Log.e(Decrypter.decrypt(""), VisibilityUtils.newBuilderFromString(Decrypter.decrypt("")).append(t.toString()).toString());
        }
        return map;
    }
}
