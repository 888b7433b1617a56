/*
 * Contract exposing a data Flow and a suspending load with a transform.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface ItemSource {
    Flow getData();
    Object load(Function2 transform, Continuation continuation);
}
