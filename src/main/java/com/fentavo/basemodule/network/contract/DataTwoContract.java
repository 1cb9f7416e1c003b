/*
 * Contract for a screen fed by two results, each with its own data callback; unlike the three- and
 * four-result contracts it declares no error callbacks.
 */
package com.fentavo.basemodule.network.contract;

import com.fentavo.basemodule.network.presenter.BasePresenter;

import java.util.Map;

//两个数据 view
public interface DataTwoContract {

    interface Presenter extends BasePresenter{
        void loadData(Map<String,Object> map);

    }

    interface View<T1 , T2> extends BaseView<Presenter>{

        void setPresenter(Presenter presenter);

        void showDataInfo(T1 data);

        void showTwoDataInfo(T2 data);

        void dismissLoading();

        void showLoading();
    }

}
