/** Stand-in for the uploader: holds the values it was made from. */
package b4;

public final class Uploader {
    public final Object[] values;

    public Uploader(Object[] values) {
        this.values = values;
    }
}
