/*
 * Provides one shared instance, EMPTY, whose superclass constructor receives 0.
 */
package unnamed;

public final class EmptyDefaultInstance extends IntBackedBase {
   public static final EmptyDefaultInstance EMPTY = new EmptyDefaultInstance();

   private EmptyDefaultInstance() {
      super(0);
   }
}
