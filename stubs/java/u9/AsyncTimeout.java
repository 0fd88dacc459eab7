/** Stand-in for okio's AsyncTimeout: a timeout the watchdog fires, and its deadline queue. */
package u9;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import okio.Timeout;

public class AsyncTimeout extends Timeout {
    public static final Companion Companion = new Companion();
    static AsyncTimeout head;
    AsyncTimeout next;
    long at;

    public static AsyncTimeout getHead() {
        return head;
    }

    public static void setHead(AsyncTimeout h) {
        head = h;
    }

    protected void timedOut() {
    }

    /**
     * Here enter() takes the timeout as an argument and always queues the node. Okio's enter()
     * reads timeoutNanos() and deadline(), returns early when neither is set, and throws on a
     * second enter before exit.
     */
    public final void enter(long timeoutNanos) {
        Companion.enter(this, timeoutNanos);
    }

    public final boolean exit() {
        return Companion.exit(this);
    }

    /** The deadline queue under its lock. */
    public static final class Companion {
        private final ReentrantLock lock = new ReentrantLock();
        private final Condition cond = lock.newCondition();

        public ReentrantLock getLock() {
            return lock;
        }

        void enter(AsyncTimeout node, long timeoutNanos) {
            lock.lock();
            try {
                if (head == null) {
                    head = new AsyncTimeout();
                    new Watchdog().start();
                }
                node.at = System.nanoTime() + timeoutNanos;
                AsyncTimeout prev = head;
                while (prev.next != null && prev.next.at - node.at <= 0) {
                    prev = prev.next;
                }
                node.next = prev.next;
                prev.next = node;
                if (prev == head) {
                    cond.signal();
                }
            } finally {
                lock.unlock();
            }
        }

        /**
         * Returns true for a node that was never entered, where okio returns false.
         */
        boolean exit(AsyncTimeout node) {
            lock.lock();
            try {
                for (AsyncTimeout p = head; p != null; p = p.next) {
                    if (p.next == node) {
                        p.next = node.next;
                        return false;
                    }
                }
                return true;
            } finally {
                lock.unlock();
            }
        }

        public AsyncTimeout awaitTimeout() throws InterruptedException {
            AsyncTimeout first = head.next;
            if (first == null) {
                return !cond.await(60, TimeUnit.SECONDS) && head.next == null ? head : null;
            }
            long wait = first.at - System.nanoTime();
            if (wait > 0) {
                cond.awaitNanos(wait);
                return null;
            }
            head.next = first.next;
            first.next = null;
            return first;
        }
    }
}
