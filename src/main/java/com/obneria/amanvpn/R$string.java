/*
 * Gives names to Android string resource IDs as public static final int constants, one per string,
 * so Java code can pick a string by a checked name instead of a raw number. There is no state
 * beyond these constants and no methods, and a private constructor blocks instances. The listing
 * has two runs of fields, and their numbers interleave. Sorted by value, every entry shown falls
 * in the case-sensitive ASCII order of its name, so the order of declaration does not matter.
 */
package com.obneria.amanvpn;

/**
 * Declared final and holding only static members, so it is never subclassed and is only read
 * through the class name. Each field is a static final int with a literal initializer, which makes
 * it a compile-time constant. Java copies such values into any class that reads them, so a class
 * compiled against one set of numbers keeps those numbers until it is compiled again. Because they
 * are constants, the fields can also serve as case labels in a switch over a resource ID.
 */
public final class R$string {

  /**
   * The 27 abc_ entries take consecutive values from 2131820546 to 2131820572, one per line. This
   * first one is 2 above About_Us, 2131820544, because names with uppercase letters such as
   * About_Us and WhatsApp sort before any lowercase name in ASCII. They therefore take the two
   * lowest numbers even though they are declared near the end.
   */
  public static final int abc_action_bar_home_description = 2131820546;
  public static final int abc_action_bar_up_description = 2131820547;
  public static final int abc_action_menu_overflow_description = 2131820548;
  public static final int abc_action_mode_done = 2131820549;
  /**
   * This entry, 2131820550, sorts before abc_activitychooserview_choose_application, 2131820551.
   * At the first differing character, underscore (0x5F) is lower than 'c' (0x63), so the shorter
   * word break comes first.
   */
  public static final int abc_activity_chooser_view_see_all = 2131820550;
  public static final int abc_activitychooserview_choose_application = 2131820551;
  public static final int abc_capital_off = 2131820552;
  public static final int abc_capital_on = 2131820553;
  public static final int abc_menu_alt_shortcut_label = 2131820554;
  public static final int abc_menu_ctrl_shortcut_label = 2131820555;
  public static final int abc_menu_delete_shortcut_label = 2131820556;
  public static final int abc_menu_enter_shortcut_label = 2131820557;
  public static final int abc_menu_function_shortcut_label = 2131820558;
  public static final int abc_menu_meta_shortcut_label = 2131820559;
  public static final int abc_menu_shift_shortcut_label = 2131820560;
  public static final int abc_menu_space_shortcut_label = 2131820561;
  public static final int abc_menu_sym_shortcut_label = 2131820562;
  public static final int abc_prepend_shortcut_label = 2131820563;
  public static final int abc_search_hint = 2131820564;
  public static final int abc_searchview_description_clear = 2131820565;
  public static final int abc_searchview_description_query = 2131820566;
  public static final int abc_searchview_description_search = 2131820567;
  public static final int abc_searchview_description_submit = 2131820568;
  public static final int abc_searchview_description_voice = 2131820569;
  public static final int abc_shareactionprovider_share_with = 2131820570;
  public static final int abc_shareactionprovider_share_with_application = 2131820571;
  public static final int abc_toolbar_collapse_description = 2131820572;
  /**
   * app_name, 2131820573, follows abc_toolbar_collapse_description, 2131820572, because "abc"
   * sorts before "app" at the second letter. Moving a name in the source does not change its
   * number; only its spelling sets where it falls.
   */
  public static final int app_name = 2131820573;
  public static final int appbar_scrolling_view_behavior = 2131820574;
  /**
   * The next value, 2131820576, belongs to bind_email, which is declared in the later run of
   * fields. "ba" sorts before "bi", so the two runs interleave one by one at this point. The same
   * happens with binding at 2131820577.
   */
  public static final int banner_adapter_null_error = 2131820575;

  /**
   * bottom_sheet_behavior, 2131820578, comes one before bottomsheet_action_expand_halfway,
   * 2131820579, because underscore is lower than 's' in ASCII.
   */
  public static final int bottom_sheet_behavior = 2131820578;
  public static final int bottomsheet_action_expand_halfway = 2131820579;
  /**
   * The four brvah_ entries run from 2131820580 to 2131820583. brvah_load_end and
   * brvah_load_failed come before brvah_loading because "load_" sorts before "loadi", again with
   * underscore lower than a letter.
   */
  public static final int brvah_load_complete = 2131820580;
  public static final int brvah_load_end = 2131820581;
  public static final int brvah_load_failed = 2131820582;
  public static final int brvah_loading = 2131820583;
  /**
   * buy_error, 2131820584, is followed in number by change_password, 2131820585, and
   * change_success, 2131820586, both from the later run. The character_counter_ entries start
   * right after them at 2131820587.
   */
  public static final int buy_error = 2131820584;

  public static final int character_counter_content_description = 2131820587;
  public static final int character_counter_overflowed_content_description = 2131820588;
  public static final int character_counter_pattern = 2131820589;
  public static final int chip_text = 2131820590;

  public static final int clear_text_end_icon_content_description = 2131820592;
  /**
   * The 15 com_facebook_ entries below run from 2131820593 to 2131820607 in this first stretch.
   * Each field holds only an int handle. The text or setting behind it lives in the resource
   * tables, and on Android it is read through a lookup such as Resources.getString(int).
   */
  public static final int com_facebook_device_auth_instructions = 2131820593;
  public static final int com_facebook_image_download_unknown_error = 2131820594;
  public static final int com_facebook_internet_permission_error_message = 2131820595;
  public static final int com_facebook_internet_permission_error_title = 2131820596;
  public static final int com_facebook_like_button_liked = 2131820597;
  public static final int com_facebook_like_button_not_liked = 2131820598;
  public static final int com_facebook_loading = 2131820599;
  public static final int com_facebook_loginview_cancel_action = 2131820600;
  public static final int com_facebook_loginview_log_in_button = 2131820601;
  /**
   * The three log_in_button entries run 2131820601, 2131820602, 2131820603. The bare name comes
   * first because a name that is a prefix of another sorts ahead of it, and "continue" precedes
   * "long".
   */
  public static final int com_facebook_loginview_log_in_button_continue = 2131820602;
  public static final int com_facebook_loginview_log_in_button_long = 2131820603;
  public static final int com_facebook_loginview_log_out_action = 2131820604;
  public static final int com_facebook_loginview_log_out_button = 2131820605;
  public static final int com_facebook_loginview_logged_in_as = 2131820606;
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131820607;

