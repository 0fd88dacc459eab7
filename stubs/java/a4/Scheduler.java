/** Stand-in for the scheduler: holds the values it was made from. */
package a4;

public final class Scheduler {
    public final Object[] values;

    public Scheduler(Object[] values) {
        this.values = values;
    }
}
