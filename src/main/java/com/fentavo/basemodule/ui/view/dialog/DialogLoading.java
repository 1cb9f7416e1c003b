/*
 * Loading dialog with an optional message line. onCreate reads the message and cancel flag once,
 * so both setters only take effect if called before the dialog is first shown.
 */
package com.fentavo.basemodule.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentavo.basemodule.R;

/**
 * 描述： 加载中对话框
 */
public class DialogLoading extends Dialog {

    private String loadingMsgCon;
    private TextView loadingMsg;
    private boolean flag = true;

    public DialogLoading(Context context) {
        super(context, R.style.dialogLoading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_load);
        setCanceledOnTouchOutside(false);
        // The flag set through setCanceledOnTouchOutsides lands here and controls back-key
        // cancelling; touches outside are always blocked by the line above.
        setCancelable(flag);
        getViews();
    }

    private void getViews() {
        loadingMsg = findViewById(R.id.loadingMsg);
        // A null or empty message hides the text view entirely instead of showing a blank line.
        if (TextUtils.isEmpty(loadingMsgCon)) {
            loadingMsg.setVisibility(View.GONE);
        } else {
            loadingMsg.setVisibility(View.VISIBLE);
            loadingMsg.setText(loadingMsgCon + "");
        }
    }

    public void setCanceledOnTouchOutsides(boolean flag) {
        this.flag = flag;
    }

    public void setloadingMsg(String msg) {
        loadingMsgCon = msg;
    }
}
