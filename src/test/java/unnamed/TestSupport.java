package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Shared by the tests: fresh singletons for each test's application, and the stand-in server. */
public final class TestSupport {

    private static final String[] SINGLETONS = {"unnamed.DBController", "unnamed.NetworkCollector",
            "unnamed.NetworkInfoHelper", "unnamed.NetworkParamProvider", "unnamed.OperatorInfoProvider2",
            "unnamed.CellIdCache", "unnamed.SimStateChecker", "unnamed.LocationProvider", "unnamed.TelephonyHelper",
            "unnamed.AppUtils", "unnamed.BatteryStatusReader", "unnamed.PassiveDataSource", "unnamed.TestFragment",
            "unnamed.ResultFragment", "unnamed.ReceiverManager", "unnamed.DeviceInfoReader", "unnamed.WifiInfoReader",
            "unnamed.PhoneStateReader", "unnamed.ThroughputTester", "unnamed.PassiveSettings", "unnamed.CellInfoProvider",
            "unnamed.ServiceLauncher", "unnamed.DeviceInfoProvider"};

    public static void resetSingletons() throws Exception {
        for (String name : SINGLETONS) {
            // getDeclaredField searches only the named class, not its superclasses, and set(null,
            // null) needs the field to be static and not final.
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The stand-in server of stubs/server, started as its README command does. */
    public static final class StandIn implements AutoCloseable {
        public final int port;
        public final File folder;
        public final List<String> output = new CopyOnWriteArrayList<>();
        private final Process process;

        public StandIn(File folder) throws Exception {
            // Port 0 makes the OS choose a free port; the socket is closed at once so that the
            // child process can bind that port.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            this.folder = folder;
            // Uses the current JDK's java in source-file mode; the relative script path means the
            // working directory must be the project root, and merged stderr puts compile errors in
            // output as well.
            process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/StandInServer.java",
                    String.valueOf(port), folder.getPath()).redirectErrorStream(true).start();
            CountDownLatch started = new CountDownLatch(1);
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        output.add(line);
                        // Any first line, an error message included, releases the wait; later
                        // countDown calls do nothing.
                        started.countDown();
                    }
                } catch (Exception ignored) {
                }
            });
            // A daemon thread does not keep the test JVM alive after the tests finish.
            reader.setDaemon(true);
            reader.start();
            // The wait also covers compiling the server source, so it is kept long.
            if (!started.await(60, TimeUnit.SECONDS)) {
                throw new IllegalStateException("stand-in server did not start");
            }
        }

        public String url(String path) {
            // The path is appended as given, so callers pass an empty string or one that starts
            // with a slash.
            return "https://127.0.0.1:" + port + path;
        }

        @Override
        public void close() {
            // Only asks the process to stop; it does not wait for it to exit.
            process.destroy();
        }
    }
}
