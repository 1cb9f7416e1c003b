/*
 * Runs the launch screen. It binds its views, requests runtime permissions, shows the terms dialog
 * if the agreement flag is not yet RequestCode.success, and starts a countdown that opens
 * MainActivity and finishes this screen. While the dialog is up the countdown waits, and
 * onUseClick starts it once the user accepts. The skip area jumps to MainActivity at once.
 */
package com.fentavo.weather.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.fentavo.basemodule.network.RequestCode;
import com.fentavo.basemodule.ui.view.countdown.CountDownTextView;
import com.fentavo.basemodule.ui.view.countdown.ICountdownListener;
import com.fentavo.basemodule.utils.AmapUtils;
import com.fentavo.basemodule.utils.AppUtils;
import com.fentavo.basemodule.utils.sp.UserSP;
import com.fentavo.weather.MainActivity;
import com.fentavo.weather.R;
import com.fentavo.weather.ui.view.dialog.DialogAgreement;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class SplashActivity extends AppCompatActivity implements DialogAgreement.onTermsOnClick {

    @BindView(R.id.cdtv_open)
    CountDownTextView cdtv_open;
    @BindView(R.id.ll_shut_down)
    LinearLayout ll_shut_down;
    RxPermissions rxPermissions;
    private DialogAgreement dialogAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Fills cdtv_open and ll_shut_down and wires the click handlers. It must run before
        // initView, which uses cdtv_open.
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        dialogAgreement = new DialogAgreement(this, this);
        rxPermissions = new RxPermissions(this);
        setImmersionBar();

        // Must run before the isShowing check below, because this call is what shows the agreement
        // dialog.
        applyForPermissions();

        // Length of the countdown before end() opens MainActivity.
        cdtv_open.setDuration(3000);
        cdtv_open.showNumber(true);
        cdtv_open.setCountdownListener(new ICountdownListener() {
            @Override
            public void start() {

            }

            @Override
            public void end() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // finish removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        });
        // While the dialog is open the countdown is held back; onUseClick starts it after
        // acceptance.
        if (!dialogAgreement.isShowing()) {
            cdtv_open.start();
        }
        // Map setup runs here whether or not the dialog is shown, and onUseClick runs it again
        // after acceptance.
        new AmapUtils().initMap(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.imgIntent, R.id.ll_shut_down})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.imgIntent:
                break;
            case R.id.ll_shut_down:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onUseClick() {
        // Invoked from the dialog's imgLeft button.
        new AmapUtils().initMap(this);
        dialogAgreement.dismiss();
        cdtv_open.start();
    }

    /**
     * 申请权限
     */
    private void applyForPermissions() {
        String[] permissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.INTERNET,
                Manifest.permission.CALL_PHONE
        };

        if (AppUtils.isMarshmallow()) {
            // Runs only when AppUtils.isMarshmallow() is true. The grant result is not used, so
            // startup goes on whether permissions are granted or denied.
            rxPermissions.request(permissionList).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                }
            });
        }
        // MainActivity.setListener stores success in this flag, so once the main screen has
        // opened, later launches skip the dialog.
        if (!UserSP.getAgreement().equals(RequestCode.success)) {
            dialogAgreement.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 设置沉浸式状态栏
     */
    private void setImmersionBar() {
        ImmersionBar
                .with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .navigationBarColor(R.color.color_white)
                .init();
    }

}
