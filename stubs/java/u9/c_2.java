/** Stand-in for okio AsyncTimeout's companion: the deadline queue under its lock. */
package u9;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class c_2 {
    private final ReentrantLock lock = new ReentrantLock();
    private final Condition cond = lock.newCondition();

    public ReentrantLock getLock() {
        return lock;
    }

    void enter(g_2 node, long timeoutNanos) {
        lock.lock();
        try {
            if (g_2.head == null) {
                g_2.head = new g_2();
                new d_2().start();
            }
            node.at = System.nanoTime() + timeoutNanos;
            g_2 prev = g_2.head;
            while (prev.next != null && prev.next.at - node.at <= 0) {
                prev = prev.next;
            }
            node.next = prev.next;
            prev.next = node;
            if (prev == g_2.head) {
                cond.signal();
            }
        } finally {
            lock.unlock();
        }
    }

    boolean exit(g_2 node) {
        lock.lock();
        try {
            for (g_2 p = g_2.head; p != null; p = p.next) {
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

    public g_2 a() throws InterruptedException {
        g_2 first = g_2.head.next;
        if (first == null) {
            return !cond.await(60, TimeUnit.SECONDS) && g_2.head.next == null ? g_2.head : null;
        }
        long wait = first.at - System.nanoTime();
        if (wait > 0) {
            cond.awaitNanos(wait);
            return null;
        }
        g_2.head.next = first.next;
        first.next = null;
        return first;
    }
}
