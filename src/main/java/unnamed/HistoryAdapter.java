/*
 * Binds each TestHistory entry to a card row of a history list. getView reuses or inflates the row
 * and sets padding, margins and background. It picks them from the row's place among all cards
 * (single, first, middle or last) and from HomeActivity's header-size flags. It then fills the
 * metric, location, server and comment views from the item, and most metrics that are null, NaN or
 * zero show "-". The sync button on each row passes the item at that position to
 * AppUtils.syncTestHistory, along with the adapter's inflater.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvador.netvelocitylite.R;
import com.welvador.netvelocitylite.activity.HomeActivity;
import com.welvador.netvelocitylite.beans.TestHistory;

import java.util.List;

public class HistoryAdapter extends ArrayAdapter<TestHistory> {
    private static final String logTag = HistoryAdapter.class.getSimpleName();
    /**
     * Fetched once in the constructor. It is reused for every row inflation and passed on to the
     * sync call.
     */
    LayoutInflater inflater;
    final Context context;
    /**
     * The same list that is handed to the ArrayAdapter superclass, so the superclass's count and
     * getView index the same data by position.
     */
    final List<TestHistory> items;

    /**
     * The row layout id goes to the superclass constructor, but getView inflates that layout
     * itself rather than relying on the superclass.
     */
    public HistoryAdapter(Context context, List<TestHistory> items) {
        super(context, R.layout.layout_history_item, items);
        Log.d(logTag, "HistoryAdapter()");
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled and only a null convertView is inflated. Any view state set below must
        // therefore be set on every call, or it carries over from the row's previous item. With a
        // null parent, the root's XML layout_ parameters are not applied.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.layout_history_item, null);

        // Loaded from the assets on each call. It is used for the address, comment and time text.
        Typeface tfArial = Typeface.createFromAsset(context.getAssets(), "fonts/arial_narrow.ttf");

        TestHistory item = items.get(position);
        // Together with position, the list size picks one of four card shapes: single, first,
        // middle or last.
        int cardCount = items.size();

        LinearLayout layoutTopBar = (LinearLayout) convertView.findViewById(R.id.layout_top_bar);
        LinearLayout layoutThroughPut = (LinearLayout) convertView.findViewById(R.id.layout_throughput);
        LinearLayout layoutCustomAddress = (LinearLayout) convertView.findViewById(R.id.layout_custom_address);
        LinearLayout layoutAddress = (LinearLayout) convertView.findViewById(R.id.layout_address);

        LinearLayout.LayoutParams params;
        // FILL_PARENT is the older name for MATCH_PARENT. This params object is attached to the
        // top bar only in the single-card and first-card branches.
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View statusLine = convertView.findViewById(R.id.view_status_line);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // Values from dpToPx are scaled for the screen. The bare numbers below, such as 10, 15, 25
        // and 40, go to setPadding and setMargins as raw pixels.
        int paddingInc = AppUtils.dpToPx(5, context);
        int paddingIncContainer = AppUtils.dpToPx(10, context);

        params.setMargins(0, paddingInc, 0, 0);

        int paddingIncData = AppUtils.dpToPx(10, context);

        // A list of one item gives cardCount 1, so this branch uses the single background and none
        // of the position branches run.
        if (cardCount == 1) {
            layoutThroughPut.setPadding(paddingInc, paddingIncContainer * 2, paddingInc, 0);
            params.setMargins(0, paddingInc, 0, 10);
            layoutTopBar.setPadding(paddingIncData, 15, paddingIncData, 10);
            layoutTopBar.setLayoutParams(params);
            convertView.setBackgroundResource(R.drawable.history_background_single);
        } else {
            // With two or more cards, the branches below exclude each other by position. For three
            // items, position 0 takes this branch, 1 the middle branch and 2 the last one. With
            // two items there is no middle card.
            if (position == 0) {
                // Either tall-header flag adds 8 px to the throughput top padding and raises the
                // top bar's top padding from 10 to 25 px.
                if (HomeActivity.isTallHeaderPrimary || HomeActivity.isTallHeaderSecondary) {
                    layoutThroughPut.setPadding(paddingInc, paddingIncContainer * 2 + 8, paddingInc, 0);
                    layoutTopBar.setPadding(paddingIncData, 25, paddingIncData, 10);
                } else {
                    layoutThroughPut.setPadding(paddingInc, paddingIncContainer * 2, paddingInc, 0);
                    layoutTopBar.setPadding(paddingIncData, 10, paddingIncData, 10);
                }

                params.setMargins(0, paddingInc, 0, 10);
                layoutTopBar.setLayoutParams(params);
                convertView.setBackgroundResource(R.drawable.history_background_top);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                params1.setMargins(0, 0, 0, AppUtils.dpToPx(3, context));
                layoutAddress.setLayoutParams(params1);

                LinearLayout.LayoutParams paramsForCustomComment = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // The -9 dp top margin pulls the comment block up toward the address block. The 36
                // dp bottom margin leaves room below it; the last card uses 24 dp instead.
                paramsForCustomComment.setMargins(0, AppUtils.dpToPx(-9, context), 0, AppUtils.dpToPx(36, context));
                layoutCustomAddress.setLayoutParams(paramsForCustomComment);
            }

            // Cards that are neither first nor last have no background, so a recycled row's is cleared.
            if (position != 0 && (position != cardCount - 1)) {
                convertView.setBackgroundResource(0);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                LinearLayout.LayoutParams paramsTopBar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Header sizes are checked in order: either tall flag first, then medium, then the
                // default. The tall case builds its top padding from paddingInc rather than from
                // paddingIncContainer.
                if (HomeActivity.isTallHeaderPrimary || HomeActivity.isTallHeaderSecondary) {
                    layoutThroughPut.setPadding(paddingInc, paddingInc * 2 + 12, paddingInc, 0);
                    paramsTopBar.setMargins(0, 40, 0, 0);
                } else {
                    if (HomeActivity.isMediumHeader) {
                        layoutThroughPut.setPadding(paddingInc, paddingIncContainer * 2 + 8, paddingInc, 0);
                        paramsTopBar.setMargins(0, 20, 0, 0);
                    } else {
                        layoutThroughPut.setPadding(paddingInc, paddingIncContainer * 2, paddingInc, 0);
                        paramsTopBar.setMargins(0, 15, 0, 0);
                    }
                }
                layoutTopBar.setLayoutParams(paramsTopBar);

                params1.setMargins(0, 0, 0, AppUtils.dpToPx(3, context));
                layoutAddress.setLayoutParams(params1);

                LinearLayout.LayoutParams paramsForCustomComment = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                paramsForCustomComment.setMargins(0, AppUtils.dpToPx(-9, context), 0, AppUtils.dpToPx(36, context));
                layoutCustomAddress.setLayoutParams(paramsForCustomComment);
            }

            // The last card gets the bottom background. Its top bar margin is 40 px for tall
            // headers and 20 px otherwise, so the medium and default cases differ only in
            // throughput padding.
            if (position == cardCount - 1) {
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (HomeActivity.isTallHeaderPrimary || HomeActivity.isTallHeaderSecondary) {
                    layoutThroughPut.setPadding(paddingInc, paddingInc * 2 + 12, paddingInc, 0);
                    params1.setMargins(0, 40, 0, 0);
                } else {
                    if (HomeActivity.isMediumHeader) {
                        layoutThroughPut.setPadding(paddingInc, paddingIncContainer * 2 + 8, paddingInc, 0);
                        params1.setMargins(0, 20, 0, 0);
                    } else {
                        layoutThroughPut.setPadding(paddingInc, paddingIncContainer * 2, paddingInc, 0);
                        params1.setMargins(0, 20, 0, 0);
                    }
                }
                layoutTopBar.setLayoutParams(params1);
                convertView.setBackgroundResource(R.drawable.history_background_bottom);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params2.setMargins(0, 0, 0, AppUtils.dpToPx(3, context));
                LinearLayout.LayoutParams paramsForCustomComment = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                paramsForCustomComment.setMargins(0, AppUtils.dpToPx(-9, context), 0, AppUtils.dpToPx(24, context));
                layoutAddress.setLayoutParams(params2);
                layoutCustomAddress.setLayoutParams(paramsForCustomComment);
            }
        }

        TextView tvTestType = (TextView) convertView.findViewById(R.id.tv_network_type);
        TextView tvServiceProvider = (TextView) convertView.findViewById(R.id.tv_service_provider);
        TextView tvDeviceName = (TextView) convertView.findViewById(R.id.tv_device_name);
        TextView tvAvgUpload = (TextView) convertView.findViewById(R.id.tv_avg_upload);
        TextView tvAvgUploadUnit = (TextView) convertView.findViewById(R.id.tv_avg_upload_unit);
        TextView tvAvgDownload = (TextView) convertView.findViewById(R.id.tv_avg_download);
        TextView tvAvgDownloadUnit = (TextView) convertView.findViewById(R.id.tv_avg_download_unit);
        TextView tvJitter = (TextView) convertView.findViewById(R.id.tv_jitter);
        TextView tvMinLatency = (TextView) convertView.findViewById(R.id.tv_history_min_latency);
        TextView tvMaxLatency = (TextView) convertView.findViewById(R.id.tv_history_max_latency);
        TextView tvAvgLatency = (TextView) convertView.findViewById(R.id.tv_latency);
        TextView tvPktLoss = (TextView) convertView.findViewById(R.id.tv_packet_loss);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        TextView tvTimeAgo = (TextView) convertView.findViewById(R.id.tv_time_ago);
        TextView tvBrowseTimeGoogle = (TextView) convertView.findViewById(R.id.tv_browse_time_google);
        TextView tvBrowseTimeFacebook = (TextView) convertView.findViewById(R.id.tv_browse_time_facebook);
        TextView tvBrowseTimeYoutube = (TextView) convertView.findViewById(R.id.tv_browse_time_youtube);
        ImageButton syncBtn = (ImageButton) convertView.findViewById(R.id.btn_sync);
        ImageView imgUpload = (ImageView) convertView.findViewById(R.id.img_upload);
        ImageView imgDownload = (ImageView) convertView.findViewById(R.id.img_download);
        TextView tvAddressResult = (TextView) convertView.findViewById(R.id.tv_history_address);
        TextView tvAddressLat = (TextView) convertView.findViewById(R.id.tv_history_lat);
        TextView tvAddressLon = (TextView) convertView.findViewById(R.id.tv_history_lon);
        TextView tvServerAddress = (TextView) convertView.findViewById(R.id.tv_history_server);
        TextView tvCustomAddress = (TextView) convertView.findViewById(R.id.tv_history_custom_address);
        LinearLayout rl1 = (LinearLayout) convertView.findViewById(R.id.layout_download_times_full_test);
        LinearLayout rl2 = (LinearLayout) convertView.findViewById(R.id.layout_download_times_quick_test);
        FrameLayout fl1 = (FrameLayout) convertView.findViewById(R.id.frame_layout_jitter_history);
        FrameLayout fl2 = (FrameLayout) convertView.findViewById(R.id.frame_layout_packet_loss_history);
        TextView tvJitterText = (TextView) convertView.findViewById(R.id.tv_jitter_header);
        TextView textPktLose = (TextView) convertView.findViewById(R.id.tv_packet_loss_header);

        if (item != null) {
            // A "Speed Test" type, matched in any case, shows the quick layout and hides the
            // jitter and packet-loss frames. INVISIBLE rather than GONE keeps their space, so the
            // rest of the card does not shift.
            if (item.getActiveTestType() != null && item.getActiveTestType().equalsIgnoreCase("Speed Test")) {
                rl1.setVisibility(View.INVISIBLE);
                rl2.setVisibility(View.VISIBLE);
                fl1.setVisibility(View.INVISIBLE);
                fl2.setVisibility(View.INVISIBLE);
                // Headers are dimmed for speed tests and reset in the other branch, so a recycled
                // row gets the right color either way.
                tvJitterText.setTextColor(Color.parseColor("#595A5C"));
                textPktLose.setTextColor(Color.parseColor("#595A5C"));
            } else {
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.INVISIBLE);
                fl1.setVisibility(View.VISIBLE);
                fl2.setVisibility(View.VISIBLE);
                tvJitterText.setTextColor(Color.parseColor("#8A8CA2"));
                textPktLose.setTextColor(Color.parseColor("#8A8CA2"));
            }


            if (item.getType() != null) {
                tvTestType.setText(item.getType());
            }
            if (item.getClientOperatorName() != null) {
                // The length is checked on the trimmed name. The shown text is the first 10
                // characters of the trimmed name plus "...". For example, a 14-character name
                // shows as 13 characters.
                if (item.getClientOperatorName().trim().length() > 10) {
                    tvServiceProvider.setText(item.getClientOperatorName().trim().substring(0, 10) + "...");
                } else {
                    tvServiceProvider.setText(item.getClientOperatorName());
                }
            }
            // Make and model only gate this call. The displayed name comes from
            // TelephonyHelper for the current device, not from the item.
            if (item.getModel() != null && item.getMake() != null) {
                TelephonyHelper operatorInfoProvider = TelephonyHelper.getInstance(context);
                String deviceName = operatorInfoProvider.getDeviceModel();
                tvDeviceName.setText(deviceName);
            }
            // Null, NaN and zero all count as no value. In that case the text view shows "-", also
            // when the row is recycled from another item.
            if (item.getAvgUlRate() != null && !item.getAvgUlRate().isNaN() && item.getAvgUlRate() != 0) {
                // Written with two decimals in the default locale, so 12.346 becomes "12.35".
                // updateRateViews then gets the same value with the unit and icon views; the last
                // argument is false for upload and true for download.
                tvAvgUpload.setText(String.format("%.2f", item.getAvgUlRate()));
                AppUtils.updateRateViews(item.getType(), tvAvgUpload, tvAvgUploadUnit, item.getAvgUlRate(), imgUpload, false);
            } else {
                tvAvgUpload.setText("-");
            }
            // Browse times, jitter and packet loss are written only for rows that are not speed
            // tests. For speed-test rows these text views keep what the recycled row held.
            if (item.getActiveTestType() == null || !item.getActiveTestType().equalsIgnoreCase("Speed Test")) {
                // Each browse time follows the same null, NaN and zero rule and is formatted by
                // AppUtils.formatBrowseTime.
                if (item.getUrl1BrowseTime() != null && !item.getUrl1BrowseTime().isNaN() && item.getUrl1BrowseTime() != 0) {
                    tvBrowseTimeGoogle.setText(AppUtils.formatBrowseTime(item.getUrl1BrowseTime()));
                } else {
                    tvBrowseTimeGoogle.setText("-");
                }
                if (item.getUrl2BrowseTime() != null && !item.getUrl2BrowseTime().isNaN() && item.getUrl2BrowseTime() != 0) {
                    tvBrowseTimeFacebook.setText(AppUtils.formatBrowseTime(item.getUrl2BrowseTime()));
                } else {
                    tvBrowseTimeFacebook.setText("-");
                }
                if (item.getUrl3BrowseTime() != null && !item.getUrl3BrowseTime().isNaN() && item.getUrl3BrowseTime() != 0) {
                    tvBrowseTimeYoutube.setText(AppUtils.formatBrowseTime(item.getUrl3BrowseTime()));
                } else {
                    tvBrowseTimeYoutube.setText("-");
                }
                // Jitter needs its own value to be valid and not -1, and also needs a non-null,
                // non-zero min latency. It is rounded to a whole number, so 12.6 shows as "13".
                if(item.getJitter() != null && !item.getJitter().isNaN() && item.getMinLatency() != null && item.getMinLatency() != 0 && !item.getMinLatency().isNaN() && item.getJitter() != -1){
                    tvJitter.setText(String.format("%.0f", item.getJitter()));
                } else {
                    tvJitter.setText("-");
                }
                // Packet loss follows the same rule as jitter but keeps two decimals, so 0.456
                // shows as "0.46".
                if(item.getPcktLoss() != null && !item.getPcktLoss().isNaN() && item.getMinLatency() != null && item.getMinLatency() != 0 && !item.getMinLatency().isNaN() && item.getPcktLoss() != -1){
                    tvPktLoss.setText(String.format("%.2f", item.getPcktLoss()));
                } else {
                    tvPktLoss.setText("-");
                }
            }
            if (item.getAvgDlRate() != null && !item.getAvgDlRate().isNaN() && item.getAvgDlRate() != 0) {
                tvAvgDownload.setText(String.format("%.2f", item.getAvgDlRate()));
                AppUtils.updateRateViews(item.getType(), tvAvgDownload, tvAvgDownloadUnit, item.getAvgDlRate(), imgDownload, true);
            } else {
                tvAvgDownload.setText("-");
            }
            // Latencies are rounded to whole numbers with "%.0f".
            if (item.getMinLatency() != null && !item.getMinLatency().isNaN() && item.getMinLatency() != 0) {
                tvMinLatency.setText(String.format("%.0f", item.getMinLatency()));
            } else {
                tvMinLatency.setText("-");
            }
            if (item.getMaxLatency() != null && !item.getMaxLatency().isNaN() && item.getMaxLatency() != 0) {
                tvMaxLatency.setText(String.format("%.0f", item.getMaxLatency()));
            } else {
                tvMaxLatency.setText("-");
            }
            if (item.getAvgLatency() != null && !item.getAvgLatency().isNaN() && item.getAvgLatency() != 0) {
                tvAvgLatency.setText(String.format("%.0f", item.getAvgLatency()));
            } else {
                tvAvgLatency.setText("-");
            }
            if (item.getMinLatency() != null && !item.getMinLatency().isNaN() && item.getMinLatency() != 0) {
                tvAvgLatency.setText(String.format("%.0f", item.getMinLatency()));
            }

            Log.d(logTag, "address:" + item.getAddress());
            // GONE takes the address block out of the layout, so a missing or empty address uses
            // no space.
            if (item.getAddress() == null || item.getAddress().isEmpty()) {
                layoutAddress.setVisibility(View.GONE);
            } else {
                layoutAddress.setVisibility(View.VISIBLE);
                tvAddressResult.setTypeface(tfArial);
                tvAddressResult.setText(item.getAddress());
            }

            Log.d(logTag, "lat : " + item.getLatitude());
            Log.d(logTag, "lon : " + item.getLongitude());
            // Both coordinates are needed; if either one is null, both lines are hidden. Six
            // decimals are kept, so 19.1117843 shows as "Lat : 19.111784".
            if (item.getLatitude() == null || item.getLongitude() == null) {
                tvAddressLat.setVisibility(View.GONE);
                tvAddressLon.setVisibility(View.GONE);
            } else {
                tvAddressLat.setVisibility(View.VISIBLE);
                tvAddressLon.setVisibility(View.VISIBLE);
                tvAddressLat.setText("Lat : " + String.format("%.6f", item.getLatitude()));
                tvAddressLon.setText("Lon : " + String.format("%.6f", item.getLongitude()));
            }

            Log.d(logTag, "server address : " + item.getNearestServerCity());
            // Written only when the city is known, with the fixed prefix joined to it by a comma.
            if (item.getNearestServerCity() != null) {
                tvServerAddress.setText("Example Network Services, " + item.getNearestServerCity());
            }

            Log.d(logTag, "user comment:" + item.getUserComment());
            // A null or empty comment hides the first two children of the comment view's parent.
            // Otherwise child 0 and the comment view itself are shown again, so a recycled row
            // that was hidden before comes back.
            if (item.getUserComment() == null || item.getUserComment().isEmpty()) {
                hideSiblingViews(tvCustomAddress);
            } else {
                ((LinearLayout) tvCustomAddress.getParent()).getChildAt(0).setVisibility(View.VISIBLE);
                tvCustomAddress.setVisibility(View.VISIBLE);
                tvCustomAddress.setTypeface(tfArial);
                tvCustomAddress.setText(item.getUserComment());
            }
        }

        // Used only after the null check. formatDateTime gives the absolute time and getTimeAgo
        // gives the relative text.
        Long currentTime = item.getStartedOn();
        if (currentTime != null) {
            tvTime.setText((AppUtils.formatDateTime(item.getStartedOn())) + "");
            tvTime.setTypeface(tfArial);
            tvTimeAgo.setText(AppUtils.getTimeAgo(item.getStartedOn()));
        }

        // Each bind replaces the old listener. The position is captured, and items.get(position)
        // runs at click time, so the item synced is whichever one is at that position when the
        // button is pressed.
        syncBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.getInstance(context).syncTestHistory(items.get(position), context, inflater, true);
            }
        });

        return convertView;
    }

    // hides the first two children of the view's parent layout
    private void hideSiblingViews(TextView tv) {
        LinearLayout parent = (LinearLayout) tv.getParent();
        parent.getChildAt(0).setVisibility(View.GONE);
        parent.getChildAt(1).setVisibility(View.GONE);
    }
}
