/*
 * Fans each analytics event out to several trackers from one string constant. Every constant packs
 * three '|'-separated fields: the event name, the Metrix event id and a flag. send splits the
 * constant, logs the name to Firebase Analytics with the name also as ITEM_ID, and reports the id
 * to Metrix. It then sets OneSignal tags and, when the flag is "1" and AppSettings enables it,
 * calls AdpPushClient.track. The three-argument send adds caller parameters to each tracker, while
 * saveIncrementUserAttribute only touches AdpPushClient.
 */
package com.sollevan.ok.utility;

import android.os.Bundle;

import com.lorredex.push.AdpPushClient;
import com.sollevan.ok.base.MasterApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import app.filter.AppSettings;

import ir.metrix.sdk.Metrix;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsTracker {

    //===================================  USER   =================================================
    public static final String User_Logined = "User_Logined|vyaqp|0";
    public static final String User_Logout = "User_Logout|mxzpf|0";
    public static final String Is_Guest_User = "Is_Guest_User|gwtst|0";
    public static final String Logined_User_Loaded = "Logined_User_Loaded|akqpb|0";

    //===================================  REGISTER   =================================================
    public static final String Begin_Register_Loaded = "Begin_Register_Loaded|svord|0";
    public static final String Identify_Code_Loaded = "Identify_Code_Loaded|tavee|0";
    public static final String Register_Password = "Register_Password|ajpmp|0";
    public static final String Register_City = "Register_City|gjwfz|0";
    public static final String Register_Education = "Register_Education|kgezo|0";
    /**
     * Register_User ends in 1, so send also tracks it through AdpPushClient when the setting is
     * on, while Accept_Register, ending in 0, never reaches AdpPushClient.
     */
    public static final String Register_User = "Register_User|vxrpb|1";
    public static final String Accept_Register = "Accept_Register|rusql|0";

    //===================================  PROFILE   =================================================
    public static final String Update_Profile = "Update_Profile|daekl|0";

    //===================================  DISCOUNT   =================================================
    public static final String Discount_Code_Loaded = "Discount_Code_Loaded|uvrgs|0";
    public static final String Discount_Plus_Loaded = "Discount_Plus_Loaded|qhuzl|0";
    public static final String Discount_Purchased = "Discount_Purchased|cqzlq|1";

    //===================================  CARD   =================================================
    public static final String Add_Card_Bank = "Add_Card_Bank|ltwhw|1";
    public static final String Card_Delete = "Card_Delete|vqbph|0";

    //===================================  Slider   =================================================
    public static final String News_Banner_Selected = "News_Banner_Selected|dchsa|0";
    public static final String DiscountCard_Banner_Selected = "DiscountCard_Banner_Selected|giodk|1";
    public static final String Account_Banner_Selected = "Account_Banner_Selected|xfpaz|0";
    public static final String Lottery_Banner_Selected = "Lottery_Banner_Selected|gscwa|1";
    public static final String Survey_Banner_Selected = "Survey_Banner_Selected|favhq|0";

    //===================================  Page Loaded   =================================================
    public static final String Loyality_Loaded = "Loyality_Loaded|plxvu|0";
    public static final String My_Purchase = "My_Purchase|mlyzt|0";
    public static final String News_Loaded = "News_Loaded|yslij|0";
    public static final String Survey_Loaded = "Survey_Loaded|pxsqc|0";
    public static final String Case_Managment_Loaded = "Case_Managment_Loaded|nlcjr|0";

    //===================================  Panel Selected   =================================================
    public static final String Payment_InternetPackage_MenuItem_Selected = "Payment_InternetPackage_MenuItem_Selected|hlyol|1";
    public static final String Payment_ChargePackage_MenuItem_Selected = "Payment_ChargePackage_MenuItem_Selected|irqxb|1";
    public static final String Payment_QRCode_MenuItem_Selected = "Payment_QRCode_MenuItem_Selected|lqgwe|1";
    public static final String Payment_Bill_MenuItem_Selected = "Payment_Bill_MenuItem_Selected|godzg|1";
    public static final String OK_BusTicket_Service_Selected = "OK_BusTicket_Service_Selected|sqaoe|1";
    public static final String OK_AirPlaneTicket_Service_Selected = "OK_AirPlaneTicket_Service_Selected|xoqtt|1";
    public static final String Radio_ON = "Radio_ON|qbycl|0";
    public static final String Tv_ON_Loaded = "Tv_ON_Loaded|ebely|1";
    public static final String Link = "Link|nduwm|0";

    //===================================  Club   =================================================
    public static final String OK_Club_Loaded = "OK_Club_Loaded|caukv|0";
    public static final String OK_Branchs_Loaded = "OK_Branchs_Loaded|uszvj|1";
    public static final String OK_Branches_Selected = "OK_Branches_Selected|nyupn|0";
    public static final String OK_Card_Managment_Loaded = "OK_Card_Managment_Loaded|vemwd|0";
    public static final String OK_Card_Selected = "OK_Card_Selected|ghhjg|0";

    //===================================  OFFER   =================================================
    public static final String OK_Offer_Loaded = "OK_Offer_Loaded|ptzee|0";
    public static final String OK_Offer_Selected = "OK_Offer_Selected|inyrz|1";
    public static final String OK_Slider_Taped = "OK_Slider_Taped|vkkap|0";
    public static final String OK_Offer_Item_Detail_Point_Ways = "OK_Offer_Item_Detail_Point_Ways|uicxp|0";
    public static final String OK_Offer_Item_Detail_Call = "OK_Offer_Item_Detail_Call|ormgf|0";
    public static final String OK_Offer_Item_Selected = "OK_Offer_Item_Selected|ufrpy|1";


    //===================================  SETTING   =================================================
    public static final String OK_Profile_Taped = "OK_Profile_Taped|iyxja|0";
    public static final String OK_Profile_EditProfileVC_Taped = "OK_Profile_EditProfileVC_Taped|hqjij|0";
    public static final String OK_Profile_ChangePassword_Taped = "OK_Profile_ChangePassword_Taped|eluhv|0";
    public static final String OK_Profile_Wish_Taped = "OK_Profile_Wish_Taped|irjjq|0";
    public static final String OK_Profile_MyInviteCode_Taped = "OK_Profile_MyInviteCode_Taped|uxyif|0";
    public static final String OK_Profile_NotificationSetting_Taped = "OK_Profile_NotificationSetting_Taped|lvwld|0";
    public static final String OK_Profile_MyMessage_Taped = "OK_Profile_MyMessage_Taped|phzbo|0";
    public static final String OK_Profile_RegisterFriends_Taped = "OK_Profile_RegisterFriends_Taped|gtyby|1";
    public static final String OK_InviteShare_Taped = "OK_InviteShare_Taped|lptoh|1";

    //===================================  OTHER  =================================================
    public static final String OK_Questions_Taped = "OK_Questions_Taped|eklrs|0";
    public static final String OK_Services_Loaded = "OK_Services_Loaded|eifso|0";
    public static final String OK_RegisteredMembers_Loaded = "OK_RegisteredMembers_Loaded|iatko|0";
    public static final String OK_NEWS_Category_Selected = "OK_NEWS_Category_Selected|yttvg|0";
    public static final String OK_Loyality_Detail_Loaded = "OK_Loyality_Detail_Loaded|bnhin|0";
    public static final String OK_PaymentReport_Service_Selected = "OK_PaymentReport_Service_Selected|htvfn|0";
    public static final String OK_Linked_Banner_Selected = "OK_Linked_Banner_Selected|hzsjm|1";
    public static final String OK_Delino_Service_Selected = "OK_Delino_Service_Selected|gwdfs|1";
    public static final String OK_CaseManagment_New_Registered = "OK_CaseManagment_New_Registered|zivfu|0";
    public static final String OK_Profile_VerifyEmail_Taped = "OK_Profile_VerifyEmail_Taped|wypiw|0";

    // Each event is "name|metrixEventId|trackWithChabok"
    public static void send(String param) {
        // The pipe is escaped because split takes a regex, and an unescaped "|" would split
        // between every character; split also drops trailing empty fields, so "X|id|" gives two
        // elements and splitArray[2] throws.
        String[] splitArray = param.split("\\|");
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, splitArray[0]);
        MasterApplication.getInstance().getFirebaseAnalytics().logEvent(splitArray[0], bundle);
        Metrix.getInstance().newEvent(splitArray[1]);
        // Tags the event name with the value "true", so repeated sends of one event leave the same
        // single tag.
        OneSignal.sendTag(splitArray[0], "true");
        if (splitArray[2].equals("1") && AppSettings.getInstance().isChabokEnabled()) {
            // Only the AdpPushClient call is guarded; its failure is printed and the caller
            // carries on, while exceptions from the calls above are not caught here.
            try {
                AdpPushClient.get().track(splitArray[0], new JSONObject());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * stringParams must be non-null because it is iterated without a check; objectParams may be
     * null, but each of its values must be non-null for toString. A key present in both maps takes
     * the objectParams value, since it is written last: "city" mapped to "A" and to 3 ends as "3".
     */
    public static void send(String param, Map<String, String> stringParams,
                            Map<String, Object> objectParams) {
        String[] splitArray = param.split("\\|");
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, splitArray[0]);

        for (String key : stringParams.keySet()) {
            bundle.putString(key, stringParams.get(key));
        }
        if (objectParams != null) {
            for (String key : objectParams.keySet()) {
                bundle.putString(key, objectParams.get(key).toString());
            }
        }
        MasterApplication.getInstance().getFirebaseAnalytics().logEvent(splitArray[0], bundle);
        // Metrix receives the two maps as given, not the flattened bundle.
        Metrix.getInstance().newEvent(splitArray[1], stringParams, objectParams);
        // Unlike the one-argument send, OneSignal gets the stringParams entries as tags and no tag
        // for the event name.
        OneSignal.sendTags(new JSONObject(stringParams));

        if (splitArray[2].equals("1") && AppSettings.getInstance().isChabokEnabled()) {

            // Only stringParams go to AdpPushClient; objectParams are left out.
            JSONObject jsonObject = new JSONObject();
            for (String key : stringParams.keySet()) {
                try {
                    jsonObject.put(key, stringParams.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            try {
                AdpPushClient.get().track(splitArray[0], jsonObject);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Does nothing when the setting is off; errors from AdpPushClient are printed and swallowed.
     */
    public static void saveIncrementUserAttribute(String key) {
        if (AppSettings.getInstance().isChabokEnabled()) {
            try {
                AdpPushClient.get().incrementUserAttribute(key);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
