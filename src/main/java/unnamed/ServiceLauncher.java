package unnamed;

import android.content.Context;
import android.content.Intent;

import com.welvador.passivesdk.service.GlobalService;

/**
 * Starts the passive service.
 */
public class ServiceLauncher {

    /** Set by a receiver that asks for a start; cleared once the start is made. */
    public static boolean launchRequested;
    private static ServiceLauncher instance;
    private final Context context;

    private ServiceLauncher(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ServiceLauncher getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceLauncher(context);
        }
        return instance;
    }

    public boolean isActive() {
        return GlobalService.isRunning;
    }

    public void start() {
        context.startService(new Intent(context, GlobalService.class));
        launchRequested = false;
    }
}
