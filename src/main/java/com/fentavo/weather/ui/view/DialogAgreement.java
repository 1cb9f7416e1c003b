/*
 * Shows the terms dialog at the top of the screen, at the full screen width and half its height,
 * and outside taps do not close it. onCreate measures the display and show() applies that size.
 * The imgLeft button forwards to the onTermsOnClick callback, which decides whether to dismiss.
 */
package com.fentavo.weather.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.fentavo.weather.R;

public class DialogAgreement extends Dialog {

    private int width;
    private int height;
    private Context mContext;
    private onTermsOnClick onTermsOnClick;

    public DialogAgreement(Context context, onTermsOnClick onTermsOnClick) {
        super(context, R.style.dialog3);
        mContext = context;
        this.onTermsOnClick = onTermsOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_terms);
        setCanceledOnTouchOutside(false);
        initView();
        WindowManager m = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高用
        width = m.getDefaultDisplay().getWidth() ;
        // Example: a 1080×1920 display gives width 1080 and height 960.
        height = m.getDefaultDisplay().getHeight() / 2;
    }

    private void initView() {
        findViewById(R.id.imgLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the button does nothing and the dialog stays open.
                if (onTermsOnClick!=null){
                onTermsOnClick.onUseClick();
                }
            }
        });
    }

    @Override
    public void show() {
        // super.show() must come first, because on the first show it runs onCreate, which sets
        // width and height. Before that, both are 0.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = width;
        lp.height = height;
        getWindow().setAttributes(lp);
    }
    public interface onTermsOnClick {
        void onUseClick();
    }
}
