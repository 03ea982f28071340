/*
 * Shows the finished speed test result screen and lets the user restart, share or leave it. When
 * its view is created it picks a layout for the test type and screen, binds every widget once, and
 * fills them from state the home activity keeps in static fields: the `TestHistory` record and the
 * per-sample download and upload speed maps. The progress bar columns are zeroed first and then
 * set from the speed samples. After that the text, colors and gauges are filled from the record.
 * Clicks on the bound buttons go through one `onClick` switch. Restart clears the shared speed
 * maps and swaps in the test fragment, while the history button either opens the history screen or
 * broadcasts the record as JSON and finishes the activity.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welvador.netvelocitylite.R;
import com.welvador.netvelocitylite.activity.HistoryActivity;
import com.welvador.netvelocitylite.activity.HomeActivity;
import com.welvador.netvelocitylite.beans.TestHistory;
import com.welvador.netvelocitylite.customgauge.CustomGauge;

import java.util.Date;
import java.util.Map;

/**
 * One shared instance serves as its own click listener for every button wired in `bindViews`, so
 * each new clickable view needs a matching case in `onClick`.
 */
public class ResultFragment extends Fragment implements View.OnClickListener {

	private static final String TAG = ResultFragment.class.getSimpleName();

	private Context context;
	private HomeActivity homeActivity;
	/**
	 * Static, so other classes can read it without a reference: set true each time the result view
	 * is built and false when a restart is accepted.
	 */
	public static boolean resultShown;
	private TextView downloadValueText, minDownloadText, maxDownloadText,
			uploadValueText, minUploadText, maxUploadText, jitterText,
			packetLossText, downloadUnitText, uploadUnitText,
			googleBrowseTimeText, facebookBrowseTimeText, youtubeBrowseTimeText,
			addressText, latText, lonText, serverAddressText,
			downloadLabelText, uploadLabelText;
	private TextView minLatencyText, latencyText, maxLatencyText;

	private TextView operatorText, networkTypeText, modelText, testTimeText;

	private ImageButton historyButton, restartButton, editAddressButton,
			shareButton;
	/**
	 * Taken from `HomeActivity.testHistory` in `onCreateView`; it may be null, and then
	 * `showResults` leaves most widgets unfilled or shows "-".
	 */
	private TestHistory testHistory;

	private InputMethodManager imm;

	private LinearLayout currentResultLayout, latencyTestLayout,
			downloadBgLayout, uploadBgLayout, gaugeCenterLeftLayout,
			gaugeCenterRightLayout;

	private int pendingStageOne = 1;
	private int pendingStageTwo = 0;

	private boolean flagAn = false;
	private boolean flagAo = false;
	private boolean flagAp = false;
	private boolean flagAq = false;
	private boolean flagAr = false;

	private boolean isTablet = false;

	private LinearLayout showMapLayout, userServerLocationLayout;
	private ImageView mapServerImage, crossButton;
	private TextView mapServerText;
	private TextView userServerLocationHeader;
	private TextView userServerLocationText;
	private TextView userServerDistanceText;
	private TextView latLongOrIpText;
	/**
	 * Lazily created by `getInstance` and kept for the process, so every caller and every restart
	 * reuse the same fragment object and its fields.
	 */
	private static ResultFragment instance;
	LayoutInflater inflater;
	/**
	 * Set true only when the restart button is accepted; nothing in this class sets it back to
	 * false.
	 */
	public boolean restarting;
	ImageButton ratingStarButton1, ratingStarButton2, ratingStarButton3,
			ratingStarButton4, ratingStarButton5;
	ViewGroup resultView;
	boolean isNormalScreenSize;
	boolean isDpi240;
	boolean isDpi320;
	boolean isDpi480;
	boolean isDpi640;
	LinearLayout editAddressLayout;
	CustomGauge rightGauge, leftGauge;
	private ProgressBar downloadProgressBar;
	private ProgressBar uploadProgressBar;

	/**
	 * These point at the same map objects as `HomeActivity.uploadSpeedMap` and `downloadSpeedMap`,
	 * so `clearResults` empties them as well.
	 */
	Map<Integer, Double> uploadResults = null;
	Map<Integer, Double> downloadResults = null;

