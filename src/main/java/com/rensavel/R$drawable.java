package com.rensavel;

public final class R$drawable {
  /**
   * <p>
   *  Resource ID #0x7f080008.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080008;

  /**
   * <p>
   *  Resource ID #0x7f080009.
   * <p>Type: DRAWABLE
   */
  public static final int abc_action_bar_item_background_material=0x7f080009;

  /**
   * <p>
   *  Resource ID #0x7f08000a.
   * <p>Type: DRAWABLE
   */
  public static final int abc_btn_borderless_material=0x7f08000a;

  /**
   * <p>
   *  Resource ID #0x7f08000b.
   * <p>Type: DRAWABLE
   */
  public static final int abc_btn_check_material=0x7f08000b;

  /**
   * <p>
   *  Resource ID #0x7f08000c.
   * <p>Type: DRAWABLE
   */
  public static final int abc_btn_check_material_anim=0x7f08000c;

  /**
   * <p>
   *  Resource ID #0x7f08000d.
   * <p>Type: DRAWABLE
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000d;

  /**
   * <p>
   *  Resource ID #0x7f08000e.
   * <p>Type: DRAWABLE
   */
  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000e;

  /**
   * <p>
   *  Resource ID #0x7f08000f.
   * <p>Type: DRAWABLE
   */
  public static final int abc_btn_colored_material=0x7f08000f;

  /**
   * <p>
   *  Resource ID #0x7f080010.
   * <p>Type: DRAWABLE
   */
  public static final int abc_btn_default_mtrl_shape=0x7f080010;

  /**
   * <p>
   *  Resource ID #0x7f080011.
   * <p>Type: DRAWABLE
   */
  public static final int abc_btn_radio_material=0x7f080011;

  /**
   * <p>
   *  Resource ID #0x7f080012.
   * <p>Type: DRAWABLE
   */
  public static final int abc_btn_radio_material_anim=0x7f080012;

  /**
   * <p>
   *  Resource ID #0x7f080013.
   * <p>Type: DRAWABLE
   */
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080013;

  /**
   * <p>
   *  Resource ID #0x7f080014.
   * <p>Type: DRAWABLE
   */
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080014;

  /**
   * <p>
   *  Resource ID #0x7f080015.
   * <p>Type: DRAWABLE
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080015;

  /**
   * <p>
   *  Resource ID #0x7f080016.
   * <p>Type: DRAWABLE
   */
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080016;

  /**
   * <p>
   *  Resource ID #0x7f080017.
   * <p>Type: DRAWABLE
   */
  public static final int abc_cab_background_internal_bg=0x7f080017;

  /**
   * <p>
   *  Resource ID #0x7f080018.
   * <p>Type: DRAWABLE
   */
  public static final int abc_cab_background_top_material=0x7f080018;

  /**
   * <p>
   *  Resource ID #0x7f080019.
   * <p>Type: DRAWABLE
   */
  public static final int abc_cab_background_top_mtrl_alpha=0x7f080019;

  /**
   * <p>
   *  Resource ID #0x7f08001a.
   * <p>Type: DRAWABLE
   */
  public static final int abc_control_background_material=0x7f08001a;

  /**
   * <p>
   *  Resource ID #0x7f08001b.
   * <p>Type: DRAWABLE
   */
  public static final int abc_dialog_material_background=0x7f08001b;

  /**
   * <p>
   *  Resource ID #0x7f08001c.
   * <p>Type: DRAWABLE
   */
  public static final int abc_edit_text_material=0x7f08001c;

  /**
   * <p>
   *  Resource ID #0x7f08001d.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ic_ab_back_material=0x7f08001d;

  /**
   * <p>
   *  Resource ID #0x7f08001e.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001e;

  /**
   * <p>
   *  Resource ID #0x7f08001f.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ic_clear_material=0x7f08001f;

  /**
   * <p>
   *  Resource ID #0x7f080020.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080020;

  /**
   * <p>
   *  Resource ID #0x7f080021.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ic_go_search_api_material=0x7f080021;

  /**
   * <p>
   *  Resource ID #0x7f080022.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080022;

  /**
   * <p>
   *  Resource ID #0x7f080023.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080023;

  /**
   * <p>
   *  Resource ID #0x7f080024.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ic_menu_overflow_material=0x7f080024;

  /**
   * <p>
   *  Resource ID #0x7f080025.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080025;

  /**
   * <p>
   *  Resource ID #0x7f080026.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080026;

  /**
   * <p>
   *  Resource ID #0x7f080027.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080027;

  /**
   * <p>
   *  Resource ID #0x7f080028.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ic_search_api_material=0x7f080028;

  /**
   * <p>
   *  Resource ID #0x7f080029.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ic_voice_search_api_material=0x7f080029;

  /**
   * <p>
   *  Resource ID #0x7f08002a.
   * <p>Type: DRAWABLE
   */
  public static final int abc_item_background_holo_dark=0x7f08002a;

