/*
 * Casts presenter to DataFourContract.Presenter and calls view.setPresenter; other types throw
 * ClassCastException.
 */
package com.fentavo.basemodule.network.contract;

public final class DataFourContract$View$_CC {
    public static void $default$setPresenter(DataFourContract.View view, Object presenter) {
        view.setPresenter((DataFourContract.Presenter) presenter);
    }
}
