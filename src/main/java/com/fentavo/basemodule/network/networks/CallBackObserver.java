/*
 * Base RxJava observer for requests whose responses arrive wrapped in BaseModule. onNext hides the
 * loading indicator, then calls the abstract onSuccess when the code equals
 * RequestCode.successCode and onFail otherwise, which shows a toast chosen by the code. onError
 * logs the throwable, hides loading and maps its type to an ExceptionReason that onException turns
 * into a toast. Each constructor stores one of four contract views with a viewStatus, and
 * dismissLoading uses viewStatus to pick the stored view, so the two must agree.
 */
package com.fentavo.basemodule.network.networks;

import com.google.gson.JsonParseException;
import com.fentavo.basemodule.BaseApp;
import com.fentavo.basemodule.R;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.network.RequestCode;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.contract.DataFourContract;
import com.fentavo.basemodule.network.contract.DataThreeContract;
import com.fentavo.basemodule.network.contract.DataTwoContract;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.utils.AppUtils;
import com.fentavo.basemodule.utils.LogUtils;
import com.fentavo.basemodule.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * retrofit 观察者
 */
public abstract  class CallBackObserver<T> implements Observer<BaseModule<T>> {

    /**
     * Only the field given to the chosen constructor is set; the other three stay null.
     */
    private DataContract.View view;
    private DataTwoContract.View twoView;
    private DataThreeContract.View threeView;
    private DataFourContract.View fourView;

    /**
     * Colour resource passed to every toast; onSubscribe resets it to the same value at each
     * subscription.
     */
    int toastColor = R.color.color_000000 ;
    /**
     * Compared with Tools.INT_ONE to INT_FOUR in dismissLoading; a value matching none of them
     * makes that method do nothing.
     */
    public int viewStatus ;


    /**
     * Pair with Tools.INT_ONE: dismissLoading calls view only for that value, and any other
     * matching constant would reach a null field.
     */
    public CallBackObserver(DataContract.View view, int viewStatus) {
        this.view = view;
        this.viewStatus = viewStatus;
    }

    /**
     * Pair with Tools.INT_FOUR, the value for which dismissLoading calls fourView.
     */
    public CallBackObserver(DataFourContract.View fourView, int viewStatus) {
        this.fourView = fourView;
        this.viewStatus = viewStatus;
    }

    /**
     * Pair with Tools.INT_THREE, the value for which dismissLoading calls threeView.
     */
    public CallBackObserver(DataThreeContract.View threeView, int viewStatus) {
        this.threeView = threeView;
        this.viewStatus = viewStatus;
    }

    /**
     * Pair with Tools.INT_TWO, the value for which dismissLoading calls twoView.
     */
    public CallBackObserver(DataTwoContract.View twoView, int viewStatus) {
        this.twoView = twoView;
        this.viewStatus = viewStatus;
    }

    @Override
    public void onSubscribe(Disposable d) {

    // The Disposable is not stored, so this class never cancels the subscription itself.
    toastColor = R.color.color_000000;


    }