  /**
   * <p>
   *  Resource ID #0x7f08002b.
   * <p>Type: DRAWABLE
   */
  public static final int abc_item_background_holo_light=0x7f08002b;

  /**
   * <p>
   *  Resource ID #0x7f08002c.
   * <p>Type: DRAWABLE
   */
  public static final int abc_list_divider_material=0x7f08002c;

  /**
   * <p>
   *  Resource ID #0x7f08002d.
   * <p>Type: DRAWABLE
   */
  public static final int abc_list_divider_mtrl_alpha=0x7f08002d;

  /**
   * <p>
   *  Resource ID #0x7f08002e.
   * <p>Type: DRAWABLE
   */
  public static final int abc_list_focused_holo=0x7f08002e;

  /**
   * <p>
   *  Resource ID #0x7f08002f.
   * <p>Type: DRAWABLE
   */
  public static final int abc_list_longpressed_holo=0x7f08002f;

  /**
   * <p>
   *  Resource ID #0x7f080030.
   * <p>Type: DRAWABLE
   */
  public static final int abc_list_pressed_holo_dark=0x7f080030;

  /**
   * <p>
   *  Resource ID #0x7f080031.
   * <p>Type: DRAWABLE
   */
  public static final int abc_list_pressed_holo_light=0x7f080031;

  /**
   * <p>
   *  Resource ID #0x7f080032.
   * <p>Type: DRAWABLE
   */
  public static final int abc_list_selector_background_transition_holo_dark=0x7f080032;

  /**
   * <p>
   *  Resource ID #0x7f080033.
   * <p>Type: DRAWABLE
   */
  public static final int abc_list_selector_background_transition_holo_light=0x7f080033;

  /**
   * <p>
   *  Resource ID #0x7f080034.
   * <p>Type: DRAWABLE
   */
  public static final int abc_list_selector_disabled_holo_dark=0x7f080034;

  /**
   * <p>
   *  Resource ID #0x7f080035.
   * <p>Type: DRAWABLE
   */
  public static final int abc_list_selector_disabled_holo_light=0x7f080035;

  /**
   * <p>
   *  Resource ID #0x7f080036.
   * <p>Type: DRAWABLE
   */
  public static final int abc_list_selector_holo_dark=0x7f080036;

  /**
   * <p>
   *  Resource ID #0x7f080037.
   * <p>Type: DRAWABLE
   */
  public static final int abc_list_selector_holo_light=0x7f080037;

  /**
   * <p>
   *  Resource ID #0x7f080038.
   * <p>Type: DRAWABLE
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080038;

  /**
   * <p>
   *  Resource ID #0x7f080039.
   * <p>Type: DRAWABLE
   */
  public static final int abc_popup_background_mtrl_mult=0x7f080039;

  /**
   * <p>
   *  Resource ID #0x7f08003a.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ratingbar_indicator_material=0x7f08003a;

  /**
   * <p>
   *  Resource ID #0x7f08003b.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ratingbar_material=0x7f08003b;

  /**
   * <p>
   *  Resource ID #0x7f08003c.
   * <p>Type: DRAWABLE
   */
  public static final int abc_ratingbar_small_material=0x7f08003c;

  /**
   * <p>
   *  Resource ID #0x7f08003d.
   * <p>Type: DRAWABLE
   */
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003d;

  /**
   * <p>
   *  Resource ID #0x7f08003e.
   * <p>Type: DRAWABLE
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003e;

  /**
   * <p>
   *  Resource ID #0x7f08003f.
   * <p>Type: DRAWABLE
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08003f;

  /**
   * <p>
   *  Resource ID #0x7f080040.
   * <p>Type: DRAWABLE
   */
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080040;

  /**
   * <p>
   *  Resource ID #0x7f080041.
   * <p>Type: DRAWABLE
   */
  public static final int abc_scrubber_track_mtrl_alpha=0x7f080041;

