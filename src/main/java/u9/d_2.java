package u9;

import java.util.concurrent.locks.Lock;

/**
 * Daemon thread, so it never keeps the process alive by itself.
 */
public final class d_2 extends Thread {
  public d_2() {
    super("Okio Watchdog");
    this.setDaemon(true);
  }

  @Override
  public final void run() {
    while (true) {
      try {
        while (true) {
          g_2 timedOut;
          c_2 companion = g_2.Companion;
          Lock lock = companion.getLock();
          lock.lock();
          try {
            timedOut = companion.a();
            // When a() returns the head, the head is cleared and the thread ends.
            if (timedOut == g_2.access$getHead$cp()) {
              g_2.access$setHead$cp(null);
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
