/*
 * Prints an uncaught exception's stack trace to standard output as a string, then hands the thread
 * and exception to the handler that was the default when this logger was constructed. Construct it
 * before installing it as the default, or it captures itself.
 */
package unnamed;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

public class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    private final String TAG = UncaughtExceptionLogger.class.getSimpleName();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context appContext;

    public UncaughtExceptionLogger(Context context) {
        appContext = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        final StringWriter stringWriter = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stringWriter);

        ex.printStackTrace(printWriter);
        printWriter.close();

        System.out.println("@Alex, error: " + stringWriter.toString());
        defaultHandler.uncaughtException(thread, ex);

    }

}
