/*
 * Wraps each RequestService endpoint in a static method that subscribes a caller-supplied observer
 * to the endpoint's Observable through setSubscribe. That helper runs the request off the main
 * thread and delivers every callback on the Android main thread, so a CallBackObserver can update
 * views directly. One service object is created when the class initialises and shared by all
 * methods. Callers build the RequestBody themselves; nothing is returned or cached, and each call
 * starts a new request as soon as it subscribes.
 */
package com.fentavo.basemodule.network.networks;

import com.fentavo.basemodule.module.APPConfigModule;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.CityManagementModule;
import com.fentavo.basemodule.module.FourtyWeatherModule;
import com.fentavo.basemodule.module.HomeWeatherModule;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.basemodule.network.request.RequestService;
import com.fentavo.basemodule.network.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

/**
 * retrofit网络请求的封装
 */
public class NetWorks extends RetrofitClient {

    /**
     * Static final, so it is built once; an exception inside RetrofitClient() surfaces as an
     * initialisation error the first time NetWorks is used.
     */
    private static final RequestService service = RetrofitClient().create(RequestService.class);

    //创建账号网络请求
    public static void postCreateAccount(RequestBody requestBody , Observer observer) {
        // A raw Observer leaves the response type unchecked, so the observer must accept whatever
        // postCreateAccount emits.
        setSubscribe(service.postCreateAccount(requestBody),observer);
    }

    //  短信验证码
    public static void postCode(RequestBody requestBody , Observer observer) {
        setSubscribe(service.postCode(requestBody),observer);
    }

    //    登录
    public static void postLogin(RequestBody requestBody , Observer<BaseModule<LoginModule>>  observer) {
    // Typed observer, so a CallBackObserver of LoginModule fits without casts.
    setSubscribe(service.postLogin(requestBody),observer);
    }

    //  退出登录
    public static void postExitLogin(RequestBody requestBody , Observer observer) {
        setSubscribe(service.postExitLogin(requestBody),observer);
    }

    //  首页
    public static void postHome(RequestBody requestBody , Observer<BaseModule<List<HomeWeatherModule>>> observer) {
        setSubscribe(service.postHome(requestBody),observer);
    }

    //  40天天气
    public static void postFourtyWeather(RequestBody requestBody , Observer<BaseModule<List<FourtyWeatherModule>>> observer) {
        setSubscribe(service.postFourtyWeather(requestBody),observer);
    }

    //   获取关注城市
    public static void getFocusCityList(RequestBody requestBody , Observer<BaseModule<List<CityManagementModule>>> observer) {
        // This wrapper sets no HTTP method; whatever RequestService.getFocusCityList declares is
        // used.
        setSubscribe(service.getFocusCityList(requestBody),observer);
    }


    //    关注城市
    public static void postFocusCity(RequestBody requestBody , Observer observer) {
        setSubscribe(service.postFocusCity(requestBody),observer);
    }

    //    取消关注城市
    public static void postNoFocusCity(RequestBody requestBody , Observer  observer) {
        setSubscribe(service.postNoFocusCity(requestBody),observer);
    }

    //    举报
    public static void postReportFollow(RequestBody requestBody , Observer  observer) {
        setSubscribe(service.postReportFollow(requestBody),observer);
    }

    //    问题反馈
    public static void postFeedBack(RequestBody requestBody , Observer observer) {
        setSubscribe(service.postFeedBack(requestBody),observer);
    }
    //    推送
    public static void postBeingPush(RequestBody requestBody , Observer observer) {
        setSubscribe(service.postBeingPush(requestBody),observer);
    }

    //    app配置
    public static void getAPPConfig(Observer<BaseModule<List<APPConfigModule>>> observer) {
        // The only call here without a request body.
        setSubscribe(service.getAPPConfig(),observer);
    }



    // 请求在后台线程执行，observeOn 切回主线程回调以更新ui
    private static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        // Subscription work runs on the io scheduler; observeOn moves onNext, onError and
        // onComplete to the main thread, where views and toasts may be touched.
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                . subscribe(observer);
    }

}
