/** Stand-in for okio's peek source. */
package u9;

public class d0_2 {
}
