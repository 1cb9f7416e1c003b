package com.fentavo.basemodule.network.contract;

public final class DataTwoContract$View$_CC {
    public static void $default$setPresenter(DataTwoContract.View _this, Object arg0) {
        _this.setPresenter((DataTwoContract.Presenter)arg0);
    }
}
