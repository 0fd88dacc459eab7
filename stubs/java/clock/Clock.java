/** Stand-in for a clock. */
package clock;

public interface Clock {
    long getTime();
}
