/*
 * Loops forever on a daemon thread. Under AsyncTimeout's shared lock it takes the next result of
 * awaitTimeout, then calls that AsyncTimeout's timedOut callback after unlocking.
 */
package u9;

import java.util.concurrent.locks.Lock;

/**
 * Daemon thread, so it never keeps the process alive by itself.
 */
public final class Watchdog extends Thread {
  public Watchdog() {
    super("Okio Watchdog");
    this.setDaemon(true);
  }

  @Override
  public final void run() {
    while (true) {
      try {
        while (true) {
          AsyncTimeout timedOut;
          AsyncTimeout.Companion companion = AsyncTimeout.Companion;
          Lock lock = companion.getLock();
          lock.lock();
          try {
            // A null result skips the callback, and the loop takes the lock again for the next
            // wait.
            timedOut = companion.awaitTimeout();
            // When awaitTimeout() returns the head, the head is cleared and the thread ends.
            if (timedOut == AsyncTimeout.getHead()) {
              AsyncTimeout.setHead(null);
              return;
            }
          } finally {
            lock.unlock();
          }

          // Runs outside the lock so the callback never holds it.
          if (timedOut != null) {
            timedOut.timedOut();
          }
        }
      } catch (InterruptedException ignored) {
        // interrupted while waiting; keep watching
      }
    }
  }
}
