/*
 * Reads and writes a file's whole text as UTF-8 under a FileChannel file lock, so that separate
 * processes do not interleave their access. Each public call opens a fresh RandomAccessFile in
 * "rwd" mode and wraps it, with its channel, in an Operator. The Operator performs one locked read
 * or write, and the caller closes it in a finally block. The try variants give up at once when the
 * lock is held elsewhere, while the lock variants wait for it. IOExceptions are caught, printed
 * only when debug is on, and turned into false or an empty string.
 */
package com.aldavio.base;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;

/**
 * mps (multi process sync)
 * <p>
 * File Lock 是 进程级别的
 * <p>
 * 而 锁 是 线程级别的
 * <p>
 * 需要读取的 MPSFile 的时候， 务必保持唯一实例，无论多个对象还是多个进程都适用
 * <p>
 * 禁止多个对象同时指向同一个文件，然后访问的时候进行加锁，因为这不是进程锁，即使加了文件锁，也会在文件关闭的时候释放锁。
 */
@SuppressWarnings("unused")
public class MPSFile {

  /**
   * Creates any missing parent directories, then throws a RuntimeException if the parent directory
   * still does not exist. The file itself is not created here; that happens on the first
   * operation.
   */
  protected MPSFile(File rootFile) {
    this.rootFile = rootFile;
    final File fileDir = this.rootFile.getParentFile();
    if (fileDir != null && !fileDir.exists()) {
      //noinspection ResultOfMethodCallIgnored
      fileDir.mkdirs();
    }
    if (!fileDir.exists()) {
      throw new RuntimeException("ParentFile Not Found:" + fileDir.getAbsolutePath());
    }
  }

  public static MPSFile create(final File rootFile) {
    return new MPSFile(rootFile);
  }

  /**
   * Static, so one flag switches logging for every instance at once.
   */
  private static boolean openDebug = false;

  public static void setDebug(boolean openDebug) {
    MPSFile.openDebug = openDebug;
  }

  private final File rootFile;

  /**
   * Returns false both when another process holds the lock and when an IOException occurs, so
   * callers cannot tell the two cases apart.
   */
  public boolean tryWrite(final String content, final boolean append) {
    try {
      final Operator op = getCurrentOperator();
      try {
        return op.tryWrite(content, append);
      } finally {
        op.close();
      }
    } catch (IOException throwable) {
      logE("write", throwable);
    }
    return false;
  }

  public boolean lockWrite(final String content, final boolean append) {
    try {
      final Operator op = getCurrentOperator();
      try {
        return op.lockWrite(content, append);
      } finally {
        op.close();
      }
    } catch (IOException throwable) {
      logE("write", throwable);
    }
    return false;
  }

  /**
   * Returns an empty string when the lock is unavailable, when the file is empty, or on an
   * IOException.
   */
  public String tryRead() {
    try {
      final Operator op = getCurrentOperator();
      try {
        return op.tryRead();
      } finally {
        op.close();
      }
    } catch (IOException throwable) {
      logE("read", throwable);
    }
    return "";
  }

  public String lockRead() {
    try {
      final Operator op = getCurrentOperator();
      try {
        return op.lockRead();
      } finally {
        op.close();
      }
    } catch (IOException throwable) {
      logE("read", throwable);
    }
    return "";
  }

  private Operator getCurrentOperator() throws FileNotFoundException {
    // Opening in "rwd" mode creates the file if it is absent. It also makes each content write
    // reach the storage device before write returns.
    final RandomAccessFile raf = new RandomAccessFile(rootFile, "rwd");
    final FileChannel channel = raf.getChannel();
    return new Operator(raf, channel);
  }

  private static void logE(final String tag, final Throwable exception) {
    if (openDebug) {
      System.err.println("[MPSFile] " + tag + "\n" + exception);
    }
  }

  private static void log(final String tag, final String msg) {
    if (openDebug) {
      System.out.println("[MPSFile] " + tag + " " + msg);
    }
  }

  private static class Operator {

    private RandomAccessFile raf;
    private FileChannel channel;

    public Operator(final RandomAccessFile raf, final FileChannel channel) {
      this.raf = raf;
      this.channel = channel;
    }

    public boolean tryWrite(final String s, boolean append) throws IOException {
      // tryLock returns null instead of waiting when another program holds an overlapping lock.
      // That null is handled by the check just below.
      FileLock lock = channel.tryLock();
      try {
        if (lock == null || !lock.isValid()) {
          return false;
        }
        byte[] bs = s.getBytes(StandardCharsets.UTF_8);
        // Appending seeks to the current end. For a 10-byte file, "abc" lands at offsets 10 to 12.
        // Without append, writing starts at offset 0.
        int seek = append ? Long.valueOf(raf.length()).intValue() : 0;
        raf.seek(seek);
        raf.write(bs, 0, bs.length);
        if (!append) {
          // 指定写入内容时，重新设置文件大小
          // 此前如果文件大小比较大，那么多余的大小就需要清除
          raf.setLength(bs.length);
        }
        return true;
      } finally {
        if (lock != null) {
          lock.release();
          log("Operator:tryWrite", "lock.release");
        }
      }
    }

    public boolean lockWrite(final String s, boolean append) throws IOException {
      // Waits until the whole-file lock is granted, so the call can block for as long as another
      // process keeps it.
      FileLock lock = channel.lock();
      try {
        if (lock == null || !lock.isValid()) {
          return false;
        }
        byte[] bs = s.getBytes(StandardCharsets.UTF_8);
        int seek = append ? Long.valueOf(raf.length()).intValue() : 0;
        raf.seek(seek);
        raf.write(bs, 0, bs.length);
        if (!append) {
          // 指定写入内容时，重新设置文件大小
          // 此前如果文件大小比较大，那么多余的大小就需要清除
          raf.setLength(bs.length);
        }
        return true;
      } finally {
        if (lock != null) {
          lock.release();
          log("Operator:lockWrite", "lock.release");
        }
      }
    }

    public String tryRead() throws IOException {
      FileLock lock = channel.tryLock();
      try {
        if (lock == null || !lock.isValid()) {
          return "";
        }
        // Sizes the buffer to the whole file and decodes all of it. For a 0-byte file, read
        // returns a value that is not positive, so an empty string comes back.
        int len = Long.valueOf(raf.length()).intValue();
        byte[] bs = new byte[len];
        if (raf.read(bs, 0, len) > 0) {
          return new String(bs, StandardCharsets.UTF_8);
        }
        return "";
      } finally {
        if (lock != null) {
          lock.release();
          log("Operator:tryRead", "lock.release");
        }
      }
    }

    public String lockRead() throws IOException {
      FileLock lock = channel.lock();
      try {
        if (lock == null || !lock.isValid()) {
          return "";
        }
        int len = Long.valueOf(raf.length()).intValue();
        byte[] bs = new byte[len];
        if (raf.read(bs, 0, len) > 0) {
          return new String(bs, StandardCharsets.UTF_8);
        }
        return "";
      } finally {
        if (lock != null) {
          lock.release();
          log("Operator:lockRead", "lock.release");
        }
      }
    }

    /**
     * The channel is closed before the file. Closing the channel also releases any lock still held
     * through it.
     */
    public void close() {
      try {
        channel.close();
        raf.close();
        log("Operator:close", "");
      } catch (IOException throwable) {
        logE("Operator:close", throwable);
      }
    }

  }

}
