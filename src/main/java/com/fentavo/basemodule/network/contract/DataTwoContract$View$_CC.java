/*
 * Casts presenter to DataTwoContract.Presenter and calls view.setPresenter; other types throw
 * ClassCastException.
 */
package com.fentavo.basemodule.network.contract;

public final class DataTwoContract$View$_CC {
    public static void $default$setPresenter(DataTwoContract.View view, Object presenter) {
        view.setPresenter((DataTwoContract.Presenter) presenter);
    }
}
