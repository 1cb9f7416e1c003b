package com.fentavo.basemodule.network.request;

import com.fentavo.basemodule.module.APPConfigModule;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.CityManagementModule;
import com.fentavo.basemodule.module.FourtyWeatherModule;
import com.fentavo.basemodule.module.HomeWeatherModule;
import com.fentavo.basemodule.module.LoginModule;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 接口地址，请求体均为 json
 */
public interface RequestService {

    //创建账号
    @POST("user/createAccount")
    Observable<BaseModule<Object>> postCreateAccount(@Body RequestBody requestBody);

    //短信验证码
    @POST("user/code")
    Observable<BaseModule<Object>> postCode(@Body RequestBody requestBody);

    //登录
    @POST("user/login")
    Observable<BaseModule<LoginModule>> postLogin(@Body RequestBody requestBody);

    //退出登录
    @POST("user/exitLogin")
    Observable<BaseModule<Object>> postExitLogin(@Body RequestBody requestBody);

    //首页天气
    @POST("weather/home")
    Observable<BaseModule<List<HomeWeatherModule>>> postHome(@Body RequestBody requestBody);

    //40天天气
    @POST("weather/fortyDay")
    Observable<BaseModule<List<FourtyWeatherModule>>> postFourtyWeather(@Body RequestBody requestBody);

    //关注城市列表
    @POST("city/focusList")
    Observable<BaseModule<List<CityManagementModule>>> getFocusCityList(@Body RequestBody requestBody);

    //关注城市
    @POST("city/focus")
    Observable<BaseModule<Object>> postFocusCity(@Body RequestBody requestBody);

    //取消关注城市
    @POST("city/noFocus")
    Observable<BaseModule<Object>> postNoFocusCity(@Body RequestBody requestBody);

    //举报
    @POST("user/report")
    Observable<BaseModule<Object>> postReportFollow(@Body RequestBody requestBody);

    //问题反馈
    @POST("user/feedBack")
    Observable<BaseModule<Object>> postFeedBack(@Body RequestBody requestBody);

    //推送
    @POST("user/beingPush")
    Observable<BaseModule<Object>> postBeingPush(@Body RequestBody requestBody);

    //app配置
    @GET("app/config")
    Observable<BaseModule<List<APPConfigModule>>> getAPPConfig();
}