	/**
	 * Returns the one stored instance, creating it on the first call only; later calls get that
	 * same object even after its view was destroyed.
	 */
	public static ResultFragment getInstance() {
		if (instance == null) {
			instance = new ResultFragment();
		}
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Runs after `onCreate`, which is why `context` and `homeActivity` are already set when
		// the screen width and title are read here.
		Log.d(TAG, "onCreateView(ResultFragment)");
		this.inflater = inflater;
		isTablet = getResources().getBoolean(R.bool.isTablet);
		if (HomeActivity.testType.equalsIgnoreCase("Speed Test")) {
			resultView = (ViewGroup) inflater.inflate(
					R.layout.layout_result_quick_test, container, false);
		} else {
			// A non-tablet whose screen width is exactly 1440 gets its own layout unless the home
			// activity forces the default one. A width of 1080 or a tablet falls to
			// `layout_result`, and a "Speed Test" run never reaches this check.
			if (!HomeActivity.forceDefaultLayout
					&& !isTablet
					&& AppUtils.getScreenWidth(context) == 1440) {
				resultView = (ViewGroup) inflater.inflate(
						R.layout.layout_result_xxxhdpi, container, false);
			} else {
				resultView = (ViewGroup) inflater.inflate(R.layout.layout_result,
						container, false);
			}
		}
		// Every widget field is assigned here, so this must run before the title, progress bars or
		// `showResults` touch any view.
		bindViews(resultView);
		if (HomeActivity.testType.equalsIgnoreCase("Speed Test")) {
			homeActivity.titleText.setText("Speed Test Result");
		} else {
			homeActivity.titleText.setText("Full Test Result");
		}

		uploadResults = HomeActivity.uploadSpeedMap;
		downloadResults = HomeActivity.downloadSpeedMap;

		resultShown = true;
		testHistory = HomeActivity.testHistory;
		// Zeroes all 16 bars first, so a column with no sample in the maps stays empty instead of
		// keeping an old value.
		resetProgressBars();
		// `bindViews` attached a click listener to this image, and attaching one makes a view
		// clickable. It must be switched off after that call or the change would be undone.
		mapServerImage.setClickable(false);
		mapServerImage
				.setImageResource(R.drawable.ic_history_address_grey);
		mapServerText.setTextColor(getResources().getColor(
				R.color.text_color_white_gray));

		// Any runtime failure while filling the bars, such as a bar id that resolves to no view,
		// is only printed here so `showResults` still runs.
		try {
			updateProgressBars();
		} catch (Exception e) {
			e.printStackTrace();
		}
		showResults();
		return resultView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host activity is assumed to be a `HomeActivity`; any other host makes this cast
		// throw.
		context = getActivity();
		homeActivity = (HomeActivity) context;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d(TAG, "onStop()");
	}

	@Override
	public void onResume() {
		Log.d(TAG, "onResume()");
		super.onResume();

		// Messages 1 and 4 go to the home activity's handler only when both the activity and its
		// handler exist; what they trigger is decided by that handler.
		try {
			if (homeActivity != null) {
				if (homeActivity.handler != null) {
					homeActivity.handler.sendEmptyMessage(1);
					homeActivity.handler.sendEmptyMessage(4);
				}
			}

			// Keeps the soft keyboard hidden on this screen. Any exception here, for example from
			// a detached activity, is swallowed so resuming is not interrupted.
			getActivity().getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		} catch (Exception e) {
		}
	}

	// Maps each recorded speed sample onto the matching progress bar level
	public void updateProgressBars() {
		if (downloadResults != null) {
			// `i` counts entries in the map's iteration order, not map keys, so the first entry
			// fills `download_progress_bar1`, the second `download_progress_bar2`, and so on.
			int i = 0;
			for (Map.Entry<Integer, Double> map : downloadResults.entrySet()) {
				Double speed = map.getValue();
				// Samples between 0 and 1 are raised to 1.0 so they land in the lowest band (10)
				// instead of falling through to the raw cast. For example, 0.4 becomes 1.0 and the
				// bar is set to 10.
				if (speed > 0 && speed < 1) {
					speed = 1.0;
				}
				try {

					// The bar id is read by reflection from a static field of `ViewIds` whose name
					// ends in the 1-based column number. A missing field raises
					// `NoSuchFieldException`, which is printed while the index still advances.
					downloadProgressBar = (ProgressBar) resultView
							.findViewById((Integer) ViewIds.class
									.getField("download_progress_bar" + (i + 1))
									.get(null));
					// Speeds are bucketed onto fixed levels. For example, 25 falls in 20–30 and
					// gives 65, and 80 gives 100. Above 100, and at 0 or below, the speed is cast
					// to an int, so 150 becomes 150 and 0 becomes 0.
					if (speed > 0 && speed <= 2)
						downloadProgressBar.setProgress(10);
					else if (speed > 2 && speed <= 5)
						downloadProgressBar.setProgress(15);
					else if (speed > 5 && speed <= 10)
						downloadProgressBar.setProgress(30);
					else if (speed > 10 && speed <= 20)
						downloadProgressBar.setProgress(50);
					else if (speed > 20 && speed <= 30)
						downloadProgressBar.setProgress(65);
					else if (speed > 30 && speed <= 50)
						downloadProgressBar.setProgress(75);
					else if (speed > 50 && speed <= 75)
						downloadProgressBar.setProgress(85);
					else if (speed > 75 && speed <= 100)
						downloadProgressBar.setProgress(100);
					else
						downloadProgressBar.setProgress((int) speed.doubleValue());
				} catch (IllegalAccessException | IllegalArgumentException
						| NoSuchFieldException e) {
					e.printStackTrace();
				}
				i++;
			}
		}

		// Same banding as the download loop, but each value fills `upload_progress_barN` instead.
		if (uploadResults != null) {
			int i = 0;
			for (Map.Entry<Integer, Double> map : uploadResults.entrySet()) {
				Double speed = map.getValue();
				if (speed > 0 && speed < 1) {
					speed = 1.0;
				}
				try {
					uploadProgressBar = (ProgressBar) resultView
							.findViewById((Integer) ViewIds.class
									.getField("upload_progress_bar" + (i + 1))
									.get(null));
					if (speed > 0 && speed <= 2)
						uploadProgressBar.setProgress(10);
					else if (speed > 2 && speed <= 5)
						uploadProgressBar.setProgress(15);
					else if (speed > 5 && speed <= 10)
						uploadProgressBar.setProgress(30);
					else if (speed > 10 && speed <= 20)
						uploadProgressBar.setProgress(50);
					else if (speed > 20 && speed <= 30)
						uploadProgressBar.setProgress(65);
					else if (speed > 30 && speed <= 50)
						uploadProgressBar.setProgress(75);
					else if (speed > 50 && speed <= 75)
						uploadProgressBar.setProgress(85);
					else if (speed > 75 && speed <= 100)
						uploadProgressBar.setProgress(100);
					else
						uploadProgressBar.setProgress((int) speed.doubleValue());
				} catch (IllegalAccessException | IllegalArgumentException
						| NoSuchFieldException e) {
					e.printStackTrace();
				}
				i++;
			}
		}
	}

