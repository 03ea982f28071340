/*
 * Holds shared constants: colors parsed once into ARGB ints, a timeout, metric keys, relative
 * download folder paths, a city list with a default index, and two coordinate pairs.
 */
package unnamed;

import android.graphics.Color;
import android.os.Environment;

import java.io.File;

/**
 * Interface fields are implicitly public static final. The Color.parseColor calls run when the
 * interface is first initialized, so that step needs the Android framework.
 */
public interface Constants {
    /**
     * A six-digit "#RRGGBB" string parses to a fully opaque color int.
     */
    int colorGreen =  Color.parseColor("#38b249");
    int colorRed =  Color.parseColor("#e6675e");
    int colorOrange =  Color.parseColor("#F09a12");
    /**
     * A boxed Long, so reading it unboxes it; 5000 ms is 5 seconds.
     */
    Long timeoutMillis = 5000L;
    Integer colorLightGreen = Color.parseColor("#8CCC0D");
    Integer colorBrightRed = Color.parseColor("#FF2C2B");
    Integer colorYellow = Color.parseColor("#FFBD00");
    Integer colorBlue = Color.parseColor("#245dbc");
    Integer colorAmber = Color.parseColor("#FFB400");
    Integer colorWhite = Color.parseColor("#ffffff");
    Integer colorLightBlue = Color.parseColor("#2E75B6");
    Integer colorBrightGreen = Color.parseColor("#00B050");
    Integer colorBrightYellow = Color.parseColor("#FFFF00");
    Integer colorPureRed = Color.parseColor("#FF0000");
    String[] metricKeys = {"signal", "ftpDlAvgSpeed", "ftpUlAvgSpeed", "pingLatency"};

    int colorAlertRed = Color.parseColor("#ff0000");
    int colorAlertAmber = Color.parseColor("#ffb400");
    int colorSignalGreen = Color.parseColor("#8bc90e");
    int colorDarkRed = Color.parseColor("#c10000");
    int colorWarnAmber = Color.parseColor("#ffb400");
    int colorDarkAmber = Color.parseColor("#d59500");
    /**
     * The eight-digit "#AARRGGBB" form carries alpha. B3 is 179 of 255, about 70% opacity, over
     * the same RGB as colorSignalGreen.
     */
    int colorTranslucentGreen = Color.parseColor("#B38BC90E");
    int colorDeepGreen = Color.parseColor("#80B70D");

    int colorBackgroundDark = Color.parseColor("#10141f");
    int colorCardDark = Color.parseColor("#202632");
    int colorPanelDark = Color.parseColor("#181c27");
    int colorErrorRed = Color.parseColor("#ed1b24");
    int colorSuccessGreen = Color.parseColor("#009345");
    int colorOrangeWarn = Color.parseColor("#f8931f");
    int colorGrey = Color.parseColor("#606060");
    /* directory reference to store TraiQos downloads */
    String traiQosDownloadPath = "NVLite" + File.separator + "APK" + File.separator + "NVTraiQosDownloads";
    Integer modeOne = 1;
    Integer modeTwo = 2;
    Integer modeThree = 3;
    Integer modeFour = 4;
    int colorLime = Color.parseColor("#8BC90E");
    int colorOrangeLight = Color.parseColor("#FFB200");
    int colorRedAlt = Color.parseColor("#FF0000");
    String liteDownloadPath = "NVLite" + File.separator + "APK" + File.separator + "NVLiteDownloads";
    /**
     * Environment.DIRECTORY_DOWNLOADS is a folder name, not an absolute path, so these three paths
     * are relative as well.
     */
    String inbuildingDownloadPath = Environment.DIRECTORY_DOWNLOADS + File.separator + "NVNewInbuildingDownloads";
    String inbuildingLiteDownloadPath = Environment.DIRECTORY_DOWNLOADS + File.separator + "NVNewInbuildingLiteDownloads";
    String inbuildingV3DownloadPath = Environment.DIRECTORY_DOWNLOADS + File.separator + "NVNewInbuildingV3Downloads";
    String[] cityNames = {
            "Mumbai", "Bangalore", "Hyderabad", "Nagpur", "Ahmadabad", "Noida", "Kolkatta", "Lucknow", "Kochin",
            "Ambala", "Guwahati", "Bhopal", "Patna", "Bhuwaneshwar", "Agra", "Jaipur", "Srinagar", "Chennai"
    };

    /**
     * A zero-based index into cityNames, so 2 selects "Hyderabad".
     */
    Integer defaultCityIndex = 2;

    Double firstLatitude = 19.111784;
    Double firstLongitude = 72.825163;
    Double secondLatitude = 19.071586;
    Double secondLongitude = 72.856307;
}
