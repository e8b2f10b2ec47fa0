/*
 * Empty class with no members; the annotation suppresses unused warnings.
 */
package best.ender.craft.school.mod;

@SuppressWarnings("unused")
public class DataBindingTriggerClass { }
