/*
 * An immutable pair: both fields are final raw Class references set once in the constructor.
 */
package unnamed;

/**
 * One registration of a {@link ListRegistry}: a source type and the result type made from it
 * (Glide keeps its own such entry package-private).
 */
public class Registration {
    public final Class sourceType;
    public final Class resultType;

    public Registration(Class sourceType, Class resultType) {
        this.sourceType = sourceType;
        this.resultType = resultType;
    }
}
