/*
 * Stateless class; its public constructor ignores the int and calls the private constructor.
 */
package unnamed;

public final class PrivateCtorHolderTwo {
  public PrivateCtorHolderTwo(int i) {
    this();
  }

  private PrivateCtorHolderTwo() {
  }
}
