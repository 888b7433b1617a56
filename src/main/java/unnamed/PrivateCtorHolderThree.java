/*
 * Stateless class whose public constructor discards its int argument and delegates privately.
 */
package unnamed;

public final class PrivateCtorHolderThree {
  public PrivateCtorHolderThree(int i) {
    this();
  }

  private PrivateCtorHolderThree() {
  }
}
