/** Stand-in for okio's Buffer. */
package u9;

public class l_2 {
}