	/**
	 * Also records the screen size class and density flags and fetches the input method service,
	 * besides finding each widget in the inflated layout.
	 */
	private void bindViews(ViewGroup resultView) {
		// True only when the configuration's size bits equal `SCREENLAYOUT_SIZE_NORMAL`; small,
		// large and xlarge screens give false.
		isNormalScreenSize = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL;
		isDpi240 = getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_HIGH;
		isDpi320 = getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XHIGH;
		isDpi480 = getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XXHIGH;
		isDpi640 = getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XXXHIGH;
		currentResultLayout = (LinearLayout) resultView
				.findViewById(R.id.layout_current_result);
		leftGauge = (CustomGauge) resultView.findViewById(R.id.CustomGauge01);
		rightGauge = (CustomGauge) resultView.findViewById(R.id.gauge_right);

		minUploadText = (TextView) resultView
				.findViewById(R.id.tv_result_min_ul);
		maxUploadText = (TextView) resultView
				.findViewById(R.id.tv_result_max_ul);
		uploadValueText = (TextView) resultView
				.findViewById(R.id.tv_result_upload_value);
		minDownloadText = (TextView) resultView
				.findViewById(R.id.tv_result_min_dl);
		maxDownloadText = (TextView) resultView
				.findViewById(R.id.tv_result_max_dl);
		downloadValueText = (TextView) resultView
				.findViewById(R.id.tv_result_download_value);
		downloadUnitText = (TextView) resultView
				.findViewById(R.id.tv_result_download_unit);
		uploadUnitText = (TextView) resultView
				.findViewById(R.id.tv_result_upload_unit);
		latencyTestLayout = (LinearLayout) resultView
				.findViewById(R.id.layout_latency_test);

		downloadBgLayout = (LinearLayout) resultView
				.findViewById(R.id.layout_dl_bg);
		uploadBgLayout = (LinearLayout) resultView
				.findViewById(R.id.layout_ul_bg);

		gaugeCenterLeftLayout = (LinearLayout) resultView
				.findViewById(R.id.layout_gauge_center_left);
		gaugeCenterRightLayout = (LinearLayout) resultView
				.findViewById(R.id.layout_gauge_center_right);

		minLatencyText = (TextView) resultView
				.findViewById(R.id.tv_result_min_latency);
		latencyText = (TextView) resultView.findViewById(R.id.tv_latency);
		maxLatencyText = (TextView) resultView
				.findViewById(R.id.tv_result_max_latency);
		// Jitter, packet loss and browse-time views are looked up only for a "Full Test".
		// `showResults` reads them under the same check, since in other runs these fields stay
		// null.
		if (HomeActivity.testType.equalsIgnoreCase("Full Test")) {
			jitterText = (TextView) resultView.findViewById(R.id.tv_jitter);
			packetLossText = (TextView) resultView
					.findViewById(R.id.tv_packet_loss);
			googleBrowseTimeText = (TextView) resultView
					.findViewById(R.id.tv_browse_time_google);
			facebookBrowseTimeText = (TextView) resultView
					.findViewById(R.id.tv_browse_time_facebook);
			youtubeBrowseTimeText = (TextView) resultView
					.findViewById(R.id.tv_browse_time_youtube);
		}
		historyButton = (ImageButton) resultView.findViewById(R.id.btn_history);
		if (HomeActivity.isFromSiteForge11B || HomeActivity.isFromSiteForge11A) {
			Log.d("siteforge1", "isFromSiteForge11B=" + HomeActivity.isFromSiteForge11B
					+ " isFromSiteForge11A=" + HomeActivity.isFromSiteForge11A);
		}
		restartButton = (ImageButton) resultView
				.findViewById(R.id.btn_restart);
		shareButton = (ImageButton) resultView.findViewById(R.id.btn_share);
		if (HomeActivity.isFromSiteForge11B) {
		} else if (HomeActivity.isFromSiteForge11A) {
		}

		editAddressButton = (ImageButton) resultView
				.findViewById(R.id.img_edit_address);
		editAddressLayout = (LinearLayout) resultView
				.findViewById(R.id.layout_edit_address);
		imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);