  public static final int com_facebook_send_button_text = 2131820609;
  public static final int com_facebook_share_button_text = 2131820610;
  public static final int com_facebook_smart_device_instructions = 2131820611;
  public static final int com_facebook_smart_device_instructions_or = 2131820612;
  public static final int com_facebook_smart_login_confirmation_cancel = 2131820613;
  public static final int com_facebook_smart_login_confirmation_continue_as = 2131820614;
  public static final int com_facebook_smart_login_confirmation_title = 2131820615;
  public static final int com_facebook_tooltip_default = 2131820616;
  /**
   * common_google_play_services_ runs 15 values, 2131820617 to 2131820631, all above every
   * com_facebook_ value. This is because "com_" sorts before "comm", with underscore (0x5F) lower
   * than 'm' (0x6D).
   */
  public static final int common_google_play_services_enable_button = 2131820617;
  public static final int common_google_play_services_enable_text = 2131820618;
  public static final int common_google_play_services_enable_title = 2131820619;
  public static final int common_google_play_services_install_button = 2131820620;
  public static final int common_google_play_services_install_text = 2131820621;
  public static final int common_google_play_services_install_title = 2131820622;
  public static final int common_google_play_services_notification_channel_name = 2131820623;
  public static final int common_google_play_services_notification_ticker = 2131820624;
  public static final int common_google_play_services_unknown_issue = 2131820625;
  public static final int common_google_play_services_unsupported_text = 2131820626;
  public static final int common_google_play_services_update_button = 2131820627;
  public static final int common_google_play_services_update_text = 2131820628;
  public static final int common_google_play_services_update_title = 2131820629;
  public static final int common_google_play_services_updating_text = 2131820630;
  public static final int common_google_play_services_wear_update_text = 2131820631;
  public static final int common_open_on_phone = 2131820632;
  public static final int common_signin_button_text = 2131820633;
  public static final int common_signin_button_text_long = 2131820634;

  /**
   * Names that read as related do not get nearby numbers. days_ago is 2131820638, hours_ago
   * 2131820777, just_now 2131820782 and minutes_ago 2131820820. No ID can be worked out from
   * another by arithmetic; each must be read from its own field.
   */
  public static final int days_ago = 2131820638;
  /**
   * default_web_client_id, like the other id- and key-style names here, is an int resource handle
   * and not the text it refers to. Logging or comparing this number shows nothing of the
   * resource's content.
   */
  public static final int default_web_client_id = 2131820639;
  public static final int dialog_cancel = 2131820640;

  /**
   * error_icon_content_description, 2131820648, is followed by et_mode_hint_conent, 2131820649,
   * from the later run, and then by exposed_dropdown_menu_content_description, 2131820650. "er" <
   * "et" < "ex" accounts for that order.
   */
  public static final int error_icon_content_description = 2131820648;
  public static final int exposed_dropdown_menu_content_description = 2131820650;
  public static final int fab_transformation_scrim_behavior = 2131820651;
  public static final int fab_transformation_sheet_behavior = 2131820652;
  /**
   * facebook_app_id and fb_login_protocol_scheme sit at 2131820653 and 2131820654 because "fa"
   * sorts before "fb". Both fields are resource handles only.
   */
  public static final int facebook_app_id = 2131820653;
  public static final int fb_login_protocol_scheme = 2131820654;
  public static final int fcm_fallback_notification_channel_label = 2131820655;

  /**
   * gcm_defaultSenderId keeps its mixed-case spelling, and callers must use it exactly, since Java
   * field names are case-sensitive. Its value, 2131820657, is one below get_a_premium, 2131820658,
   * from the later run, because "gc" sorts before "ge".
   */
  public static final int gcm_defaultSenderId = 2131820657;

