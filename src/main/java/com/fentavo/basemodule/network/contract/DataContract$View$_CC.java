/*
 * Casts presenter to DataContract.Presenter and calls view.setPresenter; other types throw
 * ClassCastException.
 */
package com.fentavo.basemodule.network.contract;

public final class DataContract$View$_CC {
    public static void $default$setPresenter(DataContract.View view, Object presenter) {
        view.setPresenter((DataContract.Presenter) presenter);
    }
}