		operatorText = (TextView) resultView.findViewById(R.id.tv_operator);
		networkTypeText = (TextView) resultView.findViewById(R.id.tv_nw_type);
		modelText = (TextView) resultView.findViewById(R.id.tv_model);
		testTimeText = (TextView) resultView.findViewById(R.id.tv_test_time);

		addressText = (TextView) resultView
				.findViewById(R.id.tv_address_result);
		latText = (TextView) resultView.findViewById(R.id.tv_result_lat);
		lonText = (TextView) resultView.findViewById(R.id.tv_result_lon);
		serverAddressText = (TextView) resultView
				.findViewById(R.id.tv_server_address_result);

		downloadLabelText = (TextView) resultView
				.findViewById(R.id.tv_result_download_label);
		uploadLabelText = (TextView) resultView
				.findViewById(R.id.tv_result_upload_label);

		ratingStarButton1 = (ImageButton) resultView
				.findViewById(R.id.img_rating_start_1);
		ratingStarButton2 = (ImageButton) resultView
				.findViewById(R.id.img_rating_start_2);
		ratingStarButton3 = (ImageButton) resultView
				.findViewById(R.id.img_rating_start_3);
		ratingStarButton4 = (ImageButton) resultView
				.findViewById(R.id.img_rating_start_4);
		ratingStarButton5 = (ImageButton) resultView
				.findViewById(R.id.img_rating_start_5);

		mapServerImage = (ImageView) resultView.findViewById(R.id.map_server);
		mapServerText = (TextView) resultView.findViewById(R.id.map_server_text);
		showMapLayout = (LinearLayout) resultView
				.findViewById(R.id.show_map_screen);
		userServerLocationLayout = (LinearLayout) resultView
				.findViewById(R.id.layout_user_server_location);
		crossButton = (ImageView) resultView.findViewById(R.id.cross_button);
		userServerLocationHeader = (TextView) resultView
				.findViewById(R.id.user_server_location_header);
		userServerDistanceText = (TextView) resultView
				.findViewById(R.id.user_server_location_header_distance);
		userServerLocationText = (TextView) resultView
				.findViewById(R.id.user_server_location);
		latLongOrIpText = (TextView) resultView
				.findViewById(R.id.latlong_or_ip_string);

