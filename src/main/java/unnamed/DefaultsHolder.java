/*
 * Holds one shared DefaultsConfig, created when the class initializes.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final DefaultsConfig INSTANCE = new DefaultsConfig();
}