    @Override
    public void onNext(BaseModule<T> tBaseModule) {

        int returnCode = tBaseModule.code;

        // Loading is hidden before dispatch so the indicator closes on both the success and
        // failure paths.
        dismissLoading();
        // Example: code 0 reaches onSuccess; code 1003 goes to onFail, which shows the
        // wrong-account-or-password toast.
        if (returnCode == RequestCode.successCode) {
            onSuccess(tBaseModule);
        } else {
            onFail(tBaseModule);
        }


    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e.toString());
        dismissLoading();
        // Checks run top to bottom and the first match wins; Retrofit's HttpException marks a
        // non-2xx HTTP response.
        if (e instanceof HttpException) {     //   HTTP错误
            onException(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {   //   连接错误
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {   //  连接超时
            // SocketTimeoutException is an InterruptedIOException, so read and connect timeouts
            // land here.
            onException(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {   //  解析错误
            // Gson, org.json and java.text parse failures all share one message.
            onException(ExceptionReason.PARSE_ERROR);
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR);
        }
    }
    // 按 viewStatus 关闭对应视图的加载框
    public void dismissLoading() {
        // If viewStatus names a view the constructor did not set, this throws
        // NullPointerException.
        if (viewStatus == Tools.INT_ONE) {
            view.dismissLoading();
        } else if (viewStatus == Tools.INT_TWO) {
            twoView.dismissLoading();
        } else if(viewStatus == Tools.INT_THREE){
            threeView.dismissLoading();
        } else if (viewStatus == Tools.INT_FOUR) {
            fourView.dismissLoading();
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * 服务器返回数据，但响应码不为成功码
     *
     * @param dataModule             服务器返回的数据
     */
    public void onFail(BaseModule<T> dataModule) {
        int code  = dataModule.code;
        // Turns the int into text so it can be compared with RequestCode's string codes, e.g. 1003
        // becomes "1003".
        String failStatusCode = code + "" ;

        if (RequestCode.TOKEN_INVALID.equals(failStatusCode)){
            ToastUtils.showShortToast(BaseApp.getInstance() , "登录身份已过期，请重新登录...",toastColor);
            AppUtils.getRunningActivityName(BaseApp.getInstance());

        } else if(failStatusCode.equals(RequestCode.errorCode)){
            ToastUtils.showShortToast(BaseApp.getInstance() , "系统繁忙，请稍后再试...",toastColor);
        } else if(failStatusCode.equals(RequestCode.errorOne)){
            ToastUtils.showShortToast(BaseApp.getInstance() , "信息填写有误，请重新填写...",toastColor);
        }else if(failStatusCode.equals(RequestCode.errorTwo)){
            ToastUtils.showShortToast(BaseApp.getInstance() , "资源不存在...",toastColor);
        }else if(failStatusCode.equals(RequestCode.errorThree)){
            ToastUtils.showShortToast(BaseApp.getInstance() , "账户或密码不正确..",toastColor);
        }else if(failStatusCode.equals(RequestCode.errorFour)){
            // Code 1004 shows no toast; it only calls AppUtils.getRunningActivityName.
            AppUtils.getRunningActivityName(BaseApp.getInstance());


        }else if(failStatusCode.equals(RequestCode.errorFive)){
            ToastUtils.showShortToast(BaseApp.getInstance() , "用户已存在...",toastColor);
        } else if(failStatusCode.equals(RequestCode.errorSix)){
            ToastUtils.showShortToast(BaseApp.getInstance() , "验证码已过期，请重新发送...",toastColor);
        } else if(failStatusCode.equals(RequestCode.errorSeven)){
            ToastUtils.showShortToast(BaseApp.getInstance() , "登录信息已过期，请重新登录...",toastColor);
        } else if(failStatusCode.equals(RequestCode.errorEight)){
            ToastUtils.showShortToast(BaseApp.getInstance() , "信息不存在...",toastColor);
        } else if(failStatusCode.equals(RequestCode.errorNine)){
            ToastUtils.showShortToast(BaseApp.getInstance() , "请求的信息不存在...",toastColor);
        } else if(failStatusCode.equals(RequestCode.errorTen)){
            ToastUtils.showShortToast(BaseApp.getInstance() , "两次密码不一致...",toastColor);
        } else {
            // Codes not listed above show the server's own message, e.g. code 2000 toasts
            // dataModule.message.
            ToastUtils.showShortToast(BaseApp.getInstance() ,dataModule.message,toastColor);
        }
    }

    /**
     * 响应码等于成功码时回调
     *
     * @param dataModule 服务器返回的数据
     */
    public abstract void onSuccess(BaseModule<T> dataModule);

    /**
     * 请求异常时提示对应信息
     *
     * @param reason reason
     */
    public void onException(ExceptionReason reason) {
        // Switching on a null enum throws NullPointerException, so reason must be non-null.
        switch (reason) {
            case CONNECT_ERROR:
                ToastUtils.showShortToast(BaseApp.getInstance() ,"连接错误",toastColor);
                break;
            case CONNECT_TIMEOUT:
                ToastUtils.showShortToast(BaseApp.getInstance() ,"连接超时",toastColor);
                break;
            case BAD_NETWORK:
                ToastUtils.showShortToast(BaseApp.getInstance() ,"网络问题",toastColor);
                break;
            case PARSE_ERROR:
                ToastUtils.showShortToast(BaseApp.getInstance() ,"解析数据失败",toastColor);
                break;
            case UNKNOWN_ERROR:
            // Sharing the default branch means enum constants without their own case also get this
            // toast.
            default:
                ToastUtils.showShortToast(BaseApp.getInstance() ,"未知错误",toastColor);
                break;
        }
    }

    /**
     * 请求异常
     */
    public enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         *  连接超时
         */
        CONNECT_TIMEOUT,
        /**
         *  未知错误
         */
        UNKNOWN_ERROR,
    }
}
