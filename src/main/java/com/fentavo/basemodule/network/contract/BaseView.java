/*
 * View contract whose one method receives a presenter of type T.
 */
package com.fentavo.basemodule.network.contract;

public interface BaseView<T> {

    void setPresenter(T presenter);


}