  /**
   * <p>
   *  Resource ID #0x7f080042.
   * <p>Type: DRAWABLE
   */
  public static final int abc_seekbar_thumb_material=0x7f080042;

  /**
   * <p>
   *  Resource ID #0x7f080043.
   * <p>Type: DRAWABLE
   */
  public static final int abc_seekbar_tick_mark_material=0x7f080043;

  /**
   * <p>
   *  Resource ID #0x7f080044.
   * <p>Type: DRAWABLE
   */
  public static final int abc_seekbar_track_material=0x7f080044;

  /**
   * <p>
   *  Resource ID #0x7f080045.
   * <p>Type: DRAWABLE
   */
  public static final int abc_spinner_mtrl_am_alpha=0x7f080045;

  /**
   * <p>
   *  Resource ID #0x7f080046.
   * <p>Type: DRAWABLE
   */
  public static final int abc_spinner_textfield_background_material=0x7f080046;

  /**
   * <p>
   *  Resource ID #0x7f080049.
   * <p>Type: DRAWABLE
   */
  public static final int abc_switch_thumb_material=0x7f080049;

  /**
   * <p>
   *  Resource ID #0x7f08004a.
   * <p>Type: DRAWABLE
   */
  public static final int abc_switch_track_mtrl_alpha=0x7f08004a;

  /**
   * <p>
   *  Resource ID #0x7f08004b.
   * <p>Type: DRAWABLE
   */
  public static final int abc_tab_indicator_material=0x7f08004b;

  /**
   * <p>
   *  Resource ID #0x7f08004c.
   * <p>Type: DRAWABLE
   */
  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004c;

  /**
   * <p>
   *  Resource ID #0x7f08004d.
   * <p>Type: DRAWABLE
   */
  public static final int abc_text_cursor_material=0x7f08004d;

  /**
   * <p>
   *  Resource ID #0x7f080051.
   * <p>Type: DRAWABLE
   */
  public static final int abc_textfield_activated_mtrl_alpha=0x7f080051;

  /**
   * <p>
   *  Resource ID #0x7f080052.
   * <p>Type: DRAWABLE
   */
  public static final int abc_textfield_default_mtrl_alpha=0x7f080052;

  /**
   * <p>
   *  Resource ID #0x7f080053.
   * <p>Type: DRAWABLE
   */
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080053;

  /**
   * <p>
   *  Resource ID #0x7f080054.
   * <p>Type: DRAWABLE
   */
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080054;

  /**
   * <p>
   *  Resource ID #0x7f080055.
   * <p>Type: DRAWABLE
   */
  public static final int abc_textfield_search_material=0x7f080055;

  /**
   * <p>
   *  Resource ID #0x7f080056.
   * <p>Type: DRAWABLE
   */
  public static final int abc_vector_test=0x7f080056;

  /**
   * <p>
   *  Resource ID #0x7f080058.
   * <p>Type: DRAWABLE
   */
  public static final int avd_hide_password=0x7f080058;

  /**
   * <p>
   *  Resource ID #0x7f080059.
   * <p>Type: DRAWABLE
   */
  public static final int avd_show_password=0x7f080059;

  /**
   * <p>
   *  Resource ID #0x7f08005d.
   * <p>Type: DRAWABLE
   */
  public static final int btn_checkbox_checked_mtrl=0x7f08005d;

  /**
   * <p>
   *  Resource ID #0x7f08005e.
   * <p>Type: DRAWABLE
   */
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f08005e;

  /**
   * <p>
   *  Resource ID #0x7f08005f.
   * <p>Type: DRAWABLE
   */
  public static final int btn_checkbox_unchecked_mtrl=0x7f08005f;

  /**
   * <p>
   *  Resource ID #0x7f080060.
   * <p>Type: DRAWABLE
   */
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080060;

  /**
   * <p>
   *  Resource ID #0x7f080061.
   * <p>Type: DRAWABLE
   */
  public static final int btn_radio_off_mtrl=0x7f080061;

  /**
   * <p>
   *  Resource ID #0x7f080062.
   * <p>Type: DRAWABLE
   */
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080062;

  /**
   * <p>
   *  Resource ID #0x7f080063.
   * <p>Type: DRAWABLE
   */
  public static final int btn_radio_on_mtrl=0x7f080063;

  /**
   * <p>
   *  Resource ID #0x7f080064.
   * <p>Type: DRAWABLE
   */
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f080064;

