/*
 * Supplies the fragment_consulting layout to BaseFragment, while its view setup and listener
 * registration both do nothing.
 */
package com.fentavo.consultingmodule.ui.fragment;

import android.view.View;

import com.fentavo.basemodule.ui.base.BaseFragment;
import com.fentavo.consultingmodule.R;

public class ConsultingFragment extends BaseFragment{
    @Override
    protected int getViewID() {
        return R.layout.fragment_consulting;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void setListener() {

    }
}
