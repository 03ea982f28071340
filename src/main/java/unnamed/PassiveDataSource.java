/*
 * A single shared instance holds two trackers, one for latency and one for reliability. Each
 * tracker wraps one nullable Double that callers read through getValue().
 */
package unnamed;

/**
 * Holds the passively tracked latency and reliability values that a capture reports.
 */
public class PassiveDataSource {

    private static PassiveDataSource instance;
    private final Tracker latencyTracker = new Tracker();
    private final Tracker reliabilityTracker = new Tracker();

    public static synchronized PassiveDataSource getInstance() {
        if (instance == null) {
            instance = new PassiveDataSource();
        }
        return instance;
    }

    public Tracker getLatencyTracker() {
        return latencyTracker;
    }

    public Tracker getReliabilityTracker() {
        return reliabilityTracker;
    }

    public static class Tracker {
        /**
         * Null means no value is held; readers of getValue() must allow for it.
         */
        private Double value;

        public Double getValue() {
            return value;
        }
    }
}
