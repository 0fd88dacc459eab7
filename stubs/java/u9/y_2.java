/** Stand-in for okio's Options. */
package u9;

public class y_2 {
}
