package com.welvador.netvelocitylite.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.welvador.netvelocitylite.R;
import com.welvador.netvelocitylite.beans.TestHistory;

import java.util.Map;
import java.util.TreeMap;

import unnamed.AppUtils;
import unnamed.TestFragment;

/**
 * The launcher: pick "Speed Test" or "Full Test" and start it. The test screen and the result
 * screen are shown in the fragment container below the controls.
 */
public class HomeActivity extends Activity {

    /** "Speed Test" or "Full Test". */
    public static String testType = "Speed Test";
    /** The test being run or last run, as the result screen shows it. */
    public static TestHistory testHistory;
    /** Throughput samples in Mbps by sample index, up to 16 each: the bars of the result screen. */
    public static Map<Integer, Double> downloadSpeedMap = new TreeMap<>();
    public static Map<Integer, Double> uploadSpeedMap = new TreeMap<>();
    /** Street address of the last test's location, when one was found. */
    public static String address;
    /** Set when another app starts a test in one of its two modes; the result then goes back to it. */
    public static boolean isFromSiteForge11A;
    public static boolean isFromSiteForge11B;
    public static boolean forceDefaultLayout;
    public static boolean syncFlag;
    public static boolean isSpeedTestRunning;
    public static boolean isTallHeaderPrimary;
    public static boolean isTallHeaderSecondary;
    public static boolean isMediumHeader;
    public static Button startTestButton;

    public TextView titleText;
    /** The thread of the test in progress. */
    public Thread runningTest;
    /** Map point of another app's caller ("lat", "lon" in millionths of a degree, "zoom"). */
    public Map<String, Integer> pointsMap;
    /** 1: the result is shown, so no test runs any more; 4: a new test may be started. */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                isSpeedTestRunning = false;
            } else if (msg.what == 4) {
                startTestButton.setClickable(true);
            }
        }
    };
    private RadioGroup testTypeGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home);
        titleText = (TextView) findViewById(R.id.txt_title);
        testTypeGroup = (RadioGroup) findViewById(R.id.radio_group_selection);
        startTestButton = (Button) findViewById(R.id.btn_start_test);
        startTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTest();
            }
        });
        findViewById(R.id.btn_about_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, AboutActivity.class));
            }
        });
        readIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntent(intent);
    }

    @SuppressWarnings("unchecked")
    private void readIntent(Intent intent) {
        isFromSiteForge11A = intent.getBooleanExtra("isFromSiteForge11A", false);
        isFromSiteForge11B = intent.getBooleanExtra("isFromSiteForge11B", false);
        pointsMap = (Map<String, Integer>) intent.getSerializableExtra("pointsMap");
        // Opened from the speed test notification: run a Speed Test.
        if ("notification_speedtest".equals(intent.getStringExtra("key_speedtest_notification"))) {
            testTypeGroup.check(R.id.radioButton1);
            startTest();
        }
    }

    /** Starts a test of the chosen type, unless there is no network. */
    public void startTest() {
        if (!AppUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Network Not Available", Toast.LENGTH_LONG).show();
            return;
        }
        testType = ((RadioButton) findViewById(testTypeGroup.getCheckedRadioButtonId())).getText().toString();
        startTestButton.setClickable(false);
        runningTest = null;
        AppUtils.replaceFragment(getFragmentManager(), TestFragment.getInstance());
    }
}
