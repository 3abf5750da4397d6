/*
 * Keeps named string key-value stores that several processes share through one JSON file each,
 * with a static registry mapping each unique name to one operator. An operator holds the merged
 * view in memoryMap and unwritten puts in cacheMap. put touches only memory. commit, under an
 * exclusive lock on a sibling ".lock" file, rereads the file, overlays pending puts and writes
 * everything back, while get with forceReload pulls in other processes' commits.
 */
package com.aldavio.base;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mmp global key-value
 */
@SuppressWarnings({"unused", "DuplicatedCode"})
public class MMPSKV {

  // Guarded by its own monitor; a name is registered once and this class never removes it.
  private static final HashMap<String, Operator> operatorMapper = new HashMap<>();

  public static Operator initialize(final String unique, final Context context, final String filename) {
    return initialize(unique, new File(context.getFilesDir(), "mmpskv"), filename);
  }

  public static Operator initialize(final String unique, final File fileDir, final String filename) {
    synchronized (operatorMapper) {
      // A duplicate name throws rather than returning the existing operator, so later lookups go
      // through get.
      if (operatorMapper.containsKey(unique)) {
        throw new IllegalArgumentException("this unique already exists : " + unique);
      }
      if (!fileDir.exists()) {
        //noinspection ResultOfMethodCallIgnored
        fileDir.mkdirs();
      }
      // The mkdirs result is ignored, so this second check turns a failed create into an unchecked
      // exception.
      if (!fileDir.exists()) {
        throw new RuntimeException(new FileNotFoundException(fileDir.getAbsolutePath()));
      }
      final File targetFile = new File(fileDir, filename);
      final MMPSKVOperator operator = new MMPSKVOperator(targetFile);
      operatorMapper.put(unique, operator);
      return operator;
    }
  }

  public static Operator get(final String unique) {
    synchronized (operatorMapper) {
      return operatorMapper.containsKey(unique) ? operatorMapper.get(unique) : null;
    }
  }


  /**
   * M-M-P-SKV
   */
  private static class MMPSKVOperator implements Operator {

    /**
     * The merged view of file and local puts; its monitor also serializes the constructor, put,
     * get and commit.
     */
    private final HashMap<String, String> memoryMap = new HashMap<>();
    /**
     * Puts not yet written by commit; they win over file values on reload and are cleared on
     * commit.
     */
    private final HashMap<String, String> cacheMap = new HashMap<>();
    private MPSFile mps;
    private File lockFile;

    public MMPSKVOperator(final File targetFile) {
      synchronized (memoryMap) {
        mps = MPSFile.create(targetFile);
        lockFile = new File(targetFile.getPath() + ".lock");
        memoryMap.putAll(forceLoadFromFile());
      }
    }

    @Override
    public boolean put(final String key, final String value) {
      synchronized (memoryMap) {
        try {
          cacheMap.put(key, value);
          memoryMap.put(key, value);
          return true;
        } catch (Exception e) {
          return false;
        }
      }
    }

    @Override
    public String get(final String k, final String onNone, final boolean forceReload) {
      synchronized (memoryMap) {
        if (forceReload) {
          final Map<String, String> stored = forceLoadFromFile();
          if (!cacheMap.isEmpty()) {
            stored.putAll(cacheMap);
          }
          // Merges rather than replaces, so a key present in memory but absent from the file stays
          // readable.
          memoryMap.putAll(stored);
        }
        return memoryMap.containsKey(k) ? memoryMap.get(k) : onNone;
      }
    }

    @Override
    public String get(final String k, final String onNone) {
      return get(k, onNone, false);
    }

    @Override
    public boolean commit() {
      synchronized (memoryMap) {
        // 读取和写入在同一把文件锁内，其他进程的提交不会在两者之间被覆盖
        try (final RandomAccessFile raf = new RandomAccessFile(lockFile, "rw");
             final FileLock ignored = raf.getChannel().lock()) {
          // Reading inside the lock picks up other processes' commits before pending puts
          // overwrite them, e.g. file {a:1,b:2} plus pending {b:3} gives {a:1,b:3}.
          final Map<String, String> stored = forceLoadFromFile();
          stored.putAll(cacheMap);
          cacheMap.clear();
          memoryMap.putAll(stored);
          // The whole memory map is written, not just the merged file content.
          final String content = buildContent(memoryMap);
          return mps.lockWrite(content, false);
        } catch (IOException e) {
          return false;
        }
      }
    }

    private Map<String, String> forceLoadFromFile() {
      return parseContent(mps.lockRead());
    }

    private String buildContent(final Map<String, String> m) {
      try {
        final Set<String> keys = m.keySet();
        final JSONObject object = new JSONObject();
        for (String k : keys) {
          // A null value is stored as an empty string, so it reads back as "" rather than null.
          object.put(k, m.get(k) != null ? m.get(k) : "");
        }
        return object.toString();
      } catch (JSONException e) {
        return "";
      }
    }

    private Map<String, String> parseContent(final String content) {
      Map<String, String> map = new HashMap<>();
      try {
        final JSONObject object = new JSONObject(content);
        final Iterator<String> it = object.keys();
        while (it.hasNext()) {
          final String k = it.next();
          // Non-string JSON values become text via optString; content that is not a JSON object
          // gives an empty map.
          map.put(k, object.optString(k, ""));
        }
      } catch (JSONException ignore) {
      }
      return map;
    }

  }

  // put buffers a change, commit publishes it, and get returns onNone for a missing key.
  public interface Operator {

    boolean put(String k, String v);

    String get(String k, String onNone, boolean forceReload);

    String get(String k, String onNone);

    boolean commit();

  }

}
