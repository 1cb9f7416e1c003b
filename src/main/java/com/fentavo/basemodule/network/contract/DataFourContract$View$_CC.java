package com.fentavo.basemodule.network.contract;

public final class DataFourContract$View$_CC {
    public static void $default$setPresenter(DataFourContract.View _this, Object arg0) {
        _this.setPresenter((DataFourContract.Presenter)arg0);
    }
}
