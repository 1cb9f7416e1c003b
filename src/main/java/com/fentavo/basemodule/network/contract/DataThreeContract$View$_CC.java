/*
 * Casts presenter to DataThreeContract.Presenter and calls view.setPresenter; other types throw
 * ClassCastException.
 */
package com.fentavo.basemodule.network.contract;

public final class DataThreeContract$View$_CC {
    public static void $default$setPresenter(DataThreeContract.View view, Object presenter) {
        view.setPresenter((DataThreeContract.Presenter) presenter);
    }
}