		// History, restart, share and the close cross all land in `onClick`. The map image gets a
		// listener too, but it has no case there and is made unclickable again in `onCreateView`.
		crossButton.setOnClickListener(this);
		historyButton.setOnClickListener(this);
		restartButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		
		mapServerImage.setOnClickListener(this);
	}

	/**
	 * Copies every value out of the test record into locals first, then fills each widget only
	 * when its value is present and not NaN, leaving the layout's text or writing "-" otherwise.
	 */
	public void showResults() {
		Double minDl = null, maxDl = null, avgDl = null, minUl = null, maxUl = null, avgUl = null, minLatency = null, maxLatency = null, jitter = null, packetLoss = null, googleBrowseTime = null, facebookBrowseTime = null, youtubeBrowseTime = null, latitude = null, longitude = null;
		String operator = null, networkType = null, model = null, testTime = null, year = null, serverAddress = null;
		Integer starRating = null;
		// With no record, every local stays null, so each section below takes its empty branch.
		if (testHistory != null) {
			minDl = testHistory.getMinDlRate();
			maxDl = testHistory.getMaxDlRate();
			avgDl = testHistory.getAvgDlRate();
			minUl = testHistory.getMinUlRate();
			maxUl = testHistory.getMaxUlRate();
			avgUl = testHistory.getAvgUlRate();
			testHistory.getAvgLatency();
			minLatency = testHistory.getMinLatency();
			maxLatency = testHistory.getMaxLatency();
			jitter = testHistory.getJitter();
			packetLoss = testHistory.getPcktLoss();
			googleBrowseTime = testHistory.getUrl1BrowseTime();
			facebookBrowseTime = testHistory.getUrl2BrowseTime();
			youtubeBrowseTime = testHistory.getUrl3BrowseTime();
			operator = testHistory.getClientOperatorName();
			networkType = testHistory.getType();
			model = testHistory.getModel();
			starRating = testHistory.getStarRating();
			year = testHistory.getMake();
			latitude = testHistory.getLatitude();
			longitude = testHistory.getLongitude();
			serverAddress = testHistory.getNearestServerCity();
			testTime = AppUtils.formatDate(testHistory.getStartedOn());
		}

		// Set Rating of the test into stars
		if (starRating != null) {
			// Marks the first N star buttons as selected; the view shows the stored rating and
			// does not take input here.
			updateStarRating(starRating);
		} else {
			Log.d("NHI", "starRating is NULL");
		}

		// Set Network operator name
		if (operator != null) {
			// A trailing space is appended after the operator name.
			operatorText.setText(operator + " ");
		}

		// Set Network Type
		if (networkType != null) {
			networkTypeText.setText(networkType);
		}

		// Set Device Model Details
		if (model != null && year != null) {
			modelText
					.setText(TelephonyHelper.getInstance(context)
							.getDeviceModel());
		}

		// Set Test Starting Time
		if (testTime != null) {
			testTimeText.setText(testTime);
		}

		// Set Address
		if (NetworkCollector.getInstance(context).hasAddress()) {
			// When the collector reports an address, the home activity's address is shown trimmed.
			// Without it, the same address is still shown if the record carries an address flag,
			// and otherwise the text is blanked.
			if (HomeActivity.address != null) {
				addressText.setText(HomeActivity.address.trim());
			}
		} else {
			if (HomeActivity.testHistory != null && HomeActivity.testHistory.getAddressFlag() != null) {
				if (HomeActivity.address != null) {
					addressText.setText(HomeActivity.address.trim());
				}
			} else {
				addressText.setText("");
			}
		}

		// Set min and max rates
		if (minDl != null && !minDl.isNaN()) {
			// `String.format` uses the default locale, so the decimal separator follows the
			// device. For example, 3.14159 shows as "3.14" or "3,14".
			minDownloadText.setText(String.format("%.2f", minDl));
		}
		if (maxDl != null && !maxDl.isNaN()) {
			maxDownloadText.setText(String.format("%.2f", maxDl));
		}
		if (minUl != null && !minUl.isNaN()) {
			minUploadText.setText(String.format("%.2f", minUl));
		}
		if (maxUl != null && !maxUl.isNaN()) {
			maxUploadText.setText(String.format("%.2f", maxUl));
		}
		// Set Latitude and Longitude
		if (latitude != null && longitude != null) {
			// Both coordinates must be present to show either. If one is missing, both views are
			// removed from the layout with `GONE`, and present ones show six decimals such as "Lat
			// : 12.345678".
			latText.setVisibility(View.VISIBLE);
			lonText.setVisibility(View.VISIBLE);
			latText.setText(
					"Lat : "
							+ String.format("%.6f", latitude));
			lonText.setText(
					"Lon : "
							+ String.format("%.6f", longitude));

		} else {
			latText.setVisibility(View.GONE);
			lonText.setVisibility(View.GONE);
		}
		// Set Server Address
		if (serverAddress != null) {
			// The nearest server city is shown after a fixed company prefix.
			serverAddressText.setText("Example Networks Ltd, "
					+ serverAddress);
		}
		// Set Download Rates
		if (avgDl != null && !avgDl.isNaN() && networkType != null) {
			// The average download colors the number, its unit and the right gauge, and needs a
			// network type because the thresholds depend on it.
			downloadUnitText.setVisibility(View.VISIBLE);
			downloadValueText.setText(String.format("%.2f", avgDl));
			// On LTE the breaks are 2.0 and 10.0. For example, 5.3 takes the middle color, while
			// on other types the breaks are 0.6 and 3.0, so the same 5.3 takes the high color.
			if (networkType.equalsIgnoreCase("LTE")) {
				if (avgDl <= 2.0) {
					downloadValueText.setTextColor(Color.parseColor("#FF2C2B"));
					downloadUnitText.setTextColor(Color.parseColor("#FF2C2B"));

					rightGauge.setPrimaryColor(Color.parseColor("#FF2C2B"));
					rightGauge.setSecondaryColor(Color.parseColor("#FF2C2B"));
				} else if (avgDl > 2.0 && avgDl <= 10.0) {
					downloadValueText.setTextColor(Color.parseColor("#FFBD00"));
					downloadUnitText.setTextColor(Color.parseColor("#FFBD00"));

					rightGauge.setPrimaryColor(Color.parseColor("#FFBD00"));
					rightGauge.setSecondaryColor(Color.parseColor("#FFBD00"));
				} else {
					downloadValueText.setTextColor(Color.parseColor("#8CCC0D"));
					downloadUnitText.setTextColor(Color.parseColor("#8CCC0D"));

					rightGauge.setPrimaryColor(Color.parseColor("#8CCC0D"));
					rightGauge.setSecondaryColor(Color.parseColor("#8CCC0D"));
				}
				// The gauge value is capped at 100: an average of 150 draws as 100 while the text
				// still reads "150.00".
				if(avgDl >= 100.0){
					rightGauge.setValue(100.0);
				}else{
					rightGauge.setValue(avgDl);
				}
				
			} else { // others like UMTS, EDGE, GPRS, so on
				if (avgDl <= 0.6) {
					downloadValueText.setTextColor(Color.parseColor("#FF2C2B"));
					downloadUnitText.setTextColor(Color.parseColor("#FF2C2B"));

					rightGauge.setPrimaryColor(Color.parseColor("#FF2C2B"));
					rightGauge.setSecondaryColor(Color.parseColor("#FF2C2B"));
				} else if (avgDl > 0.6 && avgDl <= 3.0) {
					downloadValueText.setTextColor(Color.parseColor("#FFBD00"));
					downloadUnitText.setTextColor(Color.parseColor("#FFBD00"));

					rightGauge.setPrimaryColor(Color.parseColor("#FFBD00"));
					rightGauge.setSecondaryColor(Color.parseColor("#FFBD00"));
				} else {
					downloadValueText.setTextColor(Color.parseColor("#8CCC0D"));
					downloadUnitText.setTextColor(Color.parseColor("#8CCC0D"));

					rightGauge.setPrimaryColor(Color.parseColor("#8CCC0D"));
					rightGauge.setSecondaryColor(Color.parseColor("#8CCC0D"));
				}
				
				if(avgDl >= 100.0){
					rightGauge.setValue(100.0);
				}else{
					rightGauge.setValue(avgDl);
				}
			}
		} else {
			// Only the number becomes "-"; the unit keeps whatever visibility the layout gave it.
			downloadValueText.setText("-");
		}

		// Set Upload Rates
		if (avgUl != null && !avgUl.isNaN() && networkType != null) {
			// Upload mirrors download but drives the left gauge. It uses the same LTE breaks of
			// 2.0 and 10.0, the same 0.6 and 3.0 breaks for other types, and the same cap of 100.
			uploadValueText.setText(String.format("%.2f", avgUl));
			uploadUnitText.setVisibility(View.VISIBLE);
			if (networkType.equalsIgnoreCase("LTE")) {
				if (avgUl <= 2.0) {
					uploadValueText.setTextColor(Color.parseColor("#FF2C2B"));
					uploadUnitText.setTextColor(Color.parseColor("#FF2C2B"));

					leftGauge.setPrimaryColor(Color.parseColor("#FF2C2B"));
					leftGauge.setSecondaryColor(Color.parseColor("#FF2C2B"));
				} else if (avgUl > 2.0 && avgUl <= 10.0) {
					uploadValueText.setTextColor(Color.parseColor("#FFBD00"));
					uploadUnitText.setTextColor(Color.parseColor("#FFBD00"));

					leftGauge.setPrimaryColor(Color.parseColor("#FFBD00"));
					leftGauge.setSecondaryColor(Color.parseColor("#FFBD00"));
				} else {
					uploadValueText.setTextColor(Color.parseColor("#8CCC0D"));
					uploadUnitText.setTextColor(Color.parseColor("#8CCC0D"));

					leftGauge.setPrimaryColor(Color.parseColor("#8CCC0D"));
					leftGauge.setSecondaryColor(Color.parseColor("#8CCC0D"));
				}
				
				if(avgUl >= 100.0){
					leftGauge.setValue(100.0);
				}else{
					leftGauge.setValue(avgUl);
				}
				
			} else {// others like UMTS, EDGE, GPRS, so on
				if (avgUl <= 0.6) {
					uploadValueText.setTextColor(Color.parseColor("#FF2C2B"));
					uploadUnitText.setTextColor(Color.parseColor("#FF2C2B"));

					leftGauge.setPrimaryColor(Color.parseColor("#FF2C2B"));
					leftGauge.setSecondaryColor(Color.parseColor("#FF2C2B"));
				} else if (avgUl > 0.6 && avgUl <= 3.0) {
					uploadValueText.setTextColor(Color.parseColor("#FFBD00"));
					uploadUnitText.setTextColor(Color.parseColor("#FFBD00"));

					leftGauge.setPrimaryColor(Color.parseColor("#FFBD00"));
					leftGauge.setSecondaryColor(Color.parseColor("#FFBD00"));
				} else {
					uploadValueText.setTextColor(Color.parseColor("#8CCC0D"));
					uploadUnitText.setTextColor(Color.parseColor("#8CCC0D"));

					leftGauge.setPrimaryColor(Color.parseColor("#8CCC0D"));
					leftGauge.setSecondaryColor(Color.parseColor("#8CCC0D"));
				}
				
				if(avgUl >= 100.0){
					leftGauge.setValue(100.0);
				}else{
					leftGauge.setValue(avgUl);
				}
			}
		} else {
			uploadValueText.setText("-");
		}

		// Set Latency texts
		if (minLatency != null && !minLatency.isNaN()) {
			// Latency values are rounded to whole numbers, so 23.6 shows as "24".
			minLatencyText.setText(String.format("%.0f", minLatency));
		}
		if (maxLatency != null && !maxLatency.isNaN()) {
			maxLatencyText.setText(String.format("%.0f", maxLatency));
		}
		// The headline latency is the minimum, not an average. A minimum of exactly 0.0 is treated
		// as no result and shown as "-".
		if (minLatency != null && !minLatency.isNaN()
				&& minLatency != 0.0) {
			latencyText.setText("" + String.format("%.0f", minLatency));
		} else {
			latencyText.setText("-");
		}

		// Set Jitter, Browse and Packet Loss Text
		if (HomeActivity.testType.equalsIgnoreCase("Full Test")) {
			// Packet loss and jitter are shown only when a non-zero minimum latency exists, so a
			// run without a latency result shows "-" for both even if they were stored.
			if (packetLoss != null && !packetLoss.isNaN() && minLatency != null
					&& !minLatency.isNaN() && minLatency != 0.0) {
				packetLossText
						.setText(String.format("%.2f", packetLoss));
			} else {
				packetLossText.setText("-");
			}
			if (jitter != null && !jitter.isNaN() && minLatency != null
					&& !minLatency.isNaN() && minLatency != 0.0) {
				jitterText.setText(String.format("%.0f", jitter));
			} else {
				jitterText.setText("-");

			}
			// A browse time of 0.0, NaN or null counts as not measured and shows "-". Other values
			// go through `AppUtils.formatBrowseTime`, and each of the three sites is checked on
			// its own.
			if (googleBrowseTime != null && !googleBrowseTime.isNaN()
					&& googleBrowseTime != 0.0) {
				googleBrowseTimeText
						.setText(AppUtils
								.formatBrowseTime(googleBrowseTime));
			} else {
				googleBrowseTimeText.setText("-");
			}
			if (facebookBrowseTime != null && !facebookBrowseTime.isNaN()
					&& facebookBrowseTime != 0.0) {
				facebookBrowseTimeText
						.setText(AppUtils
								.formatBrowseTime(facebookBrowseTime));
			} else {
				facebookBrowseTimeText.setText("-");
			}
			if (youtubeBrowseTime != null && !youtubeBrowseTime.isNaN()
					&& youtubeBrowseTime != 0.0) {
				youtubeBrowseTimeText
						.setText(AppUtils
								.formatBrowseTime(youtubeBrowseTime));
			} else {
				youtubeBrowseTimeText.setText("-");
			}
		}

	}

	/**
	 * Dispatches on the clicked view's id; ids without a case, including the map image, do
	 * nothing.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_history:
			openHistory();
			break;

		case R.id.btn_restart:
			AppLog.log(TAG, "sync on restart and testdata is: "
					+ testHistory);
			// The sync flag is reset and the speed maps are cleared before the network check, so
			// both happen even when the restart is then refused with a toast.
			HomeActivity.syncFlag = false;
			clearResults();
			if (AppUtils.isNetworkAvailable(getActivity())) {
				homeActivity.runningTest = null;
				resultShown = false;
				restarting = true;
				// The start button is disabled and the singleton test fragment replaces this one;
				// `resultShown` and `restarting` tell other code that the result screen is being
				// left for a new run.
				HomeActivity.startTestButton.setClickable(false);
				AppUtils.replaceFragment(getFragmentManager(),
						TestFragment.getInstance());
			} else {
				Toast.makeText(context, "Network Not Available",
						Toast.LENGTH_LONG).show();
			}
			break;

		case R.id.btn_share:
			// Both `isFromSiteForge11` flags take the same path: the saved test state is dropped
			// and the activity finishes without sharing. Only when neither flag is set is the
			// record shared, and then only if it exists.
			if (HomeActivity.isFromSiteForge11B) {
				TestFragment.testState = null;
				getActivity().finish();
			} else if (HomeActivity.isFromSiteForge11A) {
				TestFragment.testState = null;
				getActivity().finish();
			} else {
				if (testHistory != null) {
					AppUtils.getInstance(context).shareResult(testHistory, context, inflater, false);
				}
			}
			break;

		case R.id.cross_button:
			// Hides the user/server location panel; nothing in this class shows it again.
			userServerLocationLayout.setVisibility(View.GONE);
			break;

		default:
			break;
		}

	}

	/**
	 * Each shared map is emptied only if it exists. The maps are emptied in place rather than
	 * replaced, so every holder of these maps, including this fragment's `uploadResults` and
	 * `downloadResults`, sees them empty.
	 */
	public void clearResults() {
		if (HomeActivity.downloadSpeedMap != null) {
			HomeActivity.downloadSpeedMap.clear();
		}
		if (HomeActivity.uploadSpeedMap != null) {
			HomeActivity.uploadSpeedMap.clear();
		}
	}

	/**
	 * Assumes bars numbered 1 to 16 exist as `ViewIds` fields for both directions. A missing field
	 * is printed and skips that whole pair, download and upload alike.
	 */
	private void resetProgressBars() {
		for (int i = 1; i <= 16; i++) {
			try {
				downloadProgressBar = (ProgressBar) resultView
						.findViewById((Integer) ViewIds.class
								.getField("download_progress_bar" + i)
								.get(null));
				uploadProgressBar = (ProgressBar) resultView
						.findViewById((Integer) ViewIds.class.getField(
								"upload_progress_bar" + i).get(null));
				downloadProgressBar.setProgress(0);
				uploadProgressBar.setProgress(0);
			} catch (IllegalAccessException | IllegalArgumentException
					| NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Stars 1 to N are selected and the rest cleared. For example, 3 selects stars 1–3 and clears
	 * 4–5, while any value outside 1–5 leaves every star as it was.
	 */
	private void updateStarRating(Integer starRating) {
		if (starRating == 1) {
			ratingStarButton1.setSelected(true);
			ratingStarButton2.setSelected(false);
			ratingStarButton3.setSelected(false);
			ratingStarButton4.setSelected(false);
			ratingStarButton5.setSelected(false);

		} else if (starRating == 2) {
			ratingStarButton1.setSelected(true);
			ratingStarButton2.setSelected(true);
			ratingStarButton3.setSelected(false);
			ratingStarButton4.setSelected(false);
			ratingStarButton5.setSelected(false);

		} else if (starRating == 3) {
			ratingStarButton1.setSelected(true);
			ratingStarButton2.setSelected(true);
			ratingStarButton3.setSelected(true);
			ratingStarButton4.setSelected(false);
			ratingStarButton5.setSelected(false);

		} else if (starRating == 4) {
			ratingStarButton1.setSelected(true);
			ratingStarButton2.setSelected(true);
			ratingStarButton3.setSelected(true);
			ratingStarButton4.setSelected(true);
			ratingStarButton5.setSelected(false);

		} else if (starRating == 5) {
			ratingStarButton1.setSelected(true);
			ratingStarButton2.setSelected(true);
			ratingStarButton3.setSelected(true);
			ratingStarButton4.setSelected(true);
			ratingStarButton5.setSelected(true);

		}
	}

	/**
	 * Both `isFromSiteForge11` branches do the same work: stamp tile coordinates and a result time
	 * on the record, broadcast it as JSON, clear the test state and finish. Without either flag,
	 * the history screen is opened instead.
	 */
	private void openHistory() {
		if (HomeActivity.isFromSiteForge11B) {
			try {
				Map<String, Integer> pointsMap = ((HomeActivity) context).pointsMap;
				// Tile X and Y come from the first two elements that `getTilePoints` returns. A
				// result that is null or shorter than two leaves the record's tile values
				// untouched.
				if (pointsMap != null && pointsMap.size() > 0) {
					Integer[] tilePoints = AppUtils.getInstance(context)
							.getTilePoints(pointsMap);
					if (tilePoints != null && tilePoints.length > 1) {
						testHistory.setTileX(tilePoints[0]);
						testHistory.setTileY(tilePoints[1]);
					}
				} else {
					// An empty or missing points map sets both tiles to -9, and so does any
					// exception in the block above.
					testHistory.setTileX(-9);
					testHistory.setTileY(-9);
				}
			} catch (Exception e) {
				testHistory.setTileX(-9);
				testHistory.setTileY(-9);
			}
			// The result time is stamped in epoch milliseconds just before the whole record is
			// serialized with Gson, so it is included in the JSON.
			testHistory.setResultTime(new Date().getTime());
			broadcastResult(new Gson().toJson(testHistory));
			TestFragment.testState = null;
			getActivity().finish();
		} else if (HomeActivity.isFromSiteForge11A) {
			try {
				Map<String, Integer> pointsMap = ((HomeActivity) context).pointsMap;
				if (pointsMap != null && pointsMap.size() > 0) {
					Integer[] tilePoints = AppUtils.getInstance(context)
							.getTilePoints(pointsMap);
					if (tilePoints != null && tilePoints.length > 1) {
						testHistory.setTileX(tilePoints[0]);
						testHistory.setTileY(tilePoints[1]);
					}
				} else {
					testHistory.setTileX(-9);
					testHistory.setTileY(-9);
				}
			} catch (Exception e) {
				testHistory.setTileX(-9);
				testHistory.setTileY(-9);
			}
			testHistory.setResultTime(new Date().getTime());
			broadcastResult(new Gson().toJson(testHistory));
			TestFragment.testState = null;
			getActivity().finish();
		} else {
			// This is the only branch that keeps the activity running.
			startActivity(new Intent(context, HistoryActivity.class));
		}
	}

	private void broadcastResult(String testHistoryJson) {
		// The receiver reads the JSON from the `result_from_netvelocity` extra of an intent
		// carrying this fixed action string.
		Intent intent = new Intent();
		intent.putExtra("result_from_netvelocity", testHistoryJson);

		// `sendBroadcast` with a permission argument delivers only to receivers that hold that
		// permission.
		intent.setAction("com.welvador.netvelocity.activity.SpeedTestMainActivity");
		// Only apps signed like this one hold the permission, so no other app reads the result.
		context.sendBroadcast(intent, "com.welvador.netvelocitylite.permission.RECEIVE_RESULT");
	}

}
