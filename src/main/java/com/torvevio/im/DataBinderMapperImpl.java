/*
 * Resolves this module's 46 data-bound layouts into their generated binding objects and exposes
 * the lookup tables the data binding runtime asks for. A layout resource id passed to
 * getDataBinder is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense local constant
 * from 1 to 46, then a switch on that constant checks the root view's tag string and constructs
 * the matching binding class. getLayoutId runs the reverse path, from tag string back to resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString maps binding-variable ids to names
 * through InnerBrLookup. All tables are static, filled once in static initializers and only read
 * afterwards, so the three pieces must be kept in step by hand whenever a layout is added or
 * renamed.
 */
package com.torvevio.im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvevio.im.databinding.ActivityBlinddateBindingImpl;
import com.torvevio.im.databinding.ActivityBlinddateModifyBindingImpl;
import com.torvevio.im.databinding.ActivityBlinddateMyBindingImpl;
import com.torvevio.im.databinding.ActivityBlinddatePublishBindingImpl;
import com.torvevio.im.databinding.ActivityBlinddateUserBindingImpl;
import com.torvevio.im.databinding.ActivityChatBindingImpl;
import com.torvevio.im.databinding.ActivityChatTBindingImpl;
import com.torvevio.im.databinding.ActivityCommentListBindingImpl;
import com.torvevio.im.databinding.ActivityDanceGroupBindingImpl;
import com.torvevio.im.databinding.ActivityFindPasswdBindingImpl;
import com.torvevio.im.databinding.ActivityGroupBindingImpl;
import com.torvevio.im.databinding.ActivityImageBindingImpl;
import com.torvevio.im.databinding.ActivityLoginPhoneBindingImpl;
import com.torvevio.im.databinding.ActivityMainBindingImpl;
import com.torvevio.im.databinding.ActivityMessageBindingImpl;
import com.torvevio.im.databinding.ActivityModifyPasswdBindingImpl;
import com.torvevio.im.databinding.ActivityModifyUserBindingImpl;
import com.torvevio.im.databinding.ActivityPayBindingImpl;
import com.torvevio.im.databinding.ActivityPublishVideoBindingImpl;
import com.torvevio.im.databinding.ActivityRechargeBindingImpl;
import com.torvevio.im.databinding.ActivityRegisteredBindingImpl;
import com.torvevio.im.databinding.ActivityRegisteredNextBindingImpl;
import com.torvevio.im.databinding.ActivitySettingBindingImpl;
import com.torvevio.im.databinding.ActivityTaskDetailBindingImpl;
import com.torvevio.im.databinding.ActivityTaskInfoBindingImpl;
import com.torvevio.im.databinding.ActivityTaskInfoHeadBindingImpl;
import com.torvevio.im.databinding.ActivityTestBindingImpl;
import com.torvevio.im.databinding.ActivityVideo2BindingImpl;
import com.torvevio.im.databinding.ActivityVideoBindingImpl;
import com.torvevio.im.databinding.ActivityVideoTestBindingImpl;
import com.torvevio.im.databinding.ActivityViewRecordBindingImpl;
import com.torvevio.im.databinding.ActivityWeb1BindingImpl;
import com.torvevio.im.databinding.ActivityWebBindingImpl;
import com.torvevio.im.databinding.ActivityWithdrawalBindingImpl;
import com.torvevio.im.databinding.ActivityWithdrawalDetailsBindingImpl;
import com.torvevio.im.databinding.ActivityWorkUser1BindingImpl;
import com.torvevio.im.databinding.ActivityWorkUserBindingImpl;
import com.torvevio.im.databinding.FragmentChatBindingImpl;
import com.torvevio.im.databinding.FragmentChatContactBindingImpl;
import com.torvevio.im.databinding.FragmentChatConversationBindingImpl;
import com.torvevio.im.databinding.FragmentDanceBindingImpl;
import com.torvevio.im.databinding.FragmentDanceVideo2BindingImpl;
import com.torvevio.im.databinding.FragmentMainBindingImpl;
import com.torvevio.im.databinding.FragmentMeBindingImpl;
import com.torvevio.im.databinding.FragmentMoneyBindingImpl;
import com.torvevio.im.databinding.FragmentVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper handed to the data binding runtime: each of its methods answers one kind of question
 * about this module's layouts, and a null or 0 answer means the value is not one of the layouts or
 * variables listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder relies on that to treat 0 as "not a layout of this module". The constants only
   * need to be distinct and positive, and each one must have a case in the single-view
   * getDataBinder switch.
   */
  private static final int LAYOUT_ACTIVITYBLINDDATE = 1;

  private static final int LAYOUT_ACTIVITYBLINDDATEMODIFY = 2;

  private static final int LAYOUT_ACTIVITYBLINDDATEMY = 3;

  private static final int LAYOUT_ACTIVITYBLINDDATEPUBLISH = 4;

  private static final int LAYOUT_ACTIVITYBLINDDATEUSER = 5;

  private static final int LAYOUT_ACTIVITYCHAT = 6;

  private static final int LAYOUT_ACTIVITYCHATT = 7;

  private static final int LAYOUT_ACTIVITYCOMMENTLIST = 8;

  private static final int LAYOUT_ACTIVITYDANCEGROUP = 9;

  private static final int LAYOUT_ACTIVITYFINDPASSWD = 10;

  private static final int LAYOUT_ACTIVITYGROUP = 11;

  private static final int LAYOUT_ACTIVITYIMAGE = 12;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMESSAGE = 15;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWD = 16;

  private static final int LAYOUT_ACTIVITYMODIFYUSER = 17;

  private static final int LAYOUT_ACTIVITYPAY = 18;

  private static final int LAYOUT_ACTIVITYPUBLISHVIDEO = 19;

  private static final int LAYOUT_ACTIVITYRECHARGE = 20;

  private static final int LAYOUT_ACTIVITYREGISTERED = 21;

  private static final int LAYOUT_ACTIVITYREGISTEREDNEXT = 22;

  private static final int LAYOUT_ACTIVITYSETTING = 23;

  private static final int LAYOUT_ACTIVITYTASKDETAIL = 24;

  private static final int LAYOUT_ACTIVITYTASKINFO = 25;

  private static final int LAYOUT_ACTIVITYTASKINFOHEAD = 26;

  private static final int LAYOUT_ACTIVITYTEST = 27;

  private static final int LAYOUT_ACTIVITYVIDEO = 28;

  private static final int LAYOUT_ACTIVITYVIDEO2 = 29;

  private static final int LAYOUT_ACTIVITYVIDEOTEST = 30;

  private static final int LAYOUT_ACTIVITYVIEWRECORD = 31;

  private static final int LAYOUT_ACTIVITYWEB = 32;

  private static final int LAYOUT_ACTIVITYWEB1 = 33;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 34;

  private static final int LAYOUT_ACTIVITYWITHDRAWALDETAILS = 35;

  private static final int LAYOUT_ACTIVITYWORKUSER = 36;

  private static final int LAYOUT_ACTIVITYWORKUSER1 = 37;

  private static final int LAYOUT_FRAGMENTCHAT = 38;

  private static final int LAYOUT_FRAGMENTCHATCONTACT = 39;

  private static final int LAYOUT_FRAGMENTCHATCONVERSATION = 40;

  private static final int LAYOUT_FRAGMENTDANCE = 41;

  private static final int LAYOUT_FRAGMENTDANCEVIDEO2 = 42;

  private static final int LAYOUT_FRAGMENTMAIN = 43;

  private static final int LAYOUT_FRAGMENTME = 44;

  private static final int LAYOUT_FRAGMENTMONEY = 45;

  private static final int LAYOUT_FRAGMENTVIDEO = 46;

  /**
   * Keys are R.layout resource ids, which are large and not contiguous; values are the dense
   * constants above. 46 is only the starting capacity, so the array still grows if more entries
   * are put, but it matches the current count of layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Runs once when the class is initialised, before any method can read the table. Adding a
    // layout means a new constant, a put here, a case in getDataBinder and an entry in
    // InnerLayoutIdLookup; missing any one makes the layout either unknown here or rejected at
    // bind time.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blinddate, LAYOUT_ACTIVITYBLINDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blinddate_modify, LAYOUT_ACTIVITYBLINDDATEMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blinddate_my, LAYOUT_ACTIVITYBLINDDATEMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blinddate_publish, LAYOUT_ACTIVITYBLINDDATEPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blinddate_user, LAYOUT_ACTIVITYBLINDDATEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_t, LAYOUT_ACTIVITYCHATT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_list, LAYOUT_ACTIVITYCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dance_group, LAYOUT_ACTIVITYDANCEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_passwd, LAYOUT_ACTIVITYFINDPASSWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group, LAYOUT_ACTIVITYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_passwd, LAYOUT_ACTIVITYMODIFYPASSWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_user, LAYOUT_ACTIVITYMODIFYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_video, LAYOUT_ACTIVITYPUBLISHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registered, LAYOUT_ACTIVITYREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registered_next, LAYOUT_ACTIVITYREGISTEREDNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_detail, LAYOUT_ACTIVITYTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_info, LAYOUT_ACTIVITYTASKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_info_head, LAYOUT_ACTIVITYTASKINFOHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video2, LAYOUT_ACTIVITYVIDEO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_test, LAYOUT_ACTIVITYVIDEOTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_record, LAYOUT_ACTIVITYVIEWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web1, LAYOUT_ACTIVITYWEB1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_details, LAYOUT_ACTIVITYWITHDRAWALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_user, LAYOUT_ACTIVITYWORKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_user_1, LAYOUT_ACTIVITYWORKUSER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_contact, LAYOUT_FRAGMENTCHATCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_conversation, LAYOUT_FRAGMENTCHATCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dance, LAYOUT_FRAGMENTDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dance_video2, LAYOUT_FRAGMENTDANCEVIDEO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_money, LAYOUT_FRAGMENTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
  }

  /**
   * Builds the binding for one inflated root view. Example: layoutId R.layout.activity_chat maps
   * to 6, the switch reaches LAYOUT_ACTIVITYCHAT, the root tag must equal
   * "layout/activity_chat_0", and an ActivityChatBindingImpl wrapping that view is returned. An
   * unknown layout id yields null, while a known id with a missing or mismatched tag throws
   * instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put in the table comes back as 0, so the check below skips the
    // whole switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other layouts
      // are never asked for a tag.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a binding class, so this
      // throws rather than returning null; a null result would be indistinguishable from "not my
      // layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 46 cases follows one pattern: exact string comparison against the expected
      // tag, return a new binding on match, otherwise throw IllegalArgumentException naming the
      // layout and the tag actually received. The literal is on the left of equals, so a tag that
      // is some other Object type simply fails the match.
      switch(localizedLayoutId) {
        // Example of the pattern: tag "layout/activity_blinddate_0" gives
        // ActivityBlinddateBindingImpl; any other tag value, such as the one for
        // activity_blinddate_modify, throws with that value in the message.
        case  LAYOUT_ACTIVITYBLINDDATE: {
          if ("layout/activity_blinddate_0".equals(tag)) {
            return new ActivityBlinddateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blinddate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLINDDATEMODIFY: {
          if ("layout/activity_blinddate_modify_0".equals(tag)) {
            return new ActivityBlinddateModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blinddate_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLINDDATEMY: {
          if ("layout/activity_blinddate_my_0".equals(tag)) {
            return new ActivityBlinddateMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blinddate_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLINDDATEPUBLISH: {
          if ("layout/activity_blinddate_publish_0".equals(tag)) {
            return new ActivityBlinddatePublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blinddate_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLINDDATEUSER: {
          if ("layout/activity_blinddate_user_0".equals(tag)) {
            return new ActivityBlinddateUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blinddate_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        // The tag here differs from the activity_chat case only by the "_t" segment, so the exact
        // equals keeps the two layouts from accepting each other's root views.
        case  LAYOUT_ACTIVITYCHATT: {
          if ("layout/activity_chat_t_0".equals(tag)) {
            return new ActivityChatTBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_t is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTLIST: {
          if ("layout/activity_comment_list_0".equals(tag)) {
            return new ActivityCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDANCEGROUP: {
          if ("layout/activity_dance_group_0".equals(tag)) {
            return new ActivityDanceGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dance_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPASSWD: {
          if ("layout/activity_find_passwd_0".equals(tag)) {
            return new ActivityFindPasswdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_passwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUP: {
          if ("layout/activity_group_0".equals(tag)) {
            return new ActivityGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGE: {
          if ("layout/activity_image_0".equals(tag)) {
            return new ActivityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASSWD: {
          if ("layout/activity_modify_passwd_0".equals(tag)) {
            return new ActivityModifyPasswdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_passwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYUSER: {
          if ("layout/activity_modify_user_0".equals(tag)) {
            return new ActivityModifyUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHVIDEO: {
          if ("layout/activity_publish_video_0".equals(tag)) {
            return new ActivityPublishVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERED: {
          if ("layout/activity_registered_0".equals(tag)) {
            return new ActivityRegisteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registered is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTEREDNEXT: {
          if ("layout/activity_registered_next_0".equals(tag)) {
            return new ActivityRegisteredNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registered_next is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKDETAIL: {
          if ("layout/activity_task_detail_0".equals(tag)) {
            return new ActivityTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKINFO: {
          if ("layout/activity_task_info_0".equals(tag)) {
            return new ActivityTaskInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKINFOHEAD: {
          if ("layout/activity_task_info_head_0".equals(tag)) {
            return new ActivityTaskInfoHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_info_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        // The "2" is part of the layout name and precedes the "_0" suffix, giving
        // "layout/activity_video2_0", which is distinct from "layout/activity_video_0" in the case
        // above.
        case  LAYOUT_ACTIVITYVIDEO2: {
          if ("layout/activity_video2_0".equals(tag)) {
            return new ActivityVideo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTEST: {
          if ("layout/activity_video_test_0".equals(tag)) {
            return new ActivityVideoTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWRECORD: {
          if ("layout/activity_view_record_0".equals(tag)) {
            return new ActivityViewRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Same shape as the video2 case: "layout/activity_web1_0" and "layout/activity_web_0" are
        // separate keys, each tied to its own binding class.
        case  LAYOUT_ACTIVITYWEB1: {
          if ("layout/activity_web1_0".equals(tag)) {
            return new ActivityWeb1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAL: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new ActivityWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALDETAILS: {
          if ("layout/activity_withdrawal_details_0".equals(tag)) {
            return new ActivityWithdrawalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKUSER: {
          if ("layout/activity_work_user_0".equals(tag)) {
            return new ActivityWorkUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_user is invalid. Received: " + tag);
        }
        // The layout name already ends in "_1", and the tag appends "_0" after it, so the expected
        // string is "layout/activity_work_user_1_0"; it must match the key for the same layout in
        // InnerLayoutIdLookup character for character.
        case  LAYOUT_ACTIVITYWORKUSER1: {
          if ("layout/activity_work_user_1_0".equals(tag)) {
            return new ActivityWorkUser1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_user_1 is invalid. Received: " + tag);
        }
        // Fragment layouts are handled exactly like activity layouts; the mapper does not
        // distinguish what hosts the view, only the layout id and the tag.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATCONTACT: {
          if ("layout/fragment_chat_contact_0".equals(tag)) {
            return new FragmentChatContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATCONVERSATION: {
          if ("layout/fragment_chat_conversation_0".equals(tag)) {
            return new FragmentChatConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDANCE: {
          if ("layout/fragment_dance_0".equals(tag)) {
            return new FragmentDanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dance is invalid. Received: " + tag);
        }
        // As with the activity variants, "fragment_dance_video2" is a separate layout from
        // "fragment_dance", and each has its own tag and binding class.
        case  LAYOUT_FRAGMENTDANCEVIDEO2: {
          if ("layout/fragment_dance_video2_0".equals(tag)) {
            return new FragmentDanceVideo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dance_video2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONEY: {
          if ("layout/fragment_money_0".equals(tag)) {
            return new FragmentMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money is invalid. Received: " + tag);
        }
        // Last of the 46 cases; every constant from 1 to 46 has a case, so a positive local id
        // always ends in a return or a throw inside the switch.
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found in INTERNAL_LAYOUT_ID_LOOKUP, since every
    // positive id is handled above.
    return null;
  }

  /**
   * Overload for layouts inflated into several root views. For a known layout it only checks that
   * the first root has a tag and then returns null in every case, so no binding for this module is
   * produced from a view array; an unknown layout id also yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding null and empty first keeps views[0] below from throwing; both cases return null,
    // the same answer as for an unknown layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its layout resource id. Example: "layout/fragment_me_0"
   * returns R.layout.fragment_me, while null or any string not in the table returns 0, the same
   * "not found" value used by the forward lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a separate nested class, so its map is built only when this line
    // first touches it, not when DataBinderMapperImpl itself is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning tmpVal directly for a missing key would
    // throw a NullPointerException instead of yielding 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name: 0 gives "_all", 1 gives "viewModel", and any other id
   * gives null because SparseArray.get returns null for a missing key, so callers must handle
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call containing two other mappers, in the order added; the runtime
   * can consult these for layouts and variables that this mapper does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable-name table; being nested, it is initialised only on first use by
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by the integer variable id, with the name as value; only ids 0 and 1 are filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with the name "_all" and id 1 with "viewModel"; changing either id or name
      // changes what convertBrIdToString reports.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId; it is the inverse of the tag checks in
   * getDataBinder, and each key must equal the literal used in the matching switch case, or the
   * two methods disagree about which tag belongs to which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, including the "layout/" prefix and the "_0" suffix, with the
     * R.layout resource id as value; 46 is the starting capacity, matching the number of entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Values are resource ids, not the local constants, so getLayoutId returns ids that can be
      // passed straight back into getDataBinder and translated through INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_blinddate_0", R.layout.activity_blinddate);
      sKeys.put("layout/activity_blinddate_modify_0", R.layout.activity_blinddate_modify);
      sKeys.put("layout/activity_blinddate_my_0", R.layout.activity_blinddate_my);
      sKeys.put("layout/activity_blinddate_publish_0", R.layout.activity_blinddate_publish);
      sKeys.put("layout/activity_blinddate_user_0", R.layout.activity_blinddate_user);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_chat_t_0", R.layout.activity_chat_t);
      sKeys.put("layout/activity_comment_list_0", R.layout.activity_comment_list);
      sKeys.put("layout/activity_dance_group_0", R.layout.activity_dance_group);
      sKeys.put("layout/activity_find_passwd_0", R.layout.activity_find_passwd);
      sKeys.put("layout/activity_group_0", R.layout.activity_group);
      sKeys.put("layout/activity_image_0", R.layout.activity_image);
      sKeys.put("layout/activity_login_phone_0", R.layout.activity_login_phone);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_modify_passwd_0", R.layout.activity_modify_passwd);
      sKeys.put("layout/activity_modify_user_0", R.layout.activity_modify_user);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_publish_video_0", R.layout.activity_publish_video);
      sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
      sKeys.put("layout/activity_registered_0", R.layout.activity_registered);
      sKeys.put("layout/activity_registered_next_0", R.layout.activity_registered_next);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_task_detail_0", R.layout.activity_task_detail);
      sKeys.put("layout/activity_task_info_0", R.layout.activity_task_info);
      sKeys.put("layout/activity_task_info_head_0", R.layout.activity_task_info_head);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_video2_0", R.layout.activity_video2);
      sKeys.put("layout/activity_video_test_0", R.layout.activity_video_test);
      sKeys.put("layout/activity_view_record_0", R.layout.activity_view_record);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_web1_0", R.layout.activity_web1);
      sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
      sKeys.put("layout/activity_withdrawal_details_0", R.layout.activity_withdrawal_details);
      sKeys.put("layout/activity_work_user_0", R.layout.activity_work_user);
      // The key keeps both the layout's own "_1" and the trailing "_0", matching the
      // activity_work_user_1 case in getDataBinder exactly.
      sKeys.put("layout/activity_work_user_1_0", R.layout.activity_work_user_1);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_contact_0", R.layout.fragment_chat_contact);
      sKeys.put("layout/fragment_chat_conversation_0", R.layout.fragment_chat_conversation);
      sKeys.put("layout/fragment_dance_0", R.layout.fragment_dance);
      sKeys.put("layout/fragment_dance_video2_0", R.layout.fragment_dance_video2);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_money_0", R.layout.fragment_money);
      // Last entry; the map holds one key per layout, 46 in all, the same set of layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
    }
  }
}
