/*
 * Forwards each OkHttp logging line to the shared Logger, after rejecting a null message.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;

public final class MessageLogger implements HttpLoggingInterceptor.Logger {
   public final void log(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      Logger.write$default(Logger.INSTANCE, message, 0, 6);
   }
}
