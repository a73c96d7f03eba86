/*
 * Resolves Android data-binding objects for this app's layouts. A caller passes a layout resource
 * id and an inflated root view. getDataBinder turns the id into a dense index through layoutIds,
 * checks that the root view's tag is the exact string expected for that layout, and constructs the
 * matching binding class, throwing when the tag is absent or different. getLayoutId goes the
 * opposite way, from tag string to layout id, through LayoutTags, and convertBrIdToString names
 * variable ids through InnerBrLookup. Layouts unknown here give null or 0 rather than an error,
 * and the tables must list the same layouts to agree.
 */
package com.obneria.amanvpn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.databinding.ActivityAboutBindingImpl;
import com.obneria.amanvpn.databinding.ActivityAdvertisingBindingImpl;
import com.obneria.amanvpn.databinding.ActivityBindBindingImpl;
import com.obneria.amanvpn.databinding.ActivityChangePswBindingImpl;
import com.obneria.amanvpn.databinding.ActivityCouponBindingImpl;
import com.obneria.amanvpn.databinding.ActivityEditAppBindingImpl;
import com.obneria.amanvpn.databinding.ActivityFeedbackBinding;
import com.obneria.amanvpn.databinding.ActivityForgetpasswordBinding;
import com.obneria.amanvpn.databinding.ActivityFristBinding;
import com.obneria.amanvpn.databinding.ActivityGameLineBindingImpl;
import com.obneria.amanvpn.databinding.ActivityGuideMemberBindingImpl;
import com.obneria.amanvpn.databinding.ActivityInfoBindingImpl;
import com.obneria.amanvpn.databinding.ActivityIssueBindingImpl;
import com.obneria.amanvpn.databinding.ActivityLanguageSettingBindingImpl;
import com.obneria.amanvpn.databinding.ActivityLineBindingImpl;
import com.obneria.amanvpn.databinding.ActivityLoginBinding;
import com.obneria.amanvpn.databinding.ActivityMemberBindingImpl;
import com.obneria.amanvpn.databinding.ActivityMoreLineBindingImpl;
import com.obneria.amanvpn.databinding.ActivityNoticeBindingImpl;
import com.obneria.amanvpn.databinding.ActivityP2pLineBindingImpl;
import com.obneria.amanvpn.databinding.ActivityRegistBinding;
import com.obneria.amanvpn.databinding.ActivitySearchLineBindingImpl;
import com.obneria.amanvpn.databinding.ActivitySelectModeBindingImpl;
import com.obneria.amanvpn.databinding.ActivitySetBindingImpl;
import com.obneria.amanvpn.databinding.ActivitySpeedBinding;
import com.obneria.amanvpn.databinding.ActivitySpeedV2BindingImpl;
import com.obneria.amanvpn.databinding.ActivityStartBindingImpl;
import com.obneria.amanvpn.databinding.ActivityStartPageBinding;
import com.obneria.amanvpn.databinding.ActivityVideoLineBindingImpl;
import com.obneria.amanvpn.databinding.ActivityWebBindingImpl;
import com.obneria.amanvpn.databinding.DialogAdLockBindingImpl;
import com.obneria.amanvpn.databinding.DialogAgreementBindingImpl;
import com.obneria.amanvpn.databinding.DialogAllowCnpBindingImpl;
import com.obneria.amanvpn.databinding.DialogAmanBindingImpl;
import com.obneria.amanvpn.databinding.DialogAppUpdateBindingImpl;
import com.obneria.amanvpn.databinding.DialogAreaTipBinding;
import com.obneria.amanvpn.databinding.DialogBindEmailBindingImpl;
import com.obneria.amanvpn.databinding.DialogCacheBindingImpl;
import com.obneria.amanvpn.databinding.DialogCouponCdkBindingImpl;
import com.obneria.amanvpn.databinding.DialogDisableBindingImpl;
import com.obneria.amanvpn.databinding.DialogGooglePlayErrorBindingImpl;
import com.obneria.amanvpn.databinding.DialogLineLockBindingImpl;
import com.obneria.amanvpn.databinding.DialogLineUpdateBindingImpl;
import com.obneria.amanvpn.databinding.DialogPayFeedbackBindingImpl;
import com.obneria.amanvpn.databinding.DialogPayIssueBindingImpl;
import com.obneria.amanvpn.databinding.DialogShareBindingImpl;
import com.obneria.amanvpn.databinding.DialogSpeedLineBindingImpl;
import com.obneria.amanvpn.databinding.DialogSpeedPromptBindingImpl;
import com.obneria.amanvpn.databinding.DialogUpVipBindingImpl;
import com.obneria.amanvpn.databinding.DialogVipTipsBindingImpl;
import com.obneria.amanvpn.databinding.FragmentCouponBindingImpl;
import com.obneria.amanvpn.databinding.FragmentGlobalModeBindingImpl;
import com.obneria.amanvpn.databinding.FragmentSmartModeBindingImpl;
import com.obneria.amanvpn.databinding.ItemAdvertisingBindingImpl;
import com.obneria.amanvpn.databinding.ItemCouponBindingImpl;
import com.obneria.amanvpn.databinding.ItemFeedbackIssueBindingImpl;
import com.obneria.amanvpn.databinding.ItemGameLineBinding;
import com.obneria.amanvpn.databinding.ItemGuidePackageBindingImpl;
import com.obneria.amanvpn.databinding.ItemIssueHlpeBindingImpl;
import com.obneria.amanvpn.databinding.ItemIssueHlpeContentBinding;
import com.obneria.amanvpn.databinding.ItemLanguageBinding;
import com.obneria.amanvpn.databinding.ItemMineBindingImpl;
import com.obneria.amanvpn.databinding.ItemMoreCountryBinding;
import com.obneria.amanvpn.databinding.ItemNoticeMeesageBindingImpl;
import com.obneria.amanvpn.databinding.ItemOrderRecordBindingImpl;
import com.obneria.amanvpn.databinding.ItemPackageBindingImpl;
import com.obneria.amanvpn.databinding.ItemPayModelBindingImpl;
import com.obneria.amanvpn.databinding.ItemShareBindingImpl;
import com.obneria.amanvpn.databinding.ItemSmartBindingImpl;
import com.obneria.amanvpn.databinding.ItemSpeedAreaBindingImpl;
import com.obneria.amanvpn.databinding.ItemSpeedLineBindingImpl;
import com.obneria.amanvpn.databinding.ItemVideoLineBindingImpl;
import com.obneria.amanvpn.databinding.LayoutTitleViewBindingImpl;
import com.obneria.amanvpn.databinding.ViewDialogLoadingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * After the static blocks run, nothing in this class writes to its tables. Every public method
 * reads one of them or builds new objects, so an instance carries no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal binding indexes used below.
  private static final SparseIntArray layoutIds = new SparseIntArray(72);

  static {
    // Case indexes start at 1 and never use 0. SparseIntArray.get returns 0 for an absent key, so
    // 0 can only mean "layout not handled here". The layout ids are not contiguous: there are gaps
    // after activity_web, dialog_vip_tips, fragment_smart_mode, item_video_line and
    // layout_title_view. The index is therefore a separate dense counter and cannot be derived by
    // subtracting a base id.
    layoutIds.put(R.layout.activity_about, 1);
    // Each index must equal the case number in getDataBinder that handles the same layout. If
    // activity_advertising were put with 3 instead of 2, case 3 would compare the view's tag,
    // layout/activity_advertising_0, with layout/activity_bind_0 and throw
    // IllegalArgumentException for every valid activity_advertising view.
    layoutIds.put(R.layout.activity_advertising, 2);
    layoutIds.put(R.layout.activity_bind, 3);
    layoutIds.put(R.layout.activity_change_psw, 4);
    layoutIds.put(R.layout.activity_coupon, 5);
    layoutIds.put(R.layout.activity_edit_app, 6);
    // Index 7 leads to a case that constructs ActivityFeedbackBinding, whose name has no Impl
    // suffix. It takes the same (component, view) arguments as the Impl classes, so the mapping
    // works the same way for both kinds.
    layoutIds.put(R.layout.activity_feedback, 7);
    layoutIds.put(R.layout.activity_forgetpassword, 8);
    layoutIds.put(R.layout.activity_frist, 9);
    layoutIds.put(R.layout.activity_game_line, 10);
    layoutIds.put(R.layout.activity_guide_member, 11);
    layoutIds.put(R.layout.activity_info, 12);
    layoutIds.put(R.layout.activity_issue, 13);
    layoutIds.put(R.layout.activity_language_setting, 14);
    // activity_line, activity_game_line (10), activity_more_line (18), activity_p2p_line (20),
    // activity_search_line (22) and activity_video_line (27) are six separate layouts with six
    // separate indexes. Only the exact R.layout constant selects each one.
    layoutIds.put(R.layout.activity_line, 15);
    layoutIds.put(R.layout.activity_login, 16);
    layoutIds.put(R.layout.activity_member, 17);
    layoutIds.put(R.layout.activity_more_line, 18);
    layoutIds.put(R.layout.activity_notice, 19);
    layoutIds.put(R.layout.activity_p2p_line, 20);
    layoutIds.put(R.layout.activity_regist, 21);
    layoutIds.put(R.layout.activity_search_line, 22);
    layoutIds.put(R.layout.activity_select_mode, 23);
    layoutIds.put(R.layout.activity_set, 24);
    // activity_speed_v2 (25) and activity_speed (74) are distinct layouts with distinct cases and
    // distinct binding classes. Swapping their indexes would send each one's views to the other's
    // tag check, which would throw.
    layoutIds.put(R.layout.activity_speed_v2, 25);
    // activity_start (26) and activity_start_page (73) are likewise separate keys, each with its
    // own case below.
    layoutIds.put(R.layout.activity_start, 26);
    layoutIds.put(R.layout.activity_video_line, 27);
    layoutIds.put(R.layout.activity_web, 28);
    // The index keeps counting across the activity, dialog, fragment and item groups without
    // restarting, so dialog_ad_lock takes 29, right after activity_web's 28.
    layoutIds.put(R.layout.dialog_ad_lock, 29);
    layoutIds.put(R.layout.dialog_agreement, 30);
    layoutIds.put(R.layout.dialog_allow_cnp, 31);
    layoutIds.put(R.layout.dialog_aman, 32);
    layoutIds.put(R.layout.dialog_app_update, 33);
    layoutIds.put(R.layout.dialog_area_tip, 34);
    layoutIds.put(R.layout.dialog_bind_email, 35);
    layoutIds.put(R.layout.dialog_cache, 36);
    layoutIds.put(R.layout.dialog_coupon_cdk, 37);
    layoutIds.put(R.layout.dialog_disable, 38);
    layoutIds.put(R.layout.dialog_google_play_error, 39);
    layoutIds.put(R.layout.dialog_line_lock, 40);
    layoutIds.put(R.layout.dialog_line_update, 41);
    layoutIds.put(R.layout.dialog_pay_feedback, 42);
    layoutIds.put(R.layout.dialog_pay_issue, 43);
    layoutIds.put(R.layout.dialog_share, 44);
    layoutIds.put(R.layout.dialog_speed_line, 45);
    layoutIds.put(R.layout.dialog_speed_prompt, 46);
    layoutIds.put(R.layout.dialog_up_vip, 47);
    layoutIds.put(R.layout.dialog_vip_tips, 48);
    // The three fragment layouts take 49 to 51. A layout inserted in the middle of this list would
    // need every later index, and its case, renumbered together, or a fresh number past the
    // current highest.
    layoutIds.put(R.layout.fragment_coupon, 49);
    layoutIds.put(R.layout.fragment_global_mode, 50);
    layoutIds.put(R.layout.fragment_smart_mode, 51);
    // The item layouts run from 52 to 70 in this block, with layout_title_view at 71.
    layoutIds.put(R.layout.item_advertising, 52);
    layoutIds.put(R.layout.item_coupon, 53);
    layoutIds.put(R.layout.item_feedback_issue, 54);
    layoutIds.put(R.layout.item_game_line, 55);
    layoutIds.put(R.layout.item_guide_package, 56);
    layoutIds.put(R.layout.item_issue_hlpe, 57);
    layoutIds.put(R.layout.item_issue_hlpe_content, 58);
    layoutIds.put(R.layout.item_language, 59);
    layoutIds.put(R.layout.item_mine, 60);
    layoutIds.put(R.layout.item_more_country, 61);
    layoutIds.put(R.layout.item_notice_meesage, 62);
    layoutIds.put(R.layout.item_order_record, 63);
    layoutIds.put(R.layout.item_package, 64);
    layoutIds.put(R.layout.item_pay_model, 65);
    layoutIds.put(R.layout.item_share, 66);
    layoutIds.put(R.layout.item_smart, 67);
    layoutIds.put(R.layout.item_speed_area, 68);
    layoutIds.put(R.layout.item_speed_line, 69);
    layoutIds.put(R.layout.item_video_line, 70);
    layoutIds.put(R.layout.layout_title_view, 71);
    // The 72nd entry, which matches the initial capacity given to the array above; the two
    // entries past it only cost a resize.
    layoutIds.put(R.layout.view_dialog_loading, 72);
    // The older start and main screens (StartActivity, SpeedActivity).
    layoutIds.put(R.layout.activity_start_page, 73);
    // 74 is the highest index put. The switch in getDataBinder has a case for each value from 1 to
    // 74, so every value this array returns for a mapped layout reaches a case.
    layoutIds.put(R.layout.activity_speed, 74);
  }

  /**
   * Returns the other mappers that are consulted alongside this one: the one from
   * androidx.databinding.library.baseAdapters (BRVAH ships no mapper of its own). A new list is
   * built on every call, so callers never share it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh baseAdapters mapper instance is constructed on each call as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Gives the name of a BR variable id, or null for an id this module does not define.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This read is the first use of InnerBrLookup, so the first call to this method fills its 16
    // names. Later calls only perform the SparseArray lookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId has no entry in
   * layoutIds. Otherwise it returns a new binding or throws: RuntimeException when the view has no
   * tag, and IllegalArgumentException when the tag is not the one expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key never put, and the next test treats 0 as unknown. For
    // example, R.layout.item_share gives 66. A layout id not listed above gives 0, and the method
    // goes straight to return null without reading the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A null view with an unknown layout id therefore
      // returns null, while a null view with a known id throws NullPointerException at this call.
      final Object tag = view.getTag();
      // A missing tag ends the call for every known layout before any case is chosen. The
      // exception type here is RuntimeException, not the IllegalArgumentException used for a wrong
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern: compare the tag with one literal, construct one class on a
      // match, otherwise throw. The literal sits on the left of equals, so a tag that is not a
      // String, such as an Integer set with setTag, simply fails the comparison and leads to
      // IllegalArgumentException rather than a ClassCastException.
      switch(localizedLayoutId) {
        case  1: {
          // The binding class is named after the layout. For example, the tag for activity_about
          // produces an ActivityAboutBindingImpl. Any change must keep each tag paired with the
          // class that this case constructs.
          if("layout/activity_about_0".equals(tag)) {
            // The constructor receives the same view whose tag was just checked. The component
            // argument is passed on without any check of its own here.
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message includes the received tag. A view inflated from another layout, tagged for
          // instance layout/activity_bind_0, is reported with that tag, which shows which layout
          // the view actually came from.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_advertising_0".equals(tag)) {
            return new ActivityAdvertisingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advertising is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_bind_0".equals(tag)) {
            return new ActivityBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_change_psw_0".equals(tag)) {
            return new ActivityChangePswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_psw is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_coupon_0".equals(tag)) {
            return new ActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_edit_app_0".equals(tag)) {
            return new ActivityEditAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_app is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_feedback_0".equals(tag)) {
            // This case builds a class without the Impl suffix. Whatever that class is, its
            // constructor must keep accepting (DataBindingComponent, View) for this line to
            // compile.
            return new ActivityFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_forgetpassword_0".equals(tag)) {
            return new ActivityForgetpasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgetpassword is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_frist_0".equals(tag)) {
            return new ActivityFristBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frist is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_game_line_0".equals(tag)) {
            return new ActivityGameLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_line is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_guide_member_0".equals(tag)) {
            return new ActivityGuideMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_member is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_issue_0".equals(tag)) {
            return new ActivityIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_issue is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/activity_language_setting_0".equals(tag)) {
            return new ActivityLanguageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_setting is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/activity_line_0".equals(tag)) {
            return new ActivityLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/activity_login_0".equals(tag)) {
            // Another class without the Impl suffix, used in the same way as the others;
            // activity_regist, dialog_area_tip and several item layouts below follow the same
            // form.
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/activity_more_line_0".equals(tag)) {
            return new ActivityMoreLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_line is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/activity_p2p_line_0".equals(tag)) {
            return new ActivityP2pLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_p2p_line is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/activity_regist_0".equals(tag)) {
            return new ActivityRegistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_regist is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/activity_search_line_0".equals(tag)) {
            return new ActivitySearchLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_line is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/activity_select_mode_0".equals(tag)) {
            return new ActivitySelectModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_mode is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  25: {
          // A view tagged layout/activity_speed_0 that arrives here with index 25 is rejected.
          // Only case 74 accepts that tag and builds ActivitySpeedBinding.
          if("layout/activity_speed_v2_0".equals(tag)) {
            return new ActivitySpeedV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speed_v2 is invalid. Received: " + tag);
        }
        case  26: {
          // The comparison is exact, not a prefix test. layout/activity_start_page_0 begins with
          // the same text as layout/activity_start but does not satisfy this case; it matches only
          // case 73.
          if("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/activity_video_line_0".equals(tag)) {
            return new ActivityVideoLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_line is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  29: {
          // The dialog cases begin here and run through case 48. They use the same
          // check-then-construct pattern as the activity cases.
          if("layout/dialog_ad_lock_0".equals(tag)) {
            return new DialogAdLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_lock is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/dialog_allow_cnp_0".equals(tag)) {
            return new DialogAllowCnpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_allow_cnp is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/dialog_aman_0".equals(tag)) {
            return new DialogAmanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_aman is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/dialog_app_update_0".equals(tag)) {
            return new DialogAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/dialog_area_tip_0".equals(tag)) {
            return new DialogAreaTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_area_tip is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/dialog_bind_email_0".equals(tag)) {
            return new DialogBindEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_email is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/dialog_cache_0".equals(tag)) {
            return new DialogCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cache is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/dialog_coupon_cdk_0".equals(tag)) {
            return new DialogCouponCdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon_cdk is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/dialog_disable_0".equals(tag)) {
            return new DialogDisableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_disable is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/dialog_google_play_error_0".equals(tag)) {
            return new DialogGooglePlayErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_google_play_error is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/dialog_line_lock_0".equals(tag)) {
            return new DialogLineLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_line_lock is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/dialog_line_update_0".equals(tag)) {
            return new DialogLineUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_line_update is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/dialog_pay_feedback_0".equals(tag)) {
            return new DialogPayFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_feedback is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/dialog_pay_issue_0".equals(tag)) {
            return new DialogPayIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_issue is invalid. Received: " + tag);
        }
        case  44: {
          if("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  45: {
          if("layout/dialog_speed_line_0".equals(tag)) {
            return new DialogSpeedLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speed_line is invalid. Received: " + tag);
        }
        case  46: {
          if("layout/dialog_speed_prompt_0".equals(tag)) {
            return new DialogSpeedPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speed_prompt is invalid. Received: " + tag);
        }
        case  47: {
          if("layout/dialog_up_vip_0".equals(tag)) {
            return new DialogUpVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_up_vip is invalid. Received: " + tag);
        }
        case  48: {
          if("layout/dialog_vip_tips_0".equals(tag)) {
            return new DialogVipTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_tips is invalid. Received: " + tag);
        }
        case  49: {
          if("layout/fragment_coupon_0".equals(tag)) {
            return new FragmentCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        case  50: {
          if("layout/fragment_global_mode_0".equals(tag)) {
            return new FragmentGlobalModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_global_mode is invalid. Received: " + tag);
        }
        case  51: {
          // fragment_smart_mode and item_smart (case 67) are different layouts. Each tag matches
          // only its own case.
          if("layout/fragment_smart_mode_0".equals(tag)) {
            return new FragmentSmartModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_mode is invalid. Received: " + tag);
        }
        case  52: {
          if("layout/item_advertising_0".equals(tag)) {
            return new ItemAdvertisingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_advertising is invalid. Received: " + tag);
        }
        case  53: {
          // activity_coupon (5), dialog_coupon_cdk (37), fragment_coupon (49) and item_coupon here
          // each have their own tag and class. A view from one of them passed with another's
          // layout id throws at that other case.
          if("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  54: {
          if("layout/item_feedback_issue_0".equals(tag)) {
            return new ItemFeedbackIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_issue is invalid. Received: " + tag);
        }
        case  55: {
          if("layout/item_game_line_0".equals(tag)) {
            return new ItemGameLineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_line is invalid. Received: " + tag);
        }
        case  56: {
          if("layout/item_guide_package_0".equals(tag)) {
            return new ItemGuidePackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_package is invalid. Received: " + tag);
        }
        case  57: {
          // item_issue_hlpe and item_issue_hlpe_content (case 58) share a prefix, but the equals
          // test keeps them apart. The content tag does not pass this check.
          if("layout/item_issue_hlpe_0".equals(tag)) {
            return new ItemIssueHlpeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_issue_hlpe is invalid. Received: " + tag);
        }
        case  58: {
          if("layout/item_issue_hlpe_content_0".equals(tag)) {
            return new ItemIssueHlpeContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_issue_hlpe_content is invalid. Received: " + tag);
        }
        case  59: {
          if("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  60: {
          if("layout/item_mine_0".equals(tag)) {
            return new ItemMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        case  61: {
          if("layout/item_more_country_0".equals(tag)) {
            return new ItemMoreCountryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_country is invalid. Received: " + tag);
        }
        case  62: {
          if("layout/item_notice_meesage_0".equals(tag)) {
            return new ItemNoticeMeesageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_meesage is invalid. Received: " + tag);
        }
        case  63: {
          if("layout/item_order_record_0".equals(tag)) {
            return new ItemOrderRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_record is invalid. Received: " + tag);
        }
        case  64: {
          if("layout/item_package_0".equals(tag)) {
            return new ItemPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
        }
        case  65: {
          if("layout/item_pay_model_0".equals(tag)) {
            return new ItemPayModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_model is invalid. Received: " + tag);
        }
        case  66: {
          if("layout/item_share_0".equals(tag)) {
            return new ItemShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
        }
        case  67: {
          if("layout/item_smart_0".equals(tag)) {
            return new ItemSmartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smart is invalid. Received: " + tag);
        }
        case  68: {
          if("layout/item_speed_area_0".equals(tag)) {
            return new ItemSpeedAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speed_area is invalid. Received: " + tag);
        }
        case  69: {
          if("layout/item_speed_line_0".equals(tag)) {
            return new ItemSpeedLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speed_line is invalid. Received: " + tag);
        }
        case  70: {
          if("layout/item_video_line_0".equals(tag)) {
            return new ItemVideoLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_line is invalid. Received: " + tag);
        }
        case  71: {
          if("layout/layout_title_view_0".equals(tag)) {
            return new LayoutTitleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_view is invalid. Received: " + tag);
        }
        case  72: {
          if("layout/view_dialog_loading_0".equals(tag)) {
            // Case 72 builds a class without the Impl suffix for view_dialog_loading.
            return new ViewDialogLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_loading is invalid. Received: " + tag);
        }
        case  73: {
          if("layout/activity_start_page_0".equals(tag)) {
            return new ActivityStartPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_page is invalid. Received: " + tag);
        }
        case  74: {
          if("layout/activity_speed_0".equals(tag)) {
            // Case 74 is the last case and the switch has no default. An index with no case would
            // skip every block and reach the return null below.
            return new ActivitySpeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speed is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached when layoutIds has no entry for layoutId. Each case from 1 to 74 either
    // returns or throws, and every index put in layoutIds has a case.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. It returns null for a null or empty array
   * and for unknown layouts. For a known layout it checks only that the first view has a tag,
   * throwing when it does not, and then also returns null, since no branch here constructs a
   * binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test runs first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path past the tag check ends here. A tagged array for R.layout.item_share (index 66)
    // therefore still gives null, the same result as an unknown layout.
    return null;
  }

  /**
   * Maps a root tag string back to its layout resource id. Returns 0 for a null tag or for any tag
   * not in LayoutTags. For example, "layout/activity_web_0" gives R.layout.activity_web, while
   * "layout/activity_web_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The method returns before LayoutTags is referenced, so a null tag never causes that table to
    // load.
    if (tag == null) {
      return 0;
    }
    // The first call that reaches this line loads LayoutTags and runs its static block once. That
    // costs a one-time fill of 74 entries at that point, not when this mapper is loaded.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    // The null test must come before unboxing. tmpVal is an Integer, and converting it to int
    // while it is null would throw NullPointerException. A present tag such as layout/item_share_0
    // unboxes to the value of R.layout.item_share.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for the table of variable-id names. As a nested class it is initialised on first access
   * from convertBrIdToString, not when the outer mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 16 matches the 16 names put below. SparseArray keeps its keys sorted and finds them
     * by binary search, so the order of the puts does not affect lookups.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // SparseArray keeps one value per key. If two BR fields held the same id, the later put
      // would replace the earlier name, and convertBrIdToString would return only that later name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.aman, "aman");
      sKeys.put(BR.app, "app");
      sKeys.put(BR.bean, "bean");
      sKeys.put(BR.city, "city");
      sKeys.put(BR.country, "country");
      sKeys.put(BR.coupon, "coupon");
      sKeys.put(BR.feedback, "feedback");
      sKeys.put(BR.init, "init");
      sKeys.put(BR.listBean, "listBean");
      sKeys.put(BR.orderBean, "orderBean");
      sKeys.put(BR.packageBean, "packageBean");
      sKeys.put(BR.share, "share");
      sKeys.put(BR.mine, "mine");
      sKeys.put(BR.payModel, "payModel");
      // rewardInfo is the sixteenth entry. A variable with no line here reads back as null from
      // convertBrIdToString.
      sKeys.put(BR.rewardInfo, "rewardInfo");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Loading waits until the first non-null
   * tag is looked up.
   */
  private static class LayoutTags {
    /**
     * HashMap rounds the capacity of 72 up to 128 buckets. With the default load factor of 0.75
     * that gives a resize threshold of 96, so the 74 entries put below fit without a resize.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(72);
    static {
      // Each key is the exact literal that getDataBinder compares against for the same layout, and
      // the two must change together. A layout added to layoutIds and the switch but not here
      // makes getLayoutId return 0 for its tag, even though getDataBinder accepts it.
      tagToLayoutId.put("layout/activity_about_0", R.layout.activity_about);
      tagToLayoutId.put("layout/activity_advertising_0", R.layout.activity_advertising);
      tagToLayoutId.put("layout/activity_bind_0", R.layout.activity_bind);
      tagToLayoutId.put("layout/activity_change_psw_0", R.layout.activity_change_psw);
      tagToLayoutId.put("layout/activity_coupon_0", R.layout.activity_coupon);
      tagToLayoutId.put("layout/activity_edit_app_0", R.layout.activity_edit_app);
      tagToLayoutId.put("layout/activity_feedback_0", R.layout.activity_feedback);
      tagToLayoutId.put("layout/activity_forgetpassword_0", R.layout.activity_forgetpassword);
      tagToLayoutId.put("layout/activity_frist_0", R.layout.activity_frist);
      tagToLayoutId.put("layout/activity_game_line_0", R.layout.activity_game_line);
      tagToLayoutId.put("layout/activity_guide_member_0", R.layout.activity_guide_member);
      tagToLayoutId.put("layout/activity_info_0", R.layout.activity_info);
      tagToLayoutId.put("layout/activity_issue_0", R.layout.activity_issue);
      tagToLayoutId.put("layout/activity_language_setting_0", R.layout.activity_language_setting);
      tagToLayoutId.put("layout/activity_line_0", R.layout.activity_line);
      tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout/activity_member_0", R.layout.activity_member);
      tagToLayoutId.put("layout/activity_more_line_0", R.layout.activity_more_line);
      tagToLayoutId.put("layout/activity_notice_0", R.layout.activity_notice);
      tagToLayoutId.put("layout/activity_p2p_line_0", R.layout.activity_p2p_line);
      tagToLayoutId.put("layout/activity_regist_0", R.layout.activity_regist);
      tagToLayoutId.put("layout/activity_search_line_0", R.layout.activity_search_line);
      tagToLayoutId.put("layout/activity_select_mode_0", R.layout.activity_select_mode);
      tagToLayoutId.put("layout/activity_set_0", R.layout.activity_set);
      tagToLayoutId.put("layout/activity_speed_v2_0", R.layout.activity_speed_v2);
      tagToLayoutId.put("layout/activity_start_0", R.layout.activity_start);
      tagToLayoutId.put("layout/activity_video_line_0", R.layout.activity_video_line);
      // The web layout's entry sits between the activity and dialog groups, in the same order as
      // layoutIds. HashMap ignores insertion order, so the position has no effect on lookups.
      tagToLayoutId.put("layout/activity_web_0", R.layout.activity_web);
      tagToLayoutId.put("layout/dialog_ad_lock_0", R.layout.dialog_ad_lock);
      tagToLayoutId.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      tagToLayoutId.put("layout/dialog_allow_cnp_0", R.layout.dialog_allow_cnp);
      tagToLayoutId.put("layout/dialog_aman_0", R.layout.dialog_aman);
      tagToLayoutId.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      tagToLayoutId.put("layout/dialog_area_tip_0", R.layout.dialog_area_tip);
      tagToLayoutId.put("layout/dialog_bind_email_0", R.layout.dialog_bind_email);
      tagToLayoutId.put("layout/dialog_cache_0", R.layout.dialog_cache);
      tagToLayoutId.put("layout/dialog_coupon_cdk_0", R.layout.dialog_coupon_cdk);
      tagToLayoutId.put("layout/dialog_disable_0", R.layout.dialog_disable);
      tagToLayoutId.put("layout/dialog_google_play_error_0", R.layout.dialog_google_play_error);
      tagToLayoutId.put("layout/dialog_line_lock_0", R.layout.dialog_line_lock);
      tagToLayoutId.put("layout/dialog_line_update_0", R.layout.dialog_line_update);
      tagToLayoutId.put("layout/dialog_pay_feedback_0", R.layout.dialog_pay_feedback);
      tagToLayoutId.put("layout/dialog_pay_issue_0", R.layout.dialog_pay_issue);
      tagToLayoutId.put("layout/dialog_share_0", R.layout.dialog_share);
      tagToLayoutId.put("layout/dialog_speed_line_0", R.layout.dialog_speed_line);
      tagToLayoutId.put("layout/dialog_speed_prompt_0", R.layout.dialog_speed_prompt);
      tagToLayoutId.put("layout/dialog_up_vip_0", R.layout.dialog_up_vip);
      tagToLayoutId.put("layout/dialog_vip_tips_0", R.layout.dialog_vip_tips);
      tagToLayoutId.put("layout/fragment_coupon_0", R.layout.fragment_coupon);
      tagToLayoutId.put("layout/fragment_global_mode_0", R.layout.fragment_global_mode);
      tagToLayoutId.put("layout/fragment_smart_mode_0", R.layout.fragment_smart_mode);
      tagToLayoutId.put("layout/item_advertising_0", R.layout.item_advertising);
      tagToLayoutId.put("layout/item_coupon_0", R.layout.item_coupon);
      tagToLayoutId.put("layout/item_feedback_issue_0", R.layout.item_feedback_issue);
      tagToLayoutId.put("layout/item_game_line_0", R.layout.item_game_line);
      tagToLayoutId.put("layout/item_guide_package_0", R.layout.item_guide_package);
      tagToLayoutId.put("layout/item_issue_hlpe_0", R.layout.item_issue_hlpe);
      tagToLayoutId.put("layout/item_issue_hlpe_content_0", R.layout.item_issue_hlpe_content);
      tagToLayoutId.put("layout/item_language_0", R.layout.item_language);
      tagToLayoutId.put("layout/item_mine_0", R.layout.item_mine);
      tagToLayoutId.put("layout/item_more_country_0", R.layout.item_more_country);
      tagToLayoutId.put("layout/item_notice_meesage_0", R.layout.item_notice_meesage);
      tagToLayoutId.put("layout/item_order_record_0", R.layout.item_order_record);
      tagToLayoutId.put("layout/item_package_0", R.layout.item_package);
      tagToLayoutId.put("layout/item_pay_model_0", R.layout.item_pay_model);
      tagToLayoutId.put("layout/item_share_0", R.layout.item_share);
      tagToLayoutId.put("layout/item_smart_0", R.layout.item_smart);
      tagToLayoutId.put("layout/item_speed_area_0", R.layout.item_speed_area);
      tagToLayoutId.put("layout/item_speed_line_0", R.layout.item_speed_line);
      tagToLayoutId.put("layout/item_video_line_0", R.layout.item_video_line);
      tagToLayoutId.put("layout/layout_title_view_0", R.layout.layout_title_view);
      // The 72nd tag; like the two after it, one for each case in getDataBinder.
      tagToLayoutId.put("layout/view_dialog_loading_0", R.layout.view_dialog_loading);
      // activity_start_page and activity_speed follow view_dialog_loading here, as they do in
      // layoutIds. Their position makes no difference to a lookup.
      tagToLayoutId.put("layout/activity_start_page_0", R.layout.activity_start_page);
      // Last of the 74 keys, one per layout listed in layoutIds, so every tag accepted by
      // getDataBinder maps back to a layout id here.
      tagToLayoutId.put("layout/activity_speed_0", R.layout.activity_speed);
    }
  }
}
