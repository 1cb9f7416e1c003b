/*
 * Contract for a screen showing one result: the presenter loads from a parameter map, and the view
 * gets that result plus loading show/hide calls.
 */
package com.fentavo.basemodule.network.contract;

import com.fentavo.basemodule.network.presenter.BasePresenter;

import java.util.Map;

//一个数据 view
public interface DataContract {

    interface Presenter extends BasePresenter{
        void loadData(Map<String, Object> map);

    }

    interface View<T> extends BaseView<Presenter>{

        void setPresenter(Presenter presenter);

        void showDataInfo(T data);

        void dismissLoading();

        void showLoading();

    }

}
