/*
 * Sets up app-wide services once per process: after the base class setup, it configures the
 * auto-update library and then crash reporting, both keyed to isDebug().
 */
package com.fentavo.weather;

import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.fentavo.basemodule.BaseApp;
import com.tencent.bugly.crashreport.CrashReport;

public class WeatherApplication extends BaseApp {
    public static final long appID=0L;
    public static final byte[] appSign=new byte[32];
    private    String     registrationId;

    @Override
    public void onCreate() {
        super.onCreate();
        setUpdate();
        setBugly();
    }

    private void setBugly() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", !isDebug());
    }

    public void setUpdate() {
        // The update library's debug mode follows isDebug(), and it shows a notification with the
        // launcher icon. No extra request headers, request params or response model class are
        // supplied.
        UpdateConfig config = new UpdateConfig()
                .setDebug(isDebug())
                .setDataSourceType(10)
                .setShowNotification(true)
                .setNotificationIconRes(R.mipmap.ic_launcher)
                .setUiThemeType(399)
                .setRequestHeaders(null)
                .setRequestParams(null)
                .setModelClass(null);
        AppUpdateUtils.init(this, config);
    }

}
