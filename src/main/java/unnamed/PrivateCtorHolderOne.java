/*
 * Stateless class whose public constructor discards its int and calls the private one.
 */
package unnamed;

public final class PrivateCtorHolderOne {
  public PrivateCtorHolderOne(int i) {
    this();
  }

  private PrivateCtorHolderOne() {
  }
}
