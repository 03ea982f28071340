/* Stand-in for an Android support library class that is served only as an AAR. */
package android.support.v4.app;

public class Fragment {
    FragmentActivity activity;

    public final FragmentActivity getActivity() {
        return activity;
    }
}
