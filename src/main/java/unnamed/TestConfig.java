/*
 * Static mutable fields shared by the whole process. Only sampleIntervalSeconds (10.0) and
 * retryCount (0) are set here; the other boxed fields start null and the primitive fields start at
 * 0.
 */
package unnamed;

public class TestConfig {

    public static Double downloadSpeed;
    public static Double uploadSpeed;
    public static String networkType;
    public static String serviceProvider;
    public static Double pingLatency;
    public static int signalStrength;
    public static int signalQuality;
    public static int ftpThreads;
    public static int testCount;
    public static double sampleIntervalSeconds = 10.0;
    public static Integer retryCount = 0;
}