  /**
   * <p>
   *  Resource ID #0x7f080094.
   * <p>Type: DRAWABLE
   */
  public static final int design_fab_background=0x7f080094;

  /**
   * <p>
   *  Resource ID #0x7f080095.
   * <p>Type: DRAWABLE
   */
  public static final int design_ic_visibility=0x7f080095;

  /**
   * <p>
   *  Resource ID #0x7f080096.
   * <p>Type: DRAWABLE
   */
  public static final int design_ic_visibility_off=0x7f080096;

  /**
   * <p>
   *  Resource ID #0x7f080097.
   * <p>Type: DRAWABLE
   */
  public static final int design_password_eye=0x7f080097;

  /**
   * <p>
   *  Resource ID #0x7f080098.
   * <p>Type: DRAWABLE
   */
  public static final int design_snackbar_background=0x7f080098;

  /**
   * <p>
   *  Resource ID #0x7f0800bc.
   * <p>Type: DRAWABLE
   */
  public static final int ic_clock_black_24dp=0x7f0800bc;

  /**
   * <p>
   *  Resource ID #0x7f0800bd.
   * <p>Type: DRAWABLE
   */
  public static final int ic_keyboard_black_24dp=0x7f0800bd;

  /**
   * <p>
   *  Resource ID #0x7f0800bf.
   * <p>Type: DRAWABLE
   */
  public static final int ic_mtrl_checked_circle=0x7f0800bf;

  /**
   * <p>
   *  Resource ID #0x7f0800c0.
   * <p>Type: DRAWABLE
   */
  public static final int ic_mtrl_chip_checked_black=0x7f0800c0;

  /**
   * <p>
   *  Resource ID #0x7f0800c1.
   * <p>Type: DRAWABLE
   */
  public static final int ic_mtrl_chip_checked_circle=0x7f0800c1;

  /**
   * <p>
   *  Resource ID #0x7f0800c2.
   * <p>Type: DRAWABLE
   */
  public static final int ic_mtrl_chip_close_circle=0x7f0800c2;

  /**
   * <p>
   *  Resource ID #0x7f0800c7.
   * <p>Type: DRAWABLE
   */
  public static final int material_cursor_drawable=0x7f0800c7;

  /**
   * <p>
   *  Resource ID #0x7f0800c8.
   * <p>Type: DRAWABLE
   */
  public static final int material_ic_calendar_black_24dp=0x7f0800c8;

  /**
   * <p>
   *  Resource ID #0x7f0800c9.
   * <p>Type: DRAWABLE
   */
  public static final int material_ic_clear_black_24dp=0x7f0800c9;

  /**
   * <p>
   *  Resource ID #0x7f0800ca.
   * <p>Type: DRAWABLE
   */
  public static final int material_ic_edit_black_24dp=0x7f0800ca;

  /**
   * <p>
   *  Resource ID #0x7f0800cb.
   * <p>Type: DRAWABLE
   */
  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0800cb;

  /**
   * <p>
   *  Resource ID #0x7f0800cc.
   * <p>Type: DRAWABLE
   */
  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f0800cc;

  /**
   * <p>
   *  Resource ID #0x7f0800cd.
   * <p>Type: DRAWABLE
   */
  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f0800cd;

  /**
   * <p>
   *  Resource ID #0x7f0800ce.
   * <p>Type: DRAWABLE
   */
  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0800ce;

  /**
   * <p>
   *  Resource ID #0x7f0800cf.
   * <p>Type: DRAWABLE
   */
  public static final int material_ic_menu_arrow_down_black_24dp=0x7f0800cf;

  /**
   * <p>
   *  Resource ID #0x7f0800d0.
   * <p>Type: DRAWABLE
   */
  public static final int material_ic_menu_arrow_up_black_24dp=0x7f0800d0;

  /**
   * <p>
   *  Resource ID #0x7f0800dd.
   * <p>Type: DRAWABLE
   */
  public static final int mtrl_dialog_background=0x7f0800dd;

  /**
   * <p>
   *  Resource ID #0x7f0800de.
   * <p>Type: DRAWABLE
   */
  public static final int mtrl_dropdown_arrow=0x7f0800de;

  /**
   * <p>
   *  Resource ID #0x7f0800df.
   * <p>Type: DRAWABLE
   */
  public static final int mtrl_ic_arrow_drop_down=0x7f0800df;

