/*
 * Contract for a screen fed by three results: the presenter loads from a parameter map, and the
 * view has a data and an error callback per result, plus loading calls.
 */
package com.fentavo.basemodule.network.contract;

import com.fentavo.basemodule.network.presenter.BasePresenter;

import java.util.Map;

//三个数据 view
public interface DataThreeContract {

    interface Presenter extends BasePresenter{
        void loadData(Map<String, Object> map);

    }

    interface View<T1,T2,T3> extends BaseView<Presenter>{

        void setPresenter(Presenter presenter);
        void showDataInfo(T1 data);
        void showTwoDataInfo(T2 data);
        void showThreeDataInfo(T3 data);
        void showError(String error);
        void showTwoError(String error);
        void showThreeError(String error);
        void dismissLoading();
        void showLoading();
    }
}
