/** Stand-in for the work initializer: holds the values it was made from. */
package b4;

public final class WorkInitializer {
    public final Object[] values;

    public WorkInitializer(Object[] values) {
        this.values = values;
    }
}
