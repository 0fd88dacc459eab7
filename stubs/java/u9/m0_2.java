/** Stand-in for okio's Timeout. */
package u9;

public class m0_2 {
}
