package unnamed;

/**
 * Constants shared by the passive SDK.
 */
public class SdkConstants {

    // Lower-case operator name part whose LTE cell ids carry the band in their last hex digits.
    public static final String OPERATOR_MATCH = "idea";
}
