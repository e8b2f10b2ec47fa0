/*
 * Defines the data-binding variable ids; only _all exists, with value 0.
 */
package best.ender.craft.school.mod;

public class BR {
  public static final int _all = 0;
}