  /**
   * The gmts_ entries span lines up to gmts_yield_partner_not_tested_message, with values from
   * 2131820659 to 2131820770. That is 2131820770 - 2131820659 + 1 = 112 numbers for 112 fields, so
   * this stretch rises by exactly one per field. gmts_ad_format_load_success_title comes before
   * gmts_ad_load because 'f' sorts before 'l'.
   */
  public static final int gmts_ad_format_load_success_title = 2131820659;
  public static final int gmts_ad_load = 2131820660;
  public static final int gmts_ad_load_in_progress_title = 2131820661;
  public static final int gmts_ad_source_custom_event_title_format = 2131820662;
  public static final int gmts_ad_unit_details_title = 2131820663;
  public static final int gmts_ad_unit_format_label_format = 2131820664;
  public static final int gmts_ad_unit_id = 2131820665;
  public static final int gmts_ad_units = 2131820666;
  public static final int gmts_adapter = 2131820667;
  public static final int gmts_adapter_initialization_status = 2131820668;
  public static final int gmts_button_agree = 2131820669;
  public static final int gmts_button_cancel = 2131820670;
  public static final int gmts_button_load_ad = 2131820671;
  public static final int gmts_button_load_ads = 2131820672;
  public static final int gmts_button_ok = 2131820673;
  public static final int gmts_button_show_ad = 2131820674;
  public static final int gmts_button_try_again = 2131820675;
  public static final int gmts_compatible_with_format_ads = 2131820676;
  public static final int gmts_custom_event = 2131820677;
  public static final int gmts_disclaimer_confirmation = 2131820678;
  public static final int gmts_disclaimer_link_text = 2131820679;
  public static final int gmts_disclaimer_text = 2131820680;
  public static final int gmts_disclaimer_title = 2131820681;
  public static final int gmts_error_internal_error = 2131820682;
  public static final int gmts_error_invalid_request = 2131820683;
  public static final int gmts_error_missing_components_message = 2131820684;
  public static final int gmts_error_missing_components_title = 2131820685;
  public static final int gmts_error_network_error = 2131820686;
  public static final int gmts_error_no_fill_message = 2131820687;
  public static final int gmts_error_no_fill_title = 2131820688;
  public static final int gmts_error_unsupported_ad_load_format = 2131820689;
  public static final int gmts_error_yield_partner_no_fill_message = 2131820690;
  public static final int gmts_error_yield_partner_no_fill_title = 2131820691;
  public static final int gmts_failing_ad_units = 2131820692;
  /**
   * gmts_format is 2131820693, followed by format_banner at 694, banner_interstitial at 695,
   * interstitial at 696, native at 697 and rewarded at 698. The bare prefix comes first, then the
   * suffixes in letter order.
   */
  public static final int gmts_format = 2131820693;
  public static final int gmts_format_banner = 2131820694;
  public static final int gmts_format_banner_interstitial = 2131820695;
  public static final int gmts_format_interstitial = 2131820696;
  public static final int gmts_format_native = 2131820697;
  public static final int gmts_format_rewarded = 2131820698;
  public static final int gmts_found = 2131820699;
  public static final int gmts_info_label = 2131820700;
  public static final int gmts_link_text_learn_more = 2131820701;
  public static final int gmts_loading_ads_message = 2131820702;
  public static final int gmts_loading_ads_title = 2131820703;
  public static final int gmts_log_text_app_id_missing = 2131820704;
  public static final int gmts_log_text_device_not_registered = 2131820705;
  public static final int gmts_manifest = 2131820706;
  public static final int gmts_mapped_ad_unit_details_title = 2131820707;
  public static final int gmts_mapped_ad_units = 2131820708;
  public static final int gmts_native_advertiser = 2131820709;
  public static final int gmts_native_body = 2131820710;
  public static final int gmts_native_contains_video_false = 2131820711;
  public static final int gmts_native_contains_video_true = 2131820712;
  public static final int gmts_native_cta = 2131820713;
  public static final int gmts_native_headline = 2131820714;
  public static final int gmts_native_icon = 2131820715;
  public static final int gmts_native_image = 2131820716;
  public static final int gmts_native_price = 2131820717;
  public static final int gmts_native_star_rating = 2131820718;
  public static final int gmts_native_store = 2131820719;
  public static final int gmts_no_ad_units_found = 2131820720;
  public static final int gmts_no_yield_groups_found = 2131820721;
  public static final int gmts_no_yield_partners_found = 2131820722;
  public static final int gmts_not_found = 2131820723;
  public static final int gmts_not_tested_label = 2131820724;
  public static final int gmts_not_tested_message = 2131820725;
  public static final int gmts_not_tested_title = 2131820726;
  public static final int gmts_num_ads_selected = 2131820727;
  public static final int gmts_open_bidding_load_error_inititialization_format = 2131820728;
  public static final int gmts_open_bidding_load_error_test_device_format = 2131820729;
  public static final int gmts_open_bidding_partner = 2131820730;
  public static final int gmts_open_bidding_partner_format = 2131820731;
  public static final int gmts_open_bidding_partners = 2131820732;
  public static final int gmts_parameter_label = 2131820733;
  public static final int gmts_placeholder_search_ad_source = 2131820734;
  public static final int gmts_placeholder_search_ad_units = 2131820735;
  public static final int gmts_placeholder_search_yield_groups = 2131820736;
  public static final int gmts_placeholder_search_yield_partner = 2131820737;
  public static final int gmts_register_device_button = 2131820738;
  public static final int gmts_register_device_detail = 2131820739;
  public static final int gmts_register_device_dismiss = 2131820740;
  public static final int gmts_register_device_title = 2131820741;
  public static final int gmts_retrieved_assets = 2131820742;
  public static final int gmts_sdk = 2131820743;
  public static final int gmts_search_title = 2131820744;
  public static final int gmts_section_ad_load = 2131820745;
  public static final int gmts_section_ad_source_configuration = 2131820746;
  public static final int gmts_section_ad_unit_info = 2131820747;
  public static final int gmts_section_configuration_errors = 2131820748;
  public static final int gmts_section_implementation = 2131820749;
  public static final int gmts_section_mapped_ad_unit_info = 2131820750;
  public static final int gmts_section_missing_components = 2131820751;
  public static final int gmts_section_open_bidding_ad_sources = 2131820752;
  public static final int gmts_section_open_bidding_yield_partners = 2131820753;
  public static final int gmts_section_waterfall_ad_sources = 2131820754;
  public static final int gmts_section_waterfall_ad_yield_partners = 2131820755;
  public static final int gmts_section_working = 2131820756;
  public static final int gmts_section_yield_group_info = 2131820757;
  public static final int gmts_section_yield_partner_configuration = 2131820758;
  public static final int gmts_status_not_ready = 2131820759;
  public static final int gmts_status_ready = 2131820760;
  public static final int gmts_subtitle_open_bidding_ad_source = 2131820761;
  public static final int gmts_subtitle_waterfall_ad_source = 2131820762;
  public static final int gmts_used_by = 2131820763;
  public static final int gmts_version_string_format = 2131820764;
  public static final int gmts_working_ad_units = 2131820765;
  /**
   * gmts_yield_groupID, 2131820766, comes before gmts_yield_group_details_title, 2131820767.
   * Uppercase 'I' (0x49) is lower than underscore (0x5F), so capitals inside a name also move it
   * ahead of underscore-joined names.
   */
  public static final int gmts_yield_groupID = 2131820766;
  public static final int gmts_yield_group_details_title = 2131820767;
  public static final int gmts_yield_group_format_label_format = 2131820768;
  public static final int gmts_yield_groups = 2131820769;
  public static final int gmts_yield_partner_not_tested_message = 2131820770;

  /**
   * These four google_ fields hold resource handles at 2131820771 through 2131820774. Code needs
   * the resource lookup to get the configured text; the int itself carries none of it.
   */
  public static final int google_api_key = 2131820771;
  public static final int google_app_id = 2131820772;
  public static final int google_crash_reporting_api_key = 2131820773;
  public static final int google_storage_bucket = 2131820774;

  /**
   * hide_bottom_view_on_scroll_behavior, 2131820776, follows have_account, 2131820775, from the
   * later run, because "ha" sorts before "hi".
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2131820776;
  public static final int hours_ago = 2131820777;
  public static final int icon_content_description = 2131820778;
  public static final int indicator_color_error = 2131820779;
  public static final int is_refreshing = 2131820780;
  public static final int item_view_role_description = 2131820781;
  public static final int just_now = 2131820782;
  /**
   * last_update_time is 2131820784, between language_setting at 2131820783 and line_succeeded at
   * 2131820785. list_update_time, from the later run, is 2131820786, since "line" sorts before
   * "list".
   */
  public static final int last_update_time = 2131820784;
  public static final int line_succeeded = 2131820785;


