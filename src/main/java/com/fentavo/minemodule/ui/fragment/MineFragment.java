/*
 * A fragment that inflates fragment_mine through BaseFragment's getViewID and sets up no views or
 * listeners.
 */
package com.fentavo.minemodule.ui.fragment;

import android.view.View;

import com.fentavo.basemodule.ui.base.BaseFragment;
import com.fentavo.minemodule.R;

public class MineFragment extends BaseFragment {
    @Override
    protected int getViewID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void setListener() {

    }
}
