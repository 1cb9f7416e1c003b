/*
 * Contract for a screen fed by four results: one presenter loads from a parameter map, and the
 * view has a data callback and an error callback per result, plus loading show/hide calls.
 */
package com.fentavo.basemodule.network.contract;

import com.fentavo.basemodule.network.presenter.BasePresenter;

import java.util.Map;

//四个数据 view
public interface DataFourContract {


    interface Presenter extends BasePresenter{
        void loadData(Map<String,Object> map);
    }

    interface View<T1, T2, T3, T4> extends BaseView<Presenter>{

        void setPresenter(Presenter presenter);

        void showDataInfo(T1 data);
        void showTwoDataInfo(T2 data);
        void showThreeDataInfo(T3 data);
        void showFourDataInfo(T4 data);
        /**
         * Each error method pairs with the data method of the same position, so failures can be
         * shown per result.
         */
        void showError(String error);
        void showTwoError(String error);
        void showThreeError(String error);
        void showFourError(String error);

        void dismissLoading();
        void showLoading();

    }



}
