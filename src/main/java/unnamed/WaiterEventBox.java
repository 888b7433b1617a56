/*
 * Wraps a single coroutine Waiter; toString prints it as WaiterEB(...).
 */
package unnamed;

import kotlinx.coroutines.Waiter;

public final class WaiterEventBox {
   public final Waiter waiter;

   @Override
   public final String toString() {
      return "WaiterEB(" + this.waiter + ')';
   }

   public WaiterEventBox(Waiter waiter) {
      super();
      this.waiter = waiter;
   }
}
