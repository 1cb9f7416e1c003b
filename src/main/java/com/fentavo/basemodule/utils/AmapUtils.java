/*
 * Asks the AMap SDK for one high-accuracy location with an address, and stores the result as
 * LocationCityModule JSON through CitySP. initMap records privacy consent, then builds and starts
 * a client. The listener saves either the found place or the fallback, then destroys the client.
 * If building the client fails, the same fallback is saved.
 */
package com.fentavo.basemodule.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.google.gson.Gson;

/**
 * 高德定位：定位一次，把所在城市存入 CitySP；定位被拒或失败时存 "定位未授权"
 */
public class AmapUtils {

    private static final String UNAUTHORIZED = "定位未授权";

    public void initMap(Context context) {
        // These calls come before the constructor because the SDK requires privacy consent before
        // a client may be created.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        try {
            final AMapLocationClient locationClient = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // An error code of 0 is the success case. A null location or any other code
                    // falls back to the unauthorized text for province and city, with empty
                    // district and address.
                    if (location != null && location.getErrorCode() == 0) {
                        saveCity(location.getProvince(), location.getCity(), location.getDistrict(), location.getAddress());
                    } else {
                        LogUtils.e("定位失败：" + (location == null ? "" : location.getErrorInfo()));
                        saveCity(UNAUTHORIZED, UNAUTHORIZED, "", "");
                    }
                    // With once-location on, this callback ends the request, so the client is
                    // released here.
                    locationClient.onDestroy();
                }
            });
            locationClient.startLocation();
        } catch (Exception e) {
            LogUtils.e("定位失败：" + e);
            saveCity(UNAUTHORIZED, UNAUTHORIZED, "", "");
        }
    }

    private void saveCity(String province, String city, String district, String adress) {
        LocationCityModule cityModule = new LocationCityModule();
        cityModule.setProvince(province);
        cityModule.setCity(city);
        cityModule.setDistrict(district);
        cityModule.setAdress(adress);
        CitySP.setLocationCity(new Gson().toJson(cityModule));
    }
}
