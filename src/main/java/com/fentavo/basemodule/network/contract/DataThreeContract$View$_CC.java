package com.fentavo.basemodule.network.contract;

public final class DataThreeContract$View$_CC {
    public static void $default$setPresenter(DataThreeContract.View _this, Object arg0) {
        _this.setPresenter((DataThreeContract.Presenter)arg0);
    }
}
