/*
 * A modal privacy-terms dialog that shows a numbered notice as HTML and blocks the OK action until
 * its checkbox is ticked. Only then does OK call the host's onUseClick callback. A privacy link
 * opens WebViewActivity with the agreement URL. The dialog reads the screen width when it is
 * created and sizes its centered window to that width each time it is shown.
 */
package com.fentavo.weather.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fentavo.basemodule.network.WebViewInterface;
import com.fentavo.basemodule.ui.base.WebViewActivity;
import com.fentavo.basemodule.utils.ToastUtils;
import com.fentavo.weather.R;

public class DialogAgreement extends Dialog {

    private Context mContext;
    /**
     * Screen width in pixels. It stays 0 until onCreate runs on the first show.
     */
    private int width;
    private CheckBox cb_agreement;
    private TextView tvAgreementText;
    private onTermsOnClick onTermsOnClick;

    public DialogAgreement(Context context, onTermsOnClick onTermsOnClick) {
        super(context, R.style.dialog3);
        mContext = context;
        this.onTermsOnClick = onTermsOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        // Taps outside the window do not dismiss the dialog; back-key cancel is left at the Dialog
        // default.
        setCanceledOnTouchOutside(false);
        initView();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        width = display.getWidth();
    }

    private void initView() {
        cb_agreement = findViewById(R.id.cb_agreement);
        tvAgreementText = findViewById(R.id.tv_agreement_text);
        // The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24.
        // Older devices use the single-argument form with the same markup.
        if (Build.VERSION.SDK_INT >= 24) {
            tvAgreementText.setText(Html.fromHtml(
                    "本《隐私条款》向您说明<br>" +  "1、要使用发布圈子等功能，需要获取注册登录信息，并需要遵守相关权利和义务。<br>" +
                            "2、为了你更好的使用天气预报，我们需要获取位置定位等非个人信息。<br>" + "3、你可以通过登录账号，修改账号信息的权利。<br>" +  "4、我们会严格保守你的个人信息并不会向第三方共享你的信息。<br>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvAgreementText.setText(Html.fromHtml(
                    "本《隐私条款》向您说明<br>" +  "1、要使用发布圈子等功能，需要获取注册登录信息，并需要遵守相关权利和义务。<br>" +
                            "2、为了你更好的使用天气预报，我们需要获取位置定位等非个人信息。<br>" + "3、你可以通过登录账号，修改账号信息的权利。<br>" +  "4、我们会严格保守你的个人信息并不会向第三方共享你的信息。<br>"));
        }
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecked agreement shows a toast and returns, so the callback never fires
                // without consent.
                if (!cb_agreement.isChecked()) {
                    ToastUtils.showToastDefault(mContext, "请阅读并同意《隐私条款》");
                    return;
                }
                // The callback may be null. The dialog never dismisses itself on OK, so the host
                // must close it.
                if (onTermsOnClick != null) {
                    onTermsOnClick.onUseClick();
                }
            }
        });
        findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The URL is passed under the extra key spelled "lodingUrl" exactly as written
                // here.
                intent.putExtra("lodingUrl", WebViewInterface.privacyAgreement);
                intent.putExtra("isShowTitle", true);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void show() {
        // super.show must run first: on the first show it dispatches onCreate, which sets width.
        // Applying the attributes earlier would set the window width to 0.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = width;
        getWindow().setAttributes(lp);

    }

    public interface onTermsOnClick {
        void onUseClick();
    }

}
