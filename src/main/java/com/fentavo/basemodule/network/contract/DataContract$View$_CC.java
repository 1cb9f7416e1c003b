package com.fentavo.basemodule.network.contract;

public final class DataContract$View$_CC {
    public static void $default$setPresenter(DataContract.View _this, Object arg0) {
        _this.setPresenter((DataContract.Presenter)arg0);
    }
}
