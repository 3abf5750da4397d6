/*
 * Provides named locks shared across processes, each backed by a file under "mp-lock" in the app's
 * files directory and an exclusive FileChannel lock on it. initialize must run first, since it
 * creates the thread pool and folder the other calls use. isLocked probes a key without blocking.
 * holderOn starts a background task that waits for the lock and keeps it until releaseHolderOn
 * clears the key's flag. Each lock lives only inside a try-with-resources block in Locker, so
 * closing it releases the lock.
 */
package com.aldavio.base;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Multi Process Lock
 */
@SuppressWarnings("unused")
public class MPLock {

  private static ExecutorService threadPool;
  private static File lockFileParent;
  /**
   * One flag per key, shared by holderOn tasks and releaseHolderOn; true means keep holding or
   * retrying.
   */
  private static final ConcurrentHashMap<String, AtomicBoolean> holderOnMaps = new ConcurrentHashMap<>();
  private static boolean openDebug = false;

  public static void setDebug(boolean openDebug) {
    MPLock.openDebug = openDebug;
  }

  public static void initialize(final Context context) {
    threadPool = Executors.newCachedThreadPool();
    lockFileParent = new File(context.getFilesDir(), "mp-lock");
    if (!lockFileParent.exists()) {
      //noinspection ResultOfMethodCallIgnored
      lockFileParent.mkdirs();
    }
  }