  /**
   * login_registration, 2131820796, comes after log_in (2131820791), log_in_to_amanvpn, log_out,
   * login and login_password. "log_" sorts before "logi" because underscore is lower than 'i', and
   * "log_in" sorts before "log_out".
   */
  public static final int login_registration = 2131820796;
  public static final int login_timeout = 2131820797;
  public static final int loosen_the_refresh = 2131820798;
  /**
   * The 20 material_ entries run from 2131820799 to 2131820818 without a break. The five
   * material_motion_easing_ names sort by their last word, so accelerated is 2131820805 and
   * standard is 2131820809.
   */
  public static final int material_clock_display_divider = 2131820799;
  public static final int material_clock_toggle_content_description = 2131820800;
  public static final int material_hour_selection = 2131820801;
  public static final int material_hour_suffix = 2131820802;
  public static final int material_minute_selection = 2131820803;
  public static final int material_minute_suffix = 2131820804;
  public static final int material_motion_easing_accelerated = 2131820805;
  public static final int material_motion_easing_decelerated = 2131820806;
  public static final int material_motion_easing_emphasized = 2131820807;
  public static final int material_motion_easing_linear = 2131820808;
  public static final int material_motion_easing_standard = 2131820809;
  public static final int material_slider_range_end = 2131820810;
  public static final int material_slider_range_start = 2131820811;
  public static final int material_timepicker_am = 2131820812;
  public static final int material_timepicker_clock_mode_description = 2131820813;
  public static final int material_timepicker_hour = 2131820814;
  public static final int material_timepicker_minute = 2131820815;
  public static final int material_timepicker_pm = 2131820816;
  public static final int material_timepicker_select_time = 2131820817;
  public static final int material_timepicker_text_input_mode_description = 2131820818;
  public static final int messenger_send_button_text = 2131820819;
  public static final int minutes_ago = 2131820820;
  /**
   * messenger_send_button_text is 2131820819 and minutes_ago is 2131820820. After them, the
   * mobcommon_ entries take 2131820821 to 2131820824 and mobdemo_ takes 2131820825 and 2131820826,
   * since "mobc" sorts before "mobd".
   */
  public static final int mobcommon_authorize_dialog_accept = 2131820821;
  public static final int mobcommon_authorize_dialog_content = 2131820822;
  public static final int mobcommon_authorize_dialog_reject = 2131820823;
  public static final int mobcommon_authorize_dialog_title = 2131820824;
  public static final int mobdemo_authorize_dialog_content = 2131820825;
  public static final int mobdemo_authorize_dialog_title = 2131820826;
  /**
   * The mtrl_ fields run from 2131820827 in b, c, e, p order. The 31 mtrl_picker_ entries fill
   * 2131820831 to 2131820861 one by one, with a11y_next_month before a11y_prev_month because 'n'
   * sorts before 'p'.
   */
  public static final int mtrl_badge_numberless_content_description = 2131820827;
  public static final int mtrl_chip_close_icon_content_description = 2131820828;
  public static final int mtrl_exceed_max_badge_number_content_description = 2131820829;
  public static final int mtrl_exceed_max_badge_number_suffix = 2131820830;
  public static final int mtrl_picker_a11y_next_month = 2131820831;
  public static final int mtrl_picker_a11y_prev_month = 2131820832;
  public static final int mtrl_picker_announce_current_selection = 2131820833;
  public static final int mtrl_picker_cancel = 2131820834;
  public static final int mtrl_picker_confirm = 2131820835;
  public static final int mtrl_picker_date_header_selected = 2131820836;
  public static final int mtrl_picker_date_header_title = 2131820837;
  public static final int mtrl_picker_date_header_unselected = 2131820838;
  public static final int mtrl_picker_day_of_week_column_header = 2131820839;
  public static final int mtrl_picker_invalid_format = 2131820840;
  public static final int mtrl_picker_invalid_format_example = 2131820841;
  public static final int mtrl_picker_invalid_format_use = 2131820842;
  public static final int mtrl_picker_invalid_range = 2131820843;
  public static final int mtrl_picker_navigate_to_year_description = 2131820844;
  public static final int mtrl_picker_out_of_range = 2131820845;
  public static final int mtrl_picker_range_header_only_end_selected = 2131820846;
  public static final int mtrl_picker_range_header_only_start_selected = 2131820847;
  public static final int mtrl_picker_range_header_selected = 2131820848;
  public static final int mtrl_picker_range_header_title = 2131820849;
  public static final int mtrl_picker_range_header_unselected = 2131820850;
  public static final int mtrl_picker_save = 2131820851;
  public static final int mtrl_picker_text_input_date_hint = 2131820852;
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820853;
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820854;
  public static final int mtrl_picker_text_input_day_abbr = 2131820855;
  public static final int mtrl_picker_text_input_month_abbr = 2131820856;
  public static final int mtrl_picker_text_input_year_abbr = 2131820857;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820858;
  public static final int mtrl_picker_toggle_to_day_selection = 2131820859;
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820860;
  public static final int mtrl_picker_toggle_to_year_selection = 2131820861;

  /**
   * The seven offline_ entries hold 2131820865 to 2131820871. They come right after no_news
   * (2131820863) and no_purchase_record (2131820864) from the later run, because "no" sorts before
   * "of".
   */
  public static final int offline_notification_text = 2131820865;
  public static final int offline_notification_title = 2131820866;
  public static final int offline_opt_in_confirm = 2131820867;
  public static final int offline_opt_in_confirmation = 2131820868;
  public static final int offline_opt_in_decline = 2131820869;
  public static final int offline_opt_in_message = 2131820870;
  public static final int offline_opt_in_title = 2131820871;

  /**
   * password_toggle_content_description, 2131820873, follows open_vip_member, 2131820872, from the
   * later run. The path_password_ entries start at 2131820874 because "pas" sorts before "pat".
   */
  public static final int password_toggle_content_description = 2131820873;
  public static final int path_password_eye = 2131820874;
  public static final int path_password_eye_mask_strike_through = 2131820875;
  public static final int path_password_eye_mask_visible = 2131820876;
  public static final int path_password_strike_through = 2131820877;

  /**
   * project_id, 2131820880, lies between privacy_policy_agreement at 2131820879 and
   * pull_to_refresh at 2131820881, following "pri" < "pro" < "pul". It is a resource handle, not
   * the id text.
   */
  public static final int project_id = 2131820880;
  public static final int pull_to_refresh = 2131820881;


  /**
   * remaining_available_time is 2131820884, between rate_me at 2131820883 and renew at 2131820885,
   * since "rat" < "rem" < "ren".
   */
  public static final int remaining_available_time = 2131820884;


  /**
   * search_menu_title, 2131820893, sits just below send_success, 2131820894, from the later run;
   * "sea" sorts before "sen".
   */
  public static final int search_menu_title = 2131820893;

  /**
   * set_up is 2131820895 and the three sharesdk_ entries are 2131820896 to 2131820898.
   * sign_up_for_amanvpn at 2131820899 and specialty_servers at 2131820900, both from the later
   * run, follow before the ssdk_ stretch begins.
   */
  public static final int set_up = 2131820895;
  public static final int sharesdk_agreement_dialog_consent = 2131820896;
  public static final int sharesdk_agreement_dialog_content = 2131820897;
  public static final int sharesdk_agreement_dialog_refuse = 2131820898;

