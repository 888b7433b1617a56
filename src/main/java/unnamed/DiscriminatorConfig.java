/*
 * Holds one immutable setting, fixed at construction; the no-argument constructor delegates to the
 * other with the default key.
 */
package unnamed;

/**
 * How a {@link JsonFormat} names the type of a polymorphic value: the key of the class
 * discriminator.
 */
public class DiscriminatorConfig {
    public final String classDiscriminator;

    public DiscriminatorConfig() {
        this("type");
    }

    public DiscriminatorConfig(String classDiscriminator) {
        this.classDiscriminator = classDiscriminator;
    }
}