  /**
   * A free lock reaches the callback as a valid lock and yields false, a lock held by another
   * process arrives as null and yields true, and a null Locker yields false.
   */
  public static boolean isLocked(final String key) {
    final Locker locker = invokeLocker(key);
    // 本进程已持有该锁时 tryLock 抛出异常，按已锁定返回
    return locker != null && locker.tryLockOrDefault(true, l -> l == null || !l.isValid());
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void holderOn(final String key) {
    // -1 for both means unlimited retries at the 500 ms default interval.
    holderOn(key, -1, -1);
  }

  /**
   * @param retry         default -1 （-1:不限）
   * @param retryInterval default 500 ms
   */
  @SuppressWarnings("UnusedDeclaration")
  public static void holderOn(final String key, final long retry, final long retryInterval) {
    // Setting the flag before queuing lets a later releaseHolderOn stop the task; a
    // releaseHolderOn made before this call is undone here.
    holderOnAtomic(key).set(true);
    threadPool.execute(() -> {
      final long interval = retryInterval < 0 ? 500 : retryInterval;
      log("holderOn", key + " retry:" + retry);
      log("holderOn", key + " retryInterval:" + interval);
      AtomicLong times = new AtomicLong(0);
      do {
        try {
          final Locker locker = invokeLocker(key);
          if (locker != null) {
            locker.lock(lock -> {
              // 获得文件锁（此时是锁的唯一实例）
              log("holderOn", key + " success");
              // 保持锁
              // 当业务释放锁时退出保持锁状态
              while (holderOnAtomic(key).get()) {
                // Polling every 500 ms means a release takes effect within about half a second,
                // after which returning closes the lock.
                SystemClock.sleep(500);
              }
              log("holderOn", key + " release");
              return false;
            });
          }
        } catch (Throwable e) {
          // 发生异常，休眠指定时间，延迟重试
          times.addAndGet(1);
          // Only failures count toward retry, e.g. retry 3 with interval 500 stops after three
          // failed attempts and about 1.5 s of sleeping; a normal return after release ends the
          // loop because the flag is false.
          SystemClock.sleep(interval);
          log("holderOn", key + " retry:" + times.get() + "\n" + e);
        }
      } while (holderOnAtomic(key).get() && (retry < 0 || times.get() < retry));
    });
  }

  /**
   * 释放之前调用过「holderOn」保持的锁
   */
  public static boolean releaseHolderOn(final String key) {
    // Only clears the flag; the holding task sees it on its next poll and frees the lock when its
    // block closes.
    holderOnAtomic(key).set(false);
    log("releaseHolderOn", key + " cancel");
    return true;
  }

  private static AtomicBoolean holderOnAtomic(final String key) {
    // The map is concurrent, but get-then-put must be atomic so two callers never get different
    // flags for one key; new flags start true.
    synchronized (holderOnMaps) {
      AtomicBoolean atomic = holderOnMaps.get(key);
      if (atomic == null) {
        atomic = new AtomicBoolean(true);
        holderOnMaps.put(key, atomic);
      }
      return atomic;
    }
  }

  private static Locker invokeLocker(final String key) {
    try {
      final File lockFile = new File(lockFileParent, key);
      if (!lockFile.exists()) {
        lockFile.createNewFile();
      }
      // An IOException from createNewFile returns null, which callers treat as no lock.
      return Locker.create(lockFile);
    } catch (IOException ignore) {
    }
    return null;
  }

  private static void logE(final String tag, final Throwable exception) {
    if (openDebug) {
      System.err.println("[MPLock] " + tag + "\n" + exception);
    }
  }

  private static void log(final String tag, final String msg) {
    if (openDebug) {
      System.out.println("[MPLock] " + tag + " " + msg);
    }
  }

  private static class Locker {

    private final File lockFile;

    private Locker(File lockFile) {
      this.lockFile = lockFile;
    }

    public static Locker create(final File lockFile) {
      return new Locker(lockFile);
    }

    public <T> T lockOrDefault(final T ifFail, final OnUseLock<FileLock, T> use) {
      try {
        return lock(use);
      } catch (Throwable throwable) {
        logE("lockOrDefault:Throwable", throwable);
      }
      return ifFail;
    }

    /**
     * 阻塞式获取FileLock并使其生效
     *
     * @param <T>             执行OnUseLock接口的返回值类型
     * @param onUseLockResult 在文件锁生效时执行的操作，并返回
     * @return 执行OnUseLock的结果
     */
    public <T> T lock(final OnUseLock<FileLock, T> onUseLockResult) throws Throwable {
      // The lock is held only while the callback runs, because closing the resources afterwards
      // releases it.
      try (final RandomAccessFile raf = new RandomAccessFile(lockFile, "rwd");
           final FileChannel channel = raf.getChannel();
           final FileLock lock = tryLock(channel, 1)) {
        return onUseLockResult.on(lock);
      } catch (Throwable e) {
        logE("lock:Throwable", e);
        throw e;
      }
    }

    /**
     * Swallows any failure, including an overlapping lock already held in this process, and
     * returns ifFail.
     */
    public <T> T tryLockOrDefault(final T ifFail, final OnUseLock<FileLock, T> use) {
      try {
        return tryLock(use);
      } catch (Throwable throwable) {
        logE("tryLockOrDefault:Throwable", throwable);
      }
      return ifFail;
    }

    /**
     * 尝试获取FileLock并使其生效
     *
     * @param <T>             执行OnUseLock接口的返回值类型
     * @param onUseLockResult 在文件锁生效时执行的操作（抢占失败时传入的锁为null），并返回
     * @return 执行OnUseLock的结果
     */
    public <T> T tryLock(final OnUseLock<FileLock, T> onUseLockResult) throws Throwable {
      //  rwd 随机存取文件的随机权限
      // *  r 只读
      // *  rw 开放读写
      // *  rws 适用于读取写入的每一次.为了确保写入磁盘
      // *  rwd 适用于读取写入的修改。为了确保写入磁盘
      try (final RandomAccessFile raf = new RandomAccessFile(lockFile, "rwd");
           final FileChannel channel = raf.getChannel();
           final FileLock lock = channel.tryLock()) {
        // channel.tryLock returns null at once when another process holds the lock, so the
        // callback must handle null.
        return onUseLockResult.on(lock);
      } catch (Throwable e) {
        logE("tryLock:Throwable", e);
        throw e;
      }
    }

    /**
     * 阻塞式获取文件锁，失败时重试
     *
     * @param channel 文件锁依赖的文件关联的信道
     * @param counter 已重试的次数
     */
    private FileLock tryLock(final FileChannel channel, final int counter) throws IOException {
      try {
        // Blocks until the lock is free; only IOExceptions are retried.
        return channel.lock();
      } catch (IOException e) {
        int maxCount = 32;
        if (counter >= maxCount) {
          throw e;
        } else {
          try {
            // Back-off grows linearly: attempts 1 to 31 sleep 2, 4 … 62 ms, about 992 ms in all,
            // and attempt 32 rethrows.
            SystemClock.sleep(counter * 2L);
          } catch (Throwable ignore) {
          }
          return tryLock(channel, counter + 1);
        }
      }
    }

    /**
     * Runs while the lock is held; its result becomes the locking method's result.
     */
    interface OnUseLock<T, R> {

      /**
       * @param lockHandle 一定在方法内不会被回收
       * @return 执行onUseFileLock对应操作的结果
       */
      R on(T lockHandle);

    }

  }

}
