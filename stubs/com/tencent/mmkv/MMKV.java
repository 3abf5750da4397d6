// Stand-in for com.tencent.mmkv.MMKV (the MMKV key-value storage library): the library is served, but it loads a
// native Android library that cannot load here. It holds only the members the mmkv delegates call. Each store is
// a Properties file "<id>.properties" under its root path, rewritten on each change, so values survive a restart
// of the app; each open reads the file anew. The crypt key is accepted but not applied: values are kept as text.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;

    private static volatile String rootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                values.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Sets the default root path, filesDir/mmkv; returns it. */
    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    /** Opens the store named mmapID under rootPath (the default root path when null). */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        return new MMKV(new File(rootPath != null ? rootPath : rootDir, mmapID + ".properties"));
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        File tmp = new File(file.getPath() + ".tmp");
        try {
            Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
                values.store(writer, null);
            }
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
