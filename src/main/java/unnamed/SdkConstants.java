package unnamed;

import android.os.Environment;

/**
 * Constants shared by the passive SDK.
 */
public class SdkConstants {

    // The folder of the data files that captures append to and the sync zips and uploads.
    public static final String DATA_DIR_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PassiveData";

    // Lower-case operator name part whose LTE cell ids carry the band in their last hex digits.
    public static final String OPERATOR_MATCH = "idea";
}
