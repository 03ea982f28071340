/*
 * Holds 511 named int constants and nothing else: no methods and no mutable state, so other code
 * reads them by name, for example ViewIds.btn_ok. Each is a compile-time constant, so it can serve
 * as a switch case label, and two equal values in one switch would not compile. The values all
 * fall between 2131427328 and 2131427838. Names that belong together, such as a signal's layout,
 * background and text entries, usually get neighbouring numbers, and the comments below trace
 * those groups.
 */
package unnamed;

/**
 * Final with only static members, so the class is used as a namespace and never subclassed.
 * Because the fields are constant variables, the compiler copies each number into the classes that
 * read it, and a changed value reaches a caller only once that caller is recompiled. Declarations
 * are sorted by name in character order, not by value. That puts upper-case CustomGauge01 first
 * and download_progress_bar10 ahead of download_progress_bar2.
 */
public final class ViewIds {

	/**
	 * At 2131427743 this value sits between img_rating_start_1 (2131427742) and layout_ul_bg
	 * (2131427744), far from the other gauge names, gauge_right (2131427732) and
	 * share_CustomGauge_left (2131427813).
	 */
	public static final int CustomGauge01 = 2131427743;
	/**
	 * Together with menu_help (2131427838) this holds one of the two highest values in the class,
	 * and the two are consecutive.
	 */
	public static final int action_settings = 2131427837;
	/**
	 * adjust_height and adjust_width are consecutive (2131427338, 2131427339) and open a low run
	 * that continues with none 2131427340, hybrid 2131427341, satellite 2131427342 and terrain
	 * 2131427343.
	 */
	public static final int adjust_height = 2131427338;
	public static final int adjust_width = 2131427339;
	public static final int all_test = 2131427449;
	/**
	 * auto (2131427347), dark (2131427348) and light (2131427349) follow icon_only 2131427344,
	 * standard 2131427345 and wide 2131427346, so these six values form one unbroken run of
	 * 2131427344 to 2131427349.
	 */
	public static final int auto = 2131427347;
	public static final int automatic = 2131427526;
	/**
	 * Each bg_signal_ value is one above its layout_signal_ partner and one below its tv_signal_
	 * partner. For wifi RSSI these are layout 2131427625, bg 2131427626 and tv 2131427627, so each
	 * signal kind uses three consecutive numbers.
	 */
	public static final int bg_signal_2g_rxlevel = 2131427639;
	public static final int bg_signal_2g_rxquality = 2131427642;
	public static final int bg_signal_3g_ecno = 2131427649;
	public static final int bg_signal_3g_rscp = 2131427646;
	public static final int bg_signal_lte_rsrp = 2131427653;
	public static final int bg_signal_lte_rsrq = 2131427656;
	public static final int bg_signal_lte_rssi = 2131427662;
	public static final int bg_signal_lte_sinr = 2131427659;
	public static final int bg_signal_wifi_band = 2131427632;
	public static final int bg_signal_wifi_linkspeed = 2131427635;
	public static final int bg_signal_wifi_rssi = 2131427626;
	public static final int bg_signal_wifi_snr = 2131427629;
	public static final int blocking_modes = 2131427525;
	public static final int browse_test = 2131427481;
	/**
	 * The numeric order differs from the name order here: bt_distance_val is 2131427705,
	 * bt_capture_valid 2131427706 and bt_data_val 2131427707. Code that walks these by value meets
	 * distance first.
	 */
	public static final int bt_capture_valid = 2131427706;
	public static final int bt_data_val = 2131427707;
	public static final int bt_distance_val = 2131427705;
	public static final int btn_about_help = 2131427549;
	public static final int btn_advanced_mode = 2131427516;
	public static final int btn_advanced_mode_setting = 2131427785;
	public static final int btn_advanced_setting = 2131427784;
	public static final int btn_audio_alert = 2131427520;
	/**
	 * btn_band_cancel (2131427374) and btn_band_ok (2131427375) directly follow radio_auto
	 * (2131427373), closing the run that starts at radio_group_selection (2131427369).
	 */
	public static final int btn_band_cancel = 2131427374;
	public static final int btn_band_locking = 2131427522;
	public static final int btn_band_ok = 2131427375;
	public static final int btn_call_feedback = 2131427518;
	public static final int btn_campaign_manager = 2131427512;
	public static final int btn_cancel = 2131427387;
	public static final int btn_coverage = 2131427505;
	public static final int btn_facebook = 2131427394;
	public static final int btn_faq = 2131427550;
	public static final int btn_history = 2131427490;
	/**
	 * btn_ok is 2131427388, one above btn_cancel (2131427387), and the pair follows et_ip
	 * 2131427385 and et_port 2131427386. That gives four consecutive values.
	 */
	public static final int btn_ok = 2131427388;
	public static final int btn_passive_monitoring = 2131427530;
	public static final int btn_restart = 2131427774;
	public static final int btn_settings = 2131427489;
	public static final int btn_share = 2131427775;
	public static final int btn_start_test = 2131427499;
	public static final int btn_suggetion = 2131427551;
	public static final int btn_sync = 2131427569;
	public static final int btn_workorders = 2131427508;
	public static final int cancel = 2131427381;
	public static final int cancel_monitor = 2131427397;
	public static final int cancelbtn = 2131427720;
	/**
	 * Each cbOption value is one above the layout_passive_line with the same digit: line1
	 * 2131427543 and cbOption1 2131427544, then 2131427545 and 2131427546, then 2131427547 and
	 * 2131427548. The stride from one option to the next is therefore 2.
	 */
	public static final int cbOption1 = 2131427544;
	public static final int cbOption2 = 2131427546;
	public static final int cbOption3 = 2131427548;
	public static final int cb_data_collection = 2131427534;
	public static final int chart_layout = 2131427402;
	/**
	 * The numbered check boxes are not consecutive. checkBox1 is 2131427392, textView1 2131427393
	 * and btn_facebook 2131427394 come next, then checkBox2 2131427395 and checkBox3 2131427396,
	 * so checkBox1 plus 1 does not give checkBox2.
	 */
	public static final int checkBox1 = 2131427392;
	public static final int checkBox2 = 2131427395;
	public static final int checkBox3 = 2131427396;
	public static final int cross_button = 2131427770;
	public static final int dark = 2131427348;
	public static final int dl_heading = 2131427458;
	public static final int down = 2131427336;
	public static final int download_bar_axis = 2131427422;
	/**
	 * download_progress_bar1 is 2131427405, but bar2 is 2131427407 because
	 * view_download_progress_bar1 takes 2131427406. From bar2 (2131427407) to bar16 (2131427421)
	 * the numbers run without gaps. Computing bar n as bar1 + n - 1 is therefore off by one for
	 * every n from 2 to 16, while bar2 + n - 2 holds across that range.
	 */
	public static final int download_progress_bar1 = 2131427405;
	public static final int download_progress_bar10 = 2131427415;
	public static final int download_progress_bar11 = 2131427416;
	public static final int download_progress_bar12 = 2131427417;
	public static final int download_progress_bar13 = 2131427418;
	public static final int download_progress_bar14 = 2131427419;
	public static final int download_progress_bar15 = 2131427420;
	public static final int download_progress_bar16 = 2131427421;
	public static final int download_progress_bar2 = 2131427407;
	public static final int download_progress_bar3 = 2131427408;
	public static final int download_progress_bar4 = 2131427409;
	public static final int download_progress_bar5 = 2131427410;
	public static final int download_progress_bar6 = 2131427411;
	public static final int download_progress_bar7 = 2131427412;
	public static final int download_progress_bar8 = 2131427413;
	public static final int download_progress_bar9 = 2131427414;
	/**
	 * Result unit values step by 6: latancy_unit 2131427454, download_unit 2131427460, upload_unit
	 * 2131427466, jitter_unit 2131427472, pktloss_unit 2131427478.
	 */
	public static final int download_unit = 2131427460;
	public static final int ed_passive_distance = 2131427538;
	public static final int ed_passive_time_interval = 2131427536;
	/**
	 * The three band values run 2131427527 for twenty_three_hundred_mhz, 2131427528 for
	 * eighteen_hundred_mhz and 2131427529 for eight_hundred_mhz. Numeric order follows the names'
	 * descending frequency, which is the same order as radio_2300, radio_1800 and radio_850.
	 */
	public static final int eight_hundred_mhz = 2131427529;
	public static final int eighteen_hundred_mhz = 2131427528;
	public static final int et_ip = 2131427385;
	public static final int et_port = 2131427386;
	/**
	 * 2131427328 is the lowest value in the class. fab_label (2131427329), np__decrement
	 * (2131427330) and np__increment (2131427331) follow it directly.
	 */
	public static final int fab_expand_menu_button = 2131427328;
	public static final int fab_label = 2131427329;
	public static final int facebook_img = 2131427484;
	public static final int fragment_container = 2131427680;
	/**
	 * The history block interleaves its entries: tv_jitter_header 2131427572,
	 * frame_layout_jitter_history 2131427573, tv_jitter 2131427574, tv_latency 2131427575,
	 * tv_packet_loss_header 2131427576, frame_layout_packet_loss_history 2131427577,
	 * tv_packet_loss 2131427578.
	 */
	public static final int frame_layout_jitter_history = 2131427573;
	public static final int frame_layout_packet_loss_history = 2131427577;
	public static final int gauge_right = 2131427732;
	public static final int google_img = 2131427482;
	public static final int history = 2131427552;
	public static final int history_item = 2131427557;
	public static final int hrz_scroll = 2131427450;
	public static final int hybrid = 2131427341;
	public static final int icon_only = 2131427344;
	public static final int img_advance_mode = 2131427517;
	public static final int img_advance_mode_setting = 2131427786;
	public static final int img_alert_error_cancel = 2131427383;
	public static final int img_android_icon = 2131427423;
	public static final int img_app_logo = 2131427356;
	public static final int img_audio_alert = 2131427521;
	public static final int img_blocking_mode = 2131427523;
	public static final int img_call_feedback = 2131427519;
	public static final int img_cube_icon1 = 2131427403;
	public static final int img_cube_icon2 = 2131427442;
	public static final int img_data_bg_result = 2131427750;
	public static final int img_direction_advance_mode_off = 2131427679;
	public static final int img_direction_advance_mode_on = 2131427664;
	public static final int img_download = 2131427563;
	public static final int img_download_back = 2131427462;
	public static final int img_edit_address = 2131427763;
	/**
	 * The *_back image values step by 6 like the units: latency 2131427456, download 2131427462,
	 * upload 2131427468, jitter 2131427474, packetloss 2131427480. Each one is two above the
	 * matching unit value.
	 */
	public static final int img_jitter_back = 2131427474;
	public static final int img_latency_back = 2131427456;
	public static final int img_netvelocity_icon = 2131427365;
	public static final int img_packetloss_back = 2131427480;
	public static final int img_passive_monitoring = 2131427531;
	public static final int img_pktloss_bg_result = 2131427754;
	/**
	 * The five rating values count down as the digit rises: start_1 is 2131427742 and start_5 is
	 * 2131427738. Index arithmetic over them must subtract, for example start_1 - (k - 1) for star
	 * k, so k = 3 gives 2131427740.
	 */
	public static final int img_rating_start_1 = 2131427742;
	public static final int img_rating_start_2 = 2131427741;
	public static final int img_rating_start_3 = 2131427740;
	public static final int img_rating_start_4 = 2131427739;
	public static final int img_rating_start_5 = 2131427738;
	public static final int img_sync_bg_result = 2131427753;
	public static final int img_sync_bg_result_old = 2131427779;
	public static final int img_upload = 2131427566;
	public static final int img_upload_back = 2131427468;
	public static final int imgview_ans_expand = 2131427595;
	public static final int iv_location_flag = 2131427503;
	public static final int jitter_unit = 2131427472;
	public static final int lat_heading = 2131427452;
	public static final int latancy_unit = 2131427454;
	public static final int latlong_or_ip_string = 2131427772;
	/**
	 * Each circles container value comes just before its signal triplets. layout_wifi_circles
	 * 2131427624 precedes 2131427625 to 2131427636, layout_2g_circles 2131427637 precedes
	 * 2131427638 to 2131427643, layout_3g_circles 2131427644 precedes 2131427645 to 2131427650,
	 * and layout_lte_circles 2131427651 precedes 2131427652 to 2131427663.
	 */
	public static final int layout_2g_circles = 2131427637;
	public static final int layout_3g_circles = 2131427644;
	public static final int layout_about_base = 2131427354;
	public static final int layout_accept_decline = 2131427683;
	public static final int layout_action_bar_about = 2131427353;
	public static final int layout_action_bar_faq = 2131427398;
	public static final int layout_action_bar_help = 2131427515;
	public static final int layout_action_bar_history = 2131427553;
	public static final int layout_action_bar_history_retention = 2131427696;
	public static final int layout_action_bar_main = 2131427598;
	public static final int layout_action_bar_privacy_policy = 2131427722;
	public static final int layout_action_bar_settings = 2131427780;
	public static final int layout_address = 2131427586;
	public static final int layout_advance_mode_off = 2131427665;
	public static final int layout_advance_mode_on = 2131427600;
	public static final int layout_band_locking = 2131427524;
	public static final int layout_base_buttons = 2131427773;
	public static final int layout_base_progress_bar = 2131427404;
	public static final int layout_current_result = 2131427723;
	public static final int layout_current_result_share = 2131427802;
	public static final int layout_custom_address = 2131427592;
	public static final int layout_default_location = 2131427377;
	public static final int layout_dl_bg = 2131427733;
	/**
	 * The quick-test value (2131427581) is one below the full-test value (2131427582), the reverse
	 * of their name order.
	 */
	public static final int layout_download_times_full_test = 2131427582;
	public static final int layout_download_times_quick_test = 2131427581;
	public static final int layout_edit_address = 2131427757;
	public static final int layout_edit_server_address = 2131427764;
	public static final int layout_gauge_center_left = 2131427734;
	public static final int layout_gauge_center_right = 2131427745;
	public static final int layout_help = 2131427789;
	public static final int layout_history_list = 2131427555;
	public static final int layout_history_retention = 2131427697;
	public static final int layout_home_page = 2131427597;
	public static final int layout_latency_test = 2131427749;
	public static final int layout_location = 2131427502;
	public static final int layout_lte_circles = 2131427651;
	public static final int layout_main_channel = 2131427668;
	public static final int layout_main_quality = 2131427673;
	public static final int layout_main_signal = 2131427670;
	public static final int layout_main_wifi_band = 2131427676;
	public static final int layout_more = 2131427366;
	public static final int layout_netvelocity_icon = 2131427364;
	public static final int layout_no_history = 2131427556;
	public static final int layout_nw_mobile = 2131427608;
	public static final int layout_nw_test_jitter = 2131427469;
	public static final int layout_nw_test_pkt_loss = 2131427475;
	public static final int layout_nw_wifi = 2131427601;
	public static final int layout_operator = 2131427590;
	public static final int layout_passive_line = 2131427787;
	public static final int layout_passive_line1 = 2131427543;
	public static final int layout_passive_line2 = 2131427545;
	public static final int layout_passive_line3 = 2131427547;
	public static final int layout_passive_options = 2131427532;
	public static final int layout_privacy_policy = 2131427357;
	public static final int layout_privacy_policy_content = 2131427358;
	public static final int layout_privacy_policy_page = 2131427682;
	public static final int layout_progress_bar = 2131427500;
	public static final int layout_progress_text = 2131427443;
	public static final int layout_quality = 2131427674;
	public static final int layout_signal = 2131427671;
	public static final int layout_signal_2g_rxlevel = 2131427638;
	public static final int layout_signal_2g_rxquality = 2131427641;
	public static final int layout_signal_3g_ecno = 2131427648;
	public static final int layout_signal_3g_rscp = 2131427645;
	public static final int layout_signal_lte_rsrp = 2131427652;
	public static final int layout_signal_lte_rsrq = 2131427655;
	public static final int layout_signal_lte_rssi = 2131427661;
	public static final int layout_signal_lte_sinr = 2131427658;
	public static final int layout_signal_wifi_band = 2131427631;
	public static final int layout_signal_wifi_linkspeed = 2131427634;
	public static final int layout_signal_wifi_rssi = 2131427625;
	public static final int layout_signal_wifi_snr = 2131427628;
	public static final int layout_throughput = 2131427562;
	public static final int layout_toggle_nw = 2131427687;
	public static final int layout_top_bar = 2131427400;
	public static final int layout_ul_bg = 2131427744;
	public static final int layout_user_server_location = 2131427767;
	public static final int layout_web_browse_base = 2131427755;
	public static final int layout_wifi_band = 2131427677;
	public static final int layout_wifi_circles = 2131427624;
	public static final int left = 2131427334;
	public static final int light = 2131427349;
	public static final int linearLayout1 = 2131427376;
	public static final int linearLayout2 = 2131427686;
	public static final int linear_advance_sub_options = 2131427535;
	public static final int linear_floating_menu = 2131427681;
	public static final int linear_passive_distance = 2131427537;
	public static final int linear_passive_upload_time = 2131427540;
	public static final int linear_rate_notification = 2131427703;
	public static final int linear_settings_data_collection = 2131427533;
	public static final int list_faq = 2131427399;
	public static final int list_view_history = 2131427791;
	public static final int ll_header_main = 2131427599;
	public static final int lnr_band_info = 2131427610;
	public static final int lnr_workorder_layout = 2131427511;
	public static final int logo_icon = 2131427361;
	public static final int map_fragment_server = 2131427766;
	public static final int map_server = 2131427758;
	public static final int map_server_text = 2131427759;
	public static final int menu_help = 2131427838;
	public static final int mini = 2131427332;
	public static final int none = 2131427340;
	public static final int normal = 2131427333;
	/**
	 * The three pickers repeat one pattern with a stride of 4: upper arrow, picker, down arrow,
	 * then a colon between pickers. np1_upper_arrow 2131427709, numberPicker 2131427710 and
	 * np1_down_arrow 2131427711 come first, then tv_colon1 2131427712, and picker 2 starts at
	 * 2131427713. So numberPicker3 is numberPicker + 8 = 2131427718.
	 */
	public static final int np1_down_arrow = 2131427711;
	public static final int np1_upper_arrow = 2131427709;
	public static final int np2_down_arrow = 2131427715;
	public static final int np2_upper_arrow = 2131427713;
	public static final int np3_down_arrow = 2131427719;
	public static final int np3_upper_arrow = 2131427717;
	public static final int np__decrement = 2131427330;
	public static final int np__increment = 2131427331;
	public static final int np__numberpicker_input = 2131427792;
	public static final int np_title = 2131427708;
	public static final int numberPicker = 2131427710;
	public static final int numberPicker2 = 2131427714;
	public static final int numberPicker3 = 2131427718;
	public static final int nw = 2131427602;
	public static final int parrent_linear_layout = 2131427488;
	public static final int pb_find_location = 2131427501;
	public static final int pktloss_unit = 2131427478;
	public static final int place_autocomplete_clear_button = 2131427795;
	public static final int place_autocomplete_powered_by_google = 2131427797;
	public static final int place_autocomplete_prediction_primary_text = 2131427799;
	public static final int place_autocomplete_prediction_secondary_text = 2131427800;
	public static final int place_autocomplete_progress = 2131427798;
	public static final int place_autocomplete_search_button = 2131427793;
	public static final int place_autocomplete_search_input = 2131427794;
	public static final int place_autocomplete_separator = 2131427796;
	/**
	 * The network toggle values descend as the generation number rises: radioWifi 2131427689,
	 * radio4g 2131427690, radio3g 2131427691, radio2g 2131427692. All of them follow
	 * radio_group_nw_toggle at 2131427688.
	 */
	public static final int radio2g = 2131427692;
	public static final int radio3g = 2131427691;
	public static final int radio4g = 2131427690;
	public static final int radioButton1 = 2131427390;
	public static final int radioButton2 = 2131427391;
	/**
	 * radioButton3, 6, 7 and 8 are consecutive (2131427699 to 2131427702) despite the gap in their
	 * digits, and follow radio_group_history_retention at 2131427698. radioButton1 and
	 * radioButton2 (2131427390, 2131427391) sit in another run, after radio_group_passive
	 * 2131427389.
	 */
	public static final int radioButton3 = 2131427699;
	public static final int radioButton6 = 2131427700;
	public static final int radioButton7 = 2131427701;
	public static final int radioButton8 = 2131427702;
	public static final int radioWifi = 2131427689;
	/**
	 * In this run the frequency names descend as the values rise: radio_2300 is 2131427370,
	 * radio_1800 2131427371, radio_850 2131427372 and radio_auto 2131427373. So radio_850 minus
	 * radio_2300 is 2.
	 */
	public static final int radio_1800 = 2131427371;
	public static final int radio_2300 = 2131427370;
	public static final int radio_850 = 2131427372;
	public static final int radio_auto = 2131427373;
	public static final int radio_btn_auto_detect = 2131427379;
	public static final int radio_btn_manually = 2131427380;
	public static final int radio_group_default_location = 2131427378;
	public static final int radio_group_history_retention = 2131427698;
	public static final int radio_group_nw_toggle = 2131427688;
	public static final int radio_group_passive = 2131427389;
	public static final int radio_group_selection = 2131427369;
	public static final int right = 2131427335;
	public static final int satellite = 2131427342;
	public static final int scroll_list = 2131427554;
	public static final int setbtn = 2131427721;
	/**
	 * The share_ values mostly repeat result names at a higher range.
	 * share_tv_result_download_unit is 2131427812, above share_tv_result_download_value at
	 * 2131427811, which matches the value-then-unit order of the non-share result fields.
	 */
	public static final int share_CustomGauge_left = 2131427813;
	public static final int share_caption = 2131427826;
	public static final int share_frame_layout_current_result = 2131427801;
	public static final int share_gauge_right = 2131427809;
	public static final int share_tv_address = 2131427825;
	public static final int share_tv_browse_time_facebook = 2131427823;
	public static final int share_tv_browse_time_google = 2131427822;
	public static final int share_tv_browse_time_youtube = 2131427824;
	public static final int share_tv_jitter = 2131427816;
	public static final int share_tv_latency = 2131427817;
	public static final int share_tv_model = 2131427804;
	public static final int share_tv_packet_loss = 2131427820;
	public static final int share_tv_result_download_label = 2131427810;
	public static final int share_tv_result_download_unit = 2131427812;
	public static final int share_tv_result_download_value = 2131427811;
	public static final int share_tv_result_upload_unit = 2131427815;
	public static final int share_tv_result_upload_value = 2131427814;
	public static final int share_tv_test_time_share = 2131427803;
	public static final int share_tv_web_download_times = 2131427821;
	/**
	 * The share_via_ values fill 2131427827 (facebook) to 2131427836 (more) with no gaps, in the
	 * order facebook, twitter, gplus, linkedin, hangout, email, whatsapp, gmail, mms, more.
	 */
	public static final int share_via_email = 2131427832;
	public static final int share_via_facebook = 2131427827;
	public static final int share_via_gmail = 2131427834;
	public static final int share_via_gplus = 2131427829;
	public static final int share_via_hangout = 2131427831;
	public static final int share_via_linkedin = 2131427830;
	public static final int share_via_mms = 2131427835;
	public static final int share_via_more = 2131427836;
	public static final int share_via_twitter = 2131427828;
	public static final int share_via_whatsapp = 2131427833;
	public static final int show_map_screen = 2131427765;
	public static final int speedolatency_view = 2131427447;
	public static final int speedometer_view = 2131427446;
	public static final int standard = 2131427345;
	public static final int start = 2131427350;
	public static final int stop = 2131427351;
	public static final int sv_privacy_policy_content = 2131427359;
	public static final int switch_advance_mode = 2131427781;
	public static final int terrain = 2131427343;
	public static final int textView1 = 2131427393;
	public static final int textView2 = 2131427693;
	public static final int textView3 = 2131427694;
	public static final int textView4 = 2131427695;
	public static final int text_more = 2131427367;
	/**
	 * Each network label is followed directly by its count: tvWifi 2131427491 and tv_count_wifi
	 * 2131427492, tv2g 2131427493 and tv_count_2g 2131427494, through tv4g 2131427497 and
	 * tv_count_4g 2131427498.
	 */
	public static final int tv2g = 2131427493;
	public static final int tv3g = 2131427495;
	public static final int tv4g = 2131427497;
	public static final int tvSiteCount = 2131427506;
	public static final int tvWifi = 2131427491;
	public static final int tv_accept = 2131427685;
	public static final int tv_address = 2131427401;
	public static final int tv_address_result = 2131427760;
	public static final int tv_alert_error_text = 2131427382;
	/**
	 * In each throughput group the image comes first, then the average, then its unit. The
	 * download group is 2131427563, 2131427564, 2131427565 and the upload group is 2131427566,
	 * 2131427567, 2131427568.
	 */
	public static final int tv_avg_download = 2131427564;
	public static final int tv_avg_download_unit = 2131427565;
	public static final int tv_avg_upload = 2131427567;
	public static final int tv_avg_upload_unit = 2131427568;
	public static final int tv_band_info = 2131427611;
	/**
	 * The three browse times are consecutive here: google 2131427583, facebook 2131427584, youtube
	 * 2131427585. The _test variants instead step by 2 (2131427483, 2131427485, 2131427487), each
	 * one above the matching _img value.
	 */
	public static final int tv_browse_time_facebook = 2131427584;
	public static final int tv_browse_time_facebook_test = 2131427485;
	public static final int tv_browse_time_google = 2131427583;
	public static final int tv_browse_time_google_test = 2131427483;
	public static final int tv_browse_time_youtube = 2131427585;
	public static final int tv_browse_time_youtube_test = 2131427487;
	public static final int tv_campaign_inprocess = 2131427514;
	public static final int tv_campaign_open = 2131427513;
	public static final int tv_channel = 2131427669;
	public static final int tv_colon1 = 2131427712;
	public static final int tv_colon2 = 2131427716;
	public static final int tv_count_2g = 2131427494;
	public static final int tv_count_3g = 2131427496;
	public static final int tv_count_4g = 2131427498;
	public static final int tv_count_wifi = 2131427492;
	public static final int tv_decline = 2131427684;
	public static final int tv_default_location = 2131427783;
	public static final int tv_device_name = 2131427560;
	public static final int tv_dl_text = 2131427444;
	public static final int tv_finding_server = 2131427448;
	public static final int tv_history_address = 2131427587;
	public static final int tv_history_custom_address = 2131427593;
	public static final int tv_history_lat = 2131427588;
	public static final int tv_history_lon = 2131427589;
	/**
	 * The min latency value is one below the max (2131427570, 2131427571), the reverse of their
	 * name order.
	 */
	public static final int tv_history_max_latency = 2131427571;
	public static final int tv_history_min_latency = 2131427570;
	public static final int tv_history_retention = 2131427782;
	public static final int tv_history_server = 2131427591;
	public static final int tv_history_week = 2131427790;
	public static final int tv_inprocess_wo = 2131427510;
	public static final int tv_ip_not_accessible = 2131427384;
	public static final int tv_jitter = 2131427574;
	public static final int tv_jitter_header = 2131427572;
	public static final int tv_latency = 2131427575;
	public static final int tv_latency_old = 2131427776;
	public static final int tv_location = 2131427504;
	public static final int tv_map_address = 2131427352;
	public static final int tv_model = 2131427726;
	public static final int tv_network = 2131427666;
	public static final int tv_network_type = 2131427558;
	public static final int tv_new_sites = 2131427507;
	/**
	 * Each header value is one below the value it labels: tv_nw_pci_header 2131427612 and tv_pci
	 * 2131427613, cgi 2131427614 and 2131427615, enb 2131427616 and 2131427617, lac 2131427621 and
	 * 2131427622. Note that tv_nw_cell_id, mcc and mnc (2131427618 to 2131427620) have no header.
	 */
	public static final int tv_nw_cell_id = 2131427618;
	public static final int tv_nw_cgi = 2131427615;
	public static final int tv_nw_cgi_header = 2131427614;
	public static final int tv_nw_connection_status = 2131427607;
	public static final int tv_nw_enb = 2131427617;
	public static final int tv_nw_enb_header = 2131427616;
	public static final int tv_nw_gps_status = 2131427623;
	public static final int tv_nw_internal_ip = 2131427606;
	public static final int tv_nw_lac = 2131427622;
	public static final int tv_nw_lac_header = 2131427621;
	public static final int tv_nw_mcc = 2131427619;
	public static final int tv_nw_mnc = 2131427620;
	public static final int tv_nw_operator = 2131427609;
	public static final int tv_nw_pci_header = 2131427612;
	public static final int tv_nw_test_avg_jitter = 2131427471;
	public static final int tv_nw_test_download = 2131427459;
	public static final int tv_nw_test_download_img = 2131427461;
	public static final int tv_nw_test_download_layout = 2131427457;
	public static final int tv_nw_test_jitter_img = 2131427473;
	public static final int tv_nw_test_jitter_layout = 2131427470;
	public static final int tv_nw_test_latency = 2131427453;
	public static final int tv_nw_test_latency_img = 2131427455;
	public static final int tv_nw_test_latency_layout = 2131427451;
	public static final int tv_nw_test_pkt_loss_img = 2131427479;
	public static final int tv_nw_test_pkt_loss_layout = 2131427476;
	public static final int tv_nw_test_total_pkt_loss_ = 2131427477;
	public static final int tv_nw_test_upload = 2131427465;
	public static final int tv_nw_test_upload_img = 2131427467;
	public static final int tv_nw_test_upload_layout = 2131427463;
	public static final int tv_nw_type = 2131427724;
	public static final int tv_operator = 2131427667;
	public static final int tv_packet_loss = 2131427578;
	public static final int tv_packet_loss_header = 2131427576;
	public static final int tv_passive_dist = 2131427539;
	public static final int tv_passive_up_unit = 2131427542;
	public static final int tv_passive_upload_time = 2131427541;
	public static final int tv_pci = 2131427613;
	public static final int tv_privacy_policy_content = 2131427360;
	public static final int tv_quality = 2131427675;
	public static final int tv_qus_description = 2131427596;
	public static final int tv_qus_no = 2131427594;
	public static final int tv_rate_jio = 2131427704;
	/**
	 * Each result triple runs label, value, unit: download 2131427735, 2131427736, 2131427737 and
	 * upload 2131427746, 2131427747, 2131427748. So the unit is value + 1 even though unit sorts
	 * first by name.
	 */
	public static final int tv_result_download_label = 2131427735;
	public static final int tv_result_download_unit = 2131427737;
	public static final int tv_result_download_value = 2131427736;
	public static final int tv_result_lat = 2131427761;
	public static final int tv_result_lon = 2131427762;
	/**
	 * The min and max throughput values run min_dl 2131427727, max_dl 2131427728, min_ul
	 * 2131427729, max_ul 2131427730. The _screenshot copies keep that order at 2131427805 to
	 * 2131427808.
	 */
	public static final int tv_result_max_dl = 2131427728;
	public static final int tv_result_max_dl_screenshot = 2131427806;
	/**
	 * The latency min and max come in three pairs, each with min first: plain 2131427751 and
	 * 2131427752, _old 2131427777 and 2131427778, _screenshot 2131427818 and 2131427819.
	 */
	public static final int tv_result_max_latency = 2131427752;
	public static final int tv_result_max_latency_old = 2131427778;
	public static final int tv_result_max_latency_screenshot = 2131427819;
	public static final int tv_result_max_ul = 2131427730;
	public static final int tv_result_max_ul_screenshot = 2131427808;
	public static final int tv_result_min_dl = 2131427727;
	public static final int tv_result_min_dl_screenshot = 2131427805;
	public static final int tv_result_min_latency = 2131427751;
	public static final int tv_result_min_latency_old = 2131427777;
	public static final int tv_result_min_latency_screenshot = 2131427818;
	public static final int tv_result_min_ul = 2131427729;
	public static final int tv_result_min_ul_screenshot = 2131427807;
	public static final int tv_result_upload_label = 2131427746;
	public static final int tv_result_upload_unit = 2131427748;
	public static final int tv_result_upload_value = 2131427747;
	public static final int tv_screen_heading = 2131427362;
	public static final int tv_screen_heading_name = 2131427363;
	public static final int tv_server_address_result = 2131427731;
	public static final int tv_service_provider = 2131427559;
	public static final int tv_signal = 2131427672;
	public static final int tv_signal_2g_rxlevel = 2131427640;
	public static final int tv_signal_2g_rxquality = 2131427643;
	public static final int tv_signal_3g_ecno = 2131427650;
	public static final int tv_signal_3g_rscp = 2131427647;
	public static final int tv_signal_lte_rsrp = 2131427654;
	public static final int tv_signal_lte_rsrq = 2131427657;
	public static final int tv_signal_lte_rssi = 2131427663;
	public static final int tv_signal_lte_sinr = 2131427660;
	public static final int tv_signal_wifi_band = 2131427633;
	public static final int tv_signal_wifi_linkspeed = 2131427636;
	public static final int tv_signal_wifi_rssi = 2131427627;
	public static final int tv_signal_wifi_snr = 2131427630;
	public static final int tv_test_time = 2131427725;
	public static final int tv_time = 2131427579;
	public static final int tv_time_ago = 2131427580;
	public static final int tv_total_wo = 2131427509;
	public static final int tv_ul_text = 2131427445;
	public static final int tv_version = 2131427355;
	public static final int tv_web_download_times = 2131427756;
	public static final int tv_wifi_band = 2131427678;
	public static final int tv_wifi_bssid = 2131427604;
	public static final int tv_wifi_nw_frequency = 2131427605;
	public static final int tv_wifi_nw_ssid = 2131427603;
	public static final int twenty_three_hundred_mhz = 2131427527;
	public static final int txt_title = 2131427368;
	public static final int ul_heading = 2131427464;
	public static final int up = 2131427337;
	/**
	 * upload_bar_axis (2131427441) directly follows upload_progress_bar16 (2131427440).
	 * download_bar_axis (2131427422) likewise follows download_progress_bar16 (2131427421).
	 */
	public static final int upload_bar_axis = 2131427441;
	/**
	 * The upload bars repeat the download pattern. bar1 is 2131427424, view_upload_progress_bar1
	 * takes 2131427425, and bar2 to bar16 run without gaps from 2131427426 to 2131427440. Here bar
	 * n equals bar2 + n - 2 for n from 2 to 16.
	 */
	public static final int upload_progress_bar1 = 2131427424;
	public static final int upload_progress_bar10 = 2131427434;
	public static final int upload_progress_bar11 = 2131427435;
	public static final int upload_progress_bar12 = 2131427436;
	public static final int upload_progress_bar13 = 2131427437;
	public static final int upload_progress_bar14 = 2131427438;
	public static final int upload_progress_bar15 = 2131427439;
	public static final int upload_progress_bar16 = 2131427440;
	public static final int upload_progress_bar2 = 2131427426;
	public static final int upload_progress_bar3 = 2131427427;
	public static final int upload_progress_bar4 = 2131427428;
	public static final int upload_progress_bar5 = 2131427429;
	public static final int upload_progress_bar6 = 2131427430;
	public static final int upload_progress_bar7 = 2131427431;
	public static final int upload_progress_bar8 = 2131427432;
	public static final int upload_progress_bar9 = 2131427433;
	public static final int upload_unit = 2131427466;
	public static final int user_server_location = 2131427771;
	public static final int user_server_location_header = 2131427768;
	public static final int user_server_location_header_distance = 2131427769;
	public static final int view_black_line = 2131427788;
	/**
	 * This value lies between download_progress_bar1 (2131427405) and download_progress_bar2
	 * (2131427407), which is why those two are not consecutive.
	 */
	public static final int view_download_progress_bar1 = 2131427406;
	public static final int view_status_line = 2131427561;
	/**
	 * view_upload_progress_bar1 (2131427425) holds the same place between upload_progress_bar1 and
	 * upload_progress_bar2.
	 */
	public static final int view_upload_progress_bar1 = 2131427425;
	public static final int wide = 2131427346;
	public static final int youtube_img = 2131427486;
}