  /**
   * <p>
   *  Resource ID #0x7f0800e0.
   * <p>Type: DRAWABLE
   */
  public static final int mtrl_ic_arrow_drop_up=0x7f0800e0;

  /**
   * <p>
   *  Resource ID #0x7f0800e1.
   * <p>Type: DRAWABLE
   */
  public static final int mtrl_ic_cancel=0x7f0800e1;

  /**
   * <p>
   *  Resource ID #0x7f0800e2.
   * <p>Type: DRAWABLE
   */
  public static final int mtrl_ic_error=0x7f0800e2;

  /**
   * <p>
   *  Resource ID #0x7f0800e4.
   * <p>Type: DRAWABLE
   */
  public static final int mtrl_popupmenu_background=0x7f0800e4;

  /**
   * <p>
   *  Resource ID #0x7f0800e5.
   * <p>Type: DRAWABLE
   */
  public static final int mtrl_popupmenu_background_dark=0x7f0800e5;

  /**
   * <p>
   *  Resource ID #0x7f0800e6.
   * <p>Type: DRAWABLE
   */
  public static final int mtrl_tabs_default_indicator=0x7f0800e6;

  /**
   * <p>
   *  Resource ID #0x7f0800e7.
   * <p>Type: DRAWABLE
   */
  public static final int navigation_empty_icon=0x7f0800e7;

  /**
   * <p>
   *  Resource ID #0x7f0800e8.
   * <p>Type: DRAWABLE
   */
  public static final int notification_action_background=0x7f0800e8;

  /**
   * <p>
   *  Resource ID #0x7f0800e9.
   * <p>Type: DRAWABLE
   */
  public static final int notification_bg=0x7f0800e9;

  /**
   * <p>
   *  Resource ID #0x7f0800ea.
   * <p>Type: DRAWABLE
   */
  public static final int notification_bg_low=0x7f0800ea;

  /**
   * <p>
   *  Resource ID #0x7f0800eb.
   * <p>Type: DRAWABLE
   */
  public static final int notification_bg_low_normal=0x7f0800eb;

  /**
   * <p>
   *  Resource ID #0x7f0800ec.
   * <p>Type: DRAWABLE
   */
  public static final int notification_bg_low_pressed=0x7f0800ec;

  /**
   * <p>
   *  Resource ID #0x7f0800ed.
   * <p>Type: DRAWABLE
   */
  public static final int notification_bg_normal=0x7f0800ed;

  /**
   * <p>
   *  Resource ID #0x7f0800ee.
   * <p>Type: DRAWABLE
   */
  public static final int notification_bg_normal_pressed=0x7f0800ee;

  /**
   * <p>
   *  Resource ID #0x7f0800ef.
   * <p>Type: DRAWABLE
   */
  public static final int notification_icon_background=0x7f0800ef;

  /**
   * <p>
   *  Resource ID #0x7f0800f0.
   * <p>Type: DRAWABLE
   */
  public static final int notification_template_icon_bg=0x7f0800f0;

  /**
   * <p>
   *  Resource ID #0x7f0800f1.
   * <p>Type: DRAWABLE
   */
  public static final int notification_template_icon_low_bg=0x7f0800f1;

  /**
   * <p>
   *  Resource ID #0x7f0800f2.
   * <p>Type: DRAWABLE
   */
  public static final int notification_tile_bg=0x7f0800f2;

  /**
   * <p>
   *  Resource ID #0x7f0800f3.
   * <p>Type: DRAWABLE
   */
  public static final int notify_panel_notification_icon_bg=0x7f0800f3;

  /**
   * <p>
   *  Resource ID #0x7f08014e.
   * <p>Type: DRAWABLE
   */
  public static final int test_custom_background=0x7f08014e;

  /**
   * <p>
   *  Resource ID #0x7f08014f.
   * <p>Type: DRAWABLE
   */
  public static final int tooltip_frame_dark=0x7f08014f;

  /**
   * <p>
   *  Resource ID #0x7f080150.
   * <p>Type: DRAWABLE
   */
  public static final int tooltip_frame_light=0x7f080150;

  /**
   * This private constructor is the only one declared, so no instance can be created and the class
   * serves purely as a namespace for the ID constants. Keep it private; exposing it would allow
   * pointless instances without giving access to anything new. Every ID is already reachable
   * through the class name.
   */
  private R$drawable() {}
}
