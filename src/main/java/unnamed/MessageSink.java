package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp's logging-interceptor sink ({@link HttpLoggingInterceptor.Logger}) under the name
 * {@link MessageLogger} implements.
 */
public interface MessageSink extends HttpLoggingInterceptor.Logger {
}