  /**
   * The ssdk_ entries, through ssdk_youtube, take 2131820901 to 2131821077: 177 values for 177
   * fields, so each one is one above the field before it. Inserting a name here in the resources
   * would shift the numbers of all later names.
   */
  public static final int ssdk_accountkit = 2131820901;
  public static final int ssdk_alipay = 2131820902;
  public static final int ssdk_alipay_client_inavailable = 2131820903;
  public static final int ssdk_alipaymoments = 2131820904;
  public static final int ssdk_bluetooth = 2131820905;
  public static final int ssdk_cmcc = 2131820906;
  public static final int ssdk_cmcc_auth = 2131820907;
  public static final int ssdk_cmcc_exchange_account = 2131820908;
  public static final int ssdk_cmcc_get_vercode = 2131820909;
  public static final int ssdk_cmcc_loading_text = 2131820910;
  public static final int ssdk_cmcc_login_again = 2131820911;
  public static final int ssdk_cmcc_login_argree = 2131820912;
  public static final int ssdk_cmcc_login_grant = 2131820913;
  public static final int ssdk_cmcc_login_one_key = 2131820914;
  public static final int ssdk_cmcc_owner_number = 2131820915;
  public static final int ssdk_cmcc_phone_number = 2131820916;
  public static final int ssdk_cmcc_quick_login = 2131820917;
  public static final int ssdk_cmcc_send_again = 2131820918;
  public static final int ssdk_cmcc_send_sms_bar = 2131820919;
  public static final int ssdk_cmcc_terms_of_service = 2131820920;
  public static final int ssdk_cmcc_title_logon = 2131820921;
  public static final int ssdk_cmcc_ver_code = 2131820922;
  public static final int ssdk_dingding = 2131820923;
  public static final int ssdk_dont_keep_activitys_client = 2131820924;
  public static final int ssdk_douban = 2131820925;
  public static final int ssdk_douyin = 2131820926;
  public static final int ssdk_dropbox = 2131820927;
  public static final int ssdk_email = 2131820928;
  public static final int ssdk_evernote = 2131820929;
  public static final int ssdk_facebook = 2131820930;
  public static final int ssdk_facebookmessenger = 2131820931;
  public static final int ssdk_facebookmessenger_client_inavailable = 2131820932;
  public static final int ssdk_flickr = 2131820933;
  public static final int ssdk_foursquare = 2131820934;
  public static final int ssdk_gender_female = 2131820935;
  public static final int ssdk_gender_male = 2131820936;
  /**
   * ssdk_google_plus_client_inavailable, 2131820937, comes before ssdk_googleplus, 2131820938,
   * because underscore sorts before 'p'. Names are used exactly as spelled here.
   */
  public static final int ssdk_google_plus_client_inavailable = 2131820937;
  public static final int ssdk_googleplus = 2131820938;
  public static final int ssdk_hwaccount = 2131820939;
  public static final int ssdk_instagram = 2131820940;
  public static final int ssdk_instagram_client_inavailable = 2131820941;
  /**
   * The two ssdk_instapager_ fields, 2131820942 and 2131820943, come before ssdk_instapaper at
   * 2131820944 because 'g' sorts before 'p' at the point where the names differ.
   */
  public static final int ssdk_instapager_email_or_password_incorrect = 2131820942;
  public static final int ssdk_instapager_login_html = 2131820943;
  public static final int ssdk_instapaper = 2131820944;
  public static final int ssdk_instapaper_email = 2131820945;
  public static final int ssdk_instapaper_login = 2131820946;
  public static final int ssdk_instapaper_logining = 2131820947;
  public static final int ssdk_instapaper_pwd = 2131820948;
  public static final int ssdk_kaixin = 2131820949;
  public static final int ssdk_kakaostory = 2131820950;
  public static final int ssdk_kakaostory_client_inavailable = 2131820951;
  public static final int ssdk_kakaotalk = 2131820952;
  public static final int ssdk_kakaotalk_client_inavailable = 2131820953;
  public static final int ssdk_kuaishou = 2131820954;
  public static final int ssdk_laiwang = 2131820955;
  public static final int ssdk_laiwang_client_inavailable = 2131820956;
  public static final int ssdk_laiwangmoments = 2131820957;
  public static final int ssdk_line = 2131820958;
  public static final int ssdk_line_client_inavailable = 2131820959;
  public static final int ssdk_linkedin = 2131820960;
  public static final int ssdk_littleredbook = 2131820961;
  public static final int ssdk_meipai = 2131820962;
  public static final int ssdk_mingdao = 2131820963;
  public static final int ssdk_mingdao_share_content = 2131820964;
  public static final int ssdk_neteasemicroblog = 2131820965;
  public static final int ssdk_oasis = 2131820966;
  /**
   * The twelve ssdk_oks_ entries run 2131820967 to 2131820978. The share_ trio ends canceled,
   * completed, failed in letter order, and ssdk_oks_sharing comes last.
   */
  public static final int ssdk_oks_cancel = 2131820967;
  public static final int ssdk_oks_confirm = 2131820968;
  public static final int ssdk_oks_contacts = 2131820969;
  public static final int ssdk_oks_multi_share = 2131820970;
  public static final int ssdk_oks_pull_to_refresh = 2131820971;
  public static final int ssdk_oks_refreshing = 2131820972;
  public static final int ssdk_oks_release_to_refresh = 2131820973;
  public static final int ssdk_oks_share = 2131820974;
  public static final int ssdk_oks_share_canceled = 2131820975;
  public static final int ssdk_oks_share_completed = 2131820976;
  public static final int ssdk_oks_share_failed = 2131820977;
  public static final int ssdk_oks_sharing = 2131820978;
  public static final int ssdk_pinterest = 2131820979;
  public static final int ssdk_pinterest_client_inavailable = 2131820980;
  public static final int ssdk_plurk = 2131820981;
  public static final int ssdk_pocket = 2131820982;
  public static final int ssdk_qq = 2131820983;
  public static final int ssdk_qq_client_inavailable = 2131820984;
  public static final int ssdk_qzone = 2131820985;
  public static final int ssdk_reddit = 2131820986;
  public static final int ssdk_renren = 2131820987;
  public static final int ssdk_share_to_facebook = 2131820988;
  public static final int ssdk_share_to_googleplus = 2131820989;
  public static final int ssdk_share_to_mingdao = 2131820990;
  public static final int ssdk_share_to_qq = 2131820991;
  public static final int ssdk_share_to_qzone = 2131820992;
  public static final int ssdk_share_to_qzone_default = 2131820993;
  public static final int ssdk_share_to_youtube = 2131820994;
  public static final int ssdk_shortmessage = 2131820995;
  public static final int ssdk_sina_web_close = 2131820996;
  public static final int ssdk_sina_web_login_title = 2131820997;
  public static final int ssdk_sina_web_net_error = 2131820998;
  public static final int ssdk_sina_web_refresh = 2131820999;
  public static final int ssdk_sina_web_title = 2131821000;
  public static final int ssdk_sinaweibo = 2131821001;
  /**
   * The 45 ssdk_sms_ entries run from 2131821002 to 2131821046 in unbroken sequence. btn_next
   * comes before btn_sende_voice and btn_submit, and the dialog_ group starts at 2131821009.
   */
  public static final int ssdk_sms_btn_next = 2131821002;
  public static final int ssdk_sms_btn_sende_voice = 2131821003;
  public static final int ssdk_sms_btn_submit = 2131821004;
  public static final int ssdk_sms_china = 2131821005;
  public static final int ssdk_sms_choose_country = 2131821006;
  public static final int ssdk_sms_code = 2131821007;
  public static final int ssdk_sms_country_search = 2131821008;
  public static final int ssdk_sms_dialog_btn_back = 2131821009;
  public static final int ssdk_sms_dialog_btn_cancel = 2131821010;
  public static final int ssdk_sms_dialog_btn_login = 2131821011;
  public static final int ssdk_sms_dialog_btn_ok = 2131821012;
  public static final int ssdk_sms_dialog_btn_sure = 2131821013;
  public static final int ssdk_sms_dialog_btn_wait = 2131821014;
  public static final int ssdk_sms_dialog_close_identify_page = 2131821015;
  public static final int ssdk_sms_dialog_confirm_des = 2131821016;
  public static final int ssdk_sms_dialog_confirm_title = 2131821017;
  public static final int ssdk_sms_dialog_error_code = 2131821018;
  public static final int ssdk_sms_dialog_error_des = 2131821019;
  /**
   * The numbers 100 to 109 at the end of these names are part of each name only.
   * ssdk_sms_dialog_error_desc_100 is 2131821020 and _109 is 2131821029; neither ID can be built
   * from the suffix.
   */
  public static final int ssdk_sms_dialog_error_desc_100 = 2131821020;
  public static final int ssdk_sms_dialog_error_desc_101 = 2131821021;
  public static final int ssdk_sms_dialog_error_desc_102 = 2131821022;
  public static final int ssdk_sms_dialog_error_desc_103 = 2131821023;
  public static final int ssdk_sms_dialog_error_desc_104 = 2131821024;
  public static final int ssdk_sms_dialog_error_desc_105 = 2131821025;
  public static final int ssdk_sms_dialog_error_desc_106 = 2131821026;
  public static final int ssdk_sms_dialog_error_desc_107 = 2131821027;
  public static final int ssdk_sms_dialog_error_desc_108 = 2131821028;
  public static final int ssdk_sms_dialog_error_desc_109 = 2131821029;
  public static final int ssdk_sms_dialog_error_title = 2131821030;
  public static final int ssdk_sms_dialog_login_success = 2131821031;
  public static final int ssdk_sms_dialog_net_error = 2131821032;
  public static final int ssdk_sms_dialog_send_success = 2131821033;
  public static final int ssdk_sms_dialog_smart_dec = 2131821034;
  public static final int ssdk_sms_dialog_smart_title = 2131821035;
  public static final int ssdk_sms_dialog_system_error = 2131821036;
  public static final int ssdk_sms_dialog_voice_text = 2131821037;
  public static final int ssdk_sms_input_code_hint = 2131821038;
  public static final int ssdk_sms_input_phone_hint = 2131821039;
  public static final int ssdk_sms_input_voice_code = 2131821040;
  public static final int ssdk_sms_login = 2131821041;
  public static final int ssdk_sms_phone = 2131821042;
  public static final int ssdk_sms_send_again = 2131821043;
  public static final int ssdk_sms_top_identify_text = 2131821044;
  public static final int ssdk_sms_top_text = 2131821045;
  public static final int ssdk_sms_zone = 2131821046;
  public static final int ssdk_snapchat = 2131821047;
  public static final int ssdk_sohumicroblog = 2131821048;
  public static final int ssdk_sohusuishenkan = 2131821049;
  public static final int ssdk_symbol_ellipsis = 2131821050;
  public static final int ssdk_telecom = 2131821051;
  public static final int ssdk_telegram = 2131821052;
  public static final int ssdk_telegram_client_inavailable = 2131821053;
  public static final int ssdk_tencentweibo = 2131821054;
  public static final int ssdk_tiktok = 2131821055;
  public static final int ssdk_tumblr = 2131821056;
  public static final int ssdk_twitter = 2131821057;
  public static final int ssdk_use_login_button = 2131821058;
  public static final int ssdk_vkontakte = 2131821059;
  public static final int ssdk_watermelonvideo = 2131821060;
  public static final int ssdk_website = 2131821061;
  public static final int ssdk_wechat = 2131821062;
  public static final int ssdk_wechat_client_inavailable = 2131821063;
  public static final int ssdk_wechatfavorite = 2131821064;
  public static final int ssdk_wechatmoments = 2131821065;
  public static final int ssdk_weibo_oauth_regiseter = 2131821066;
  public static final int ssdk_weibo_upload_content = 2131821067;
  public static final int ssdk_wework = 2131821068;
  public static final int ssdk_whatsapp = 2131821069;
  public static final int ssdk_whatsapp_client_inavailable = 2131821070;
  public static final int ssdk_xmaccount = 2131821071;
  public static final int ssdk_yinxiang = 2131821072;
  public static final int ssdk_yixin = 2131821073;
  public static final int ssdk_yixin_client_inavailable = 2131821074;
  public static final int ssdk_yixinmoments = 2131821075;
  public static final int ssdk_youdao = 2131821076;
  public static final int ssdk_youtube = 2131821077;
  /**
   * status_bar_notification_info_overflow, 2131821078, is the last value of the first run before
   * the jump to the later run. switch_language, 2131821079, follows because "st" sorts before
   * "sw".
   */
  public static final int status_bar_notification_info_overflow = 2131821078;

