/*
 * Maps a page type string coming from web script to an action: recognised types are handed to
 * setXMuQin together with the activity, and any other non-empty type shows a hint toast.
 */
package com.fentavo.basemodule.encapsulationclass;

import android.app.Activity;
import android.text.TextUtils;

import com.fentavo.basemodule.utils.ToastUtils;

public class JumpViewUtils {

    public static void JumpView(String type, Activity activity){
        // A null or empty type, or a null activity, returns silently with no toast.
        if(!TextUtils.isEmpty(type) && activity!= null){
            switch (type){
                case "song":case"teacher":
                    setXMuQin(type, activity);
                    break;
                case"studentOrg":case"sales":case"http": case"https":
                    setXMuQin(type, activity);
                    break;
                default:
                    ToastUtils.showHintToast(activity, "发现异常请稍后!");
                    break;
            }
        }
    }

    private static void setXMuQin(String type, Activity activity) {
    }
}