  /**
   * updated is 2131821263, one above tv_yes at 2131821262. It sits below upgrade at 2131821264
   * because "upd" sorts before "upg". valid_until and version_number, 2131821268 and 2131821269,
   * sit just below visitor_id at 2131821270.
   */
  public static final int updated = 2131821263;
  public static final int valid_until = 2131821268;
  public static final int version_number = 2131821269;
  /**
   * About_Us and WhatsApp hold 2131820544 and 2131820545, the two lowest values in the class.
   * Their leading capitals sort ahead of every lowercase name. From here on, the entries are
   * listed alphabetically within this run but share one number line with the run above.
   */
  public static final int About_Us = 2131820544;
  public static final int WhatsApp = 2131820545;
  public static final int bind_email = 2131820576;
  public static final int binding = 2131820577;
  public static final int change_password = 2131820585;
  public static final int change_success = 2131820586;
  public static final int clear_cache = 2131820591;
  public static final int confirm_password = 2131820635;
  public static final int continue_with_email = 2131820636;
  public static final int continue_with_google = 2131820637;
  public static final int dialog_clear = 2131820641;
  public static final int dialog_clear_cache = 2131820642;
  public static final int email_verification = 2131820643;
  public static final int enter_a_new_password = 2131820644;
  public static final int enter_email_verification = 2131820645;
  public static final int enter_location = 2131820646;
  public static final int enter_old_password = 2131820647;
  public static final int et_mode_hint_conent = 2131820649;
  public static final int feedback_success = 2131820656;
  public static final int get_a_premium = 2131820658;
  public static final int have_account = 2131820775;
  public static final int language_setting = 2131820783;
  public static final int list_update_time = 2131820786;
  public static final int location_not_available_message = 2131820787;
  public static final int location_not_available_open_settings_message = 2131820788;
  public static final int location_not_available_open_settings_option = 2131820789;
  public static final int location_not_available_title = 2131820790;
  public static final int log_in = 2131820791;
  public static final int log_in_to_amanvpn = 2131820792;
  public static final int log_out = 2131820793;
  public static final int login = 2131820794;
  public static final int login_password = 2131820795;
  public static final int new_password = 2131820862;
  public static final int no_news = 2131820863;
  public static final int no_purchase_record = 2131820864;
  public static final int open_vip_member = 2131820872;
  public static final int perchase = 2131820878;
  public static final int privacy_policy_agreement = 2131820879;
  public static final int purchase_records = 2131820882;
  public static final int rate_me = 2131820883;
  public static final int renew = 2131820885;
  public static final int s1 = 2131820886;
  public static final int s2 = 2131820887;
  public static final int s3 = 2131820888;
  public static final int s4 = 2131820889;
  public static final int s5 = 2131820890;
  public static final int s6 = 2131820891;
  public static final int s7 = 2131820892;
  public static final int send_success = 2131820894;
  public static final int sign_up_for_amanvpn = 2131820899;
  public static final int specialty_servers = 2131820900;
  public static final int switch_language = 2131821079;
  /**
   * task is 2131821080, the_location_was_not_found 2131821081, to_access_all_locations 2131821082
   * and to_bind 2131821083. tom_vpn follows at 2131821084, because in "to_" the underscore sorts
   * before 'm'.
   */
  public static final int task = 2131821080;
  public static final int the_location_was_not_found = 2131821081;
  public static final int to_access_all_locations = 2131821082;
  public static final int to_bind = 2131821083;
  public static final int tom_vpn = 2131821084;
  /**
   * tv_12_videos is 2131821085, tv_2_videos 2131821086 and tv_5_videos 2131821087. Order goes by
   * character, so "12" comes before "2", just as tv_ad_10, tv_ad_2 and tv_ad_30 take 2131821089,
   * 2131821090 and 2131821091.
   */
  public static final int tv_12_videos = 2131821085;
  public static final int tv_2_videos = 2131821086;
  public static final int tv_5_videos = 2131821087;
  /**
   * tv_System_Information, 2131821088, comes before tv_ad_10 because uppercase 'S' (0x53) is lower
   * than 'a' (0x61). The capital letter puts it ahead of all lowercase tv_ names after the digits.
   */
  public static final int tv_System_Information = 2131821088;
  public static final int tv_ad_10 = 2131821089;
  public static final int tv_ad_2 = 2131821090;
  public static final int tv_ad_30 = 2131821091;
  public static final int tv_ad_buy = 2131821092;
  public static final int tv_ad_des = 2131821093;
  public static final int tv_ad_dialog_cancel = 2131821094;
  public static final int tv_ad_dialog_cancels = 2131821095;
  public static final int tv_ad_dialog_confirm = 2131821096;
  public static final int tv_ad_dialog_content = 2131821097;
  public static final int tv_ad_dialog_go = 2131821098;
  public static final int tv_ad_dialog_title = 2131821099;
  public static final int tv_ad_google_not_connect_server = 2131821100;
  public static final int tv_ad_text_des = 2131821101;
  public static final int tv_ad_tips = 2131821102;
  public static final int tv_ad_title = 2131821103;
  public static final int tv_ad_up = 2131821104;
  public static final int tv_agreement = 2131821105;
  public static final int tv_allow_know = 2131821106;
  public static final int tv_app_exit = 2131821107;
  public static final int tv_app_install = 2131821108;
  public static final int tv_bind = 2131821109;
  public static final int tv_bind_email = 2131821110;
  public static final int tv_bind_email_tips = 2131821111;
  public static final int tv_bind_success = 2131821112;
  public static final int tv_bind_successes = 2131821113;
  public static final int tv_bind_tips = 2131821114;
  public static final int tv_city_num = 2131821115;
  public static final int tv_city_one = 2131821116;
  public static final int tv_click_connect = 2131821117;
  public static final int tv_common_problem = 2131821118;
  public static final int tv_confirm = 2131821119;
  public static final int tv_connecting = 2131821120;
  public static final int tv_country_num = 2131821121;
  public static final int tv_country_one = 2131821122;
  public static final int tv_coupon_cdk = 2131821123;
  public static final int tv_coupon_right = 2131821124;
  public static final int tv_coupon_time = 2131821125;
  public static final int tv_coupon_title = 2131821126;
  public static final int tv_dally = 2131821127;
  public static final int tv_detailed_description = 2131821128;
  public static final int tv_dialog_agreement_content = 2131821129;
  public static final int tv_dialog_country = 2131821130;
  public static final int tv_dialog_pay_btn = 2131821131;
  public static final int tv_dialog_pay_title = 2131821132;
  public static final int tv_dialog_share_content = 2131821133;
  public static final int tv_dialog_vip_go_ad_content = 2131821134;
  public static final int tv_dont_account = 2131821135;
  public static final int tv_email = 2131821136;
  public static final int tv_email_hint = 2131821137;
  public static final int tv_et_code = 2131821138;
  public static final int tv_et_email = 2131821139;
  public static final int tv_et_input_code = 2131821140;
  public static final int tv_et_password = 2131821141;
  public static final int tv_et_pay_content = 2131821142;
  public static final int tv_failed_up = 2131821143;
  public static final int tv_feedback = 2131821144;
  public static final int tv_feedback_contact = 2131821145;
  public static final int tv_feedback_correct_email = 2131821146;
  public static final int tv_feedback_detail = 2131821147;
  public static final int tv_feedback_hint = 2131821148;
  public static final int tv_feedback_member = 2131821149;
  public static final int tv_feedback_reason = 2131821150;
  public static final int tv_feedback_type = 2131821151;
  /**
   * tv_feedback_type_1 through tv_feedback_type_6 take 2131821152 to 2131821157 in order. Here the
   * suffix is a single digit, so name order and number order agree.
   */
  public static final int tv_feedback_type_1 = 2131821152;
  public static final int tv_feedback_type_2 = 2131821153;
  public static final int tv_feedback_type_3 = 2131821154;
  public static final int tv_feedback_type_4 = 2131821155;
  public static final int tv_feedback_type_5 = 2131821156;
  public static final int tv_feedback_type_6 = 2131821157;
  public static final int tv_feedback_words = 2131821158;
  public static final int tv_forget_passowrd = 2131821159;
  public static final int tv_forget_password_success = 2131821160;
  public static final int tv_go_share = 2131821161;
  public static final int tv_google_cancel = 2131821162;
  public static final int tv_layout_footer = 2131821163;
  public static final int tv_line_all = 2131821164;
  public static final int tv_line_gaming = 2131821165;
  public static final int tv_line_loacation = 2131821166;
  public static final int tv_line_p2p = 2131821167;
  public static final int tv_line_streaming = 2131821168;
  public static final int tv_line_up = 2131821169;
  public static final int tv_log_google = 2131821170;
  public static final int tv_login = 2131821171;
  public static final int tv_login_agreement = 2131821172;
  public static final int tv_login_forget = 2131821173;
  public static final int tv_login_success = 2131821174;
  public static final int tv_login_title = 2131821175;
  public static final int tv_login_visitors = 2131821176;
  public static final int tv_member_four = 2131821177;
  public static final int tv_member_one = 2131821178;
  public static final int tv_member_package = 2131821179;
  public static final int tv_member_privilege = 2131821180;
  public static final int tv_member_three = 2131821181;
  public static final int tv_member_total = 2131821182;
  public static final int tv_member_two = 2131821183;
  public static final int tv_memeber_submit = 2131821184;
  public static final int tv_memeber_title = 2131821185;
  public static final int tv_mine_about = 2131821186;
  public static final int tv_mine_account = 2131821187;
  public static final int tv_mine_coupon = 2131821188;
  public static final int tv_mine_message = 2131821190;
  public static final int tv_mine_problem = 2131821191;
  public static final int tv_mine_set = 2131821192;
  public static final int tv_mine_time = 2131821194;
  public static final int tv_mode_app_emptry_content = 2131821195;
  public static final int tv_mode_edit_app = 2131821196;
  public static final int tv_mode_global = 2131821197;
  public static final int tv_mode_global_des = 2131821198;
  public static final int tv_mode_global_text = 2131821199;
  public static final int tv_mode_select_app = 2131821200;
  public static final int tv_mode_smart = 2131821201;
  public static final int tv_mode_smart_des = 2131821202;
  public static final int tv_mode_smart_list = 2131821203;
  public static final int tv_mode_switch = 2131821204;
  public static final int tv_mode_unselect_app = 2131821205;
  public static final int tv_more_line_title = 2131821206;
  public static final int tv_new_line = 2131821207;
  public static final int tv_new_v = 2131821208;
  public static final int tv_no = 2131821209;
  public static final int tv_no_notice_hint = 2131821210;
  public static final int tv_not_connect = 2131821211;
  public static final int tv_not_equals = 2131821212;
  public static final int tv_not_vip_info = 2131821213;
  public static final int tv_pay_cancel = 2131821214;
  public static final int tv_pay_feedback = 2131821215;
  public static final int tv_pay_issue = 2131821216;
  public static final int tv_pay_money = 2131821217;
  public static final int tv_pay_success = 2131821218;
  public static final int tv_please_disconnect_cpn = 2131821219;
  public static final int tv_please_network = 2131821220;
  public static final int tv_quick_one = 2131821221;
  public static final int tv_redeem_code = 2131821222;
  public static final int tv_regist_get_code = 2131821223;
  public static final int tv_regist_success = 2131821224;
  public static final int tv_reward = 2131821225;
  public static final int tv_search_empty_content = 2131821226;
  public static final int tv_search_empty_title = 2131821227;
  public static final int tv_send_code_success = 2131821228;
  public static final int tv_share_dialog_title = 2131821229;
  public static final int tv_share_facebook = 2131821230;
  public static final int tv_share_instagram = 2131821231;
  public static final int tv_share_pinterest = 2131821232;
  public static final int tv_share_success = 2131821233;
  public static final int tv_share_title = 2131821234;
  public static final int tv_share_whatsapp = 2131821235;
  public static final int tv_sign_up = 2131821236;
  public static final int tv_skip = 2131821237;
  public static final int tv_specialty_line = 2131821238;
  public static final int tv_speed_connect = 2131821239;
  public static final int tv_speed_connected = 2131821240;
  public static final int tv_speed_connection = 2131821241;
  public static final int tv_speed_countries = 2131821242;
  public static final int tv_speed_disconnecting = 2131821243;
  public static final int tv_speed_duration = 2131821244;
  public static final int tv_speed_free_duration = 2131821245;
  public static final int tv_speed_package = 2131821246;
  public static final int tv_speed_select_line = 2131821247;
  public static final int tv_submit = 2131821248;
  public static final int tv_switch = 2131821249;
  public static final int tv_time_btn_again = 2131821250;
  public static final int tv_time_limit = 2131821251;
  public static final int tv_time_long = 2131821252;
  public static final int tv_time_notice = 2131821253;
  public static final int tv_time_num = 2131821254;
  public static final int tv_time_sub = 2131821255;
  public static final int tv_time_watch = 2131821256;
  public static final int tv_to_ad = 2131821257;
  /**
   * tv_up_vip is 2131821258 and tv_update_progress is 2131821259, because underscore (0x5F) is
   * lower than 'd' (0x64). tv_yes at 2131821262 is the highest tv_ value.
   */
  public static final int tv_up_vip = 2131821258;
  public static final int tv_update_progress = 2131821259;
  public static final int tv_user_agreement = 2131821260;
  public static final int tv_welcome_des = 2131821261;
  public static final int tv_yes = 2131821262;
  public static final int upgrade = 2131821264;
  public static final int upgrade_now = 2131821265;
  public static final int upgrade_package = 2131821266;
  public static final int user_registration_agreement = 2131821267;
  public static final int visitor_id = 2131821270;
  /**
   * The six xpopup_ entries run 2131821271 to 2131821276, and xpopup_saved_to_gallery holds the
   * highest value in the class. From About_Us at 2131820544, that is a span of 2131821276 -
   * 2131820544 + 1 = 733 numbers.
   */
  public static final int xpopup_cancel = 2131821271;
  public static final int xpopup_image_not_exist = 2131821272;
  public static final int xpopup_ok = 2131821273;
  public static final int xpopup_save = 2131821274;
  public static final int xpopup_saved_fail = 2131821275;
  public static final int xpopup_saved_to_gallery = 2131821276;

    /**
     * A private constructor stops both outside and reflective-free instances. Nothing here needs
     * an object, because every field is static.
     */
    private R$string() {}
}
