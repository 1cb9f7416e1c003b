/*
 * Share card dialog that fills two sets of labels with the ShareModule's weather and location
 * data. The download button snapshots the card layout into a bitmap. A worker thread writes the
 * bitmap as a PNG under external storage and posts the path to a Handler. On the Handler's thread
 * the file is added to the gallery, a toast is shown and onSaveSuccess fires. The dialog width
 * comes from the display width read in onCreate and is applied in show().
 */
package com.fentavo.basemodule.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavo.basemodule.R;
import com.fentavo.basemodule.module.ShareModule;
import com.fentavo.basemodule.utils.DatesUtil;
import com.fentavo.basemodule.utils.SavePhoto;
import com.fentavo.basemodule.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DialogShare extends Dialog {
    private Context mContext;
    private onTermsOnClick onTermsOnClick;
    private TextView tv_c, tv_cc, tv_weather_type, tv_weather_two_type, tv_wind_wet, tv_two_wind_wet, tv_date, tv_date_address, tv_address;
    private LinearLayout share_local;
    private ShareModule shareModule;
    private int width;

    public DialogShare(Context context, onTermsOnClick onTermsOnClick, ShareModule shareModule) {
        super(context, R.style.dialog3);
        mContext = context;
        this.onTermsOnClick = onTermsOnClick;
        this.shareModule = shareModule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);
        initView();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Dialog.show() runs onCreate on first display, so this width is set before the show
        // override reads it.
        width = wm.getDefaultDisplay().getWidth();

    }

    private void initView() {
        share_local = findViewById(R.id.share_local);
        tv_c = findViewById(R.id.tv_c);
        tv_weather_type = findViewById(R.id.tv_weather_type);
        tv_wind_wet = findViewById(R.id.tv_wind_wet);
        tv_date_address = findViewById(R.id.tv_date_address);
        tv_cc = findViewById(R.id.tv_cc);
        tv_weather_two_type = findViewById(R.id.tv_weather_two_type);
        tv_two_wind_wet = findViewById(R.id.tv_two_wind_wet);
        tv_date = findViewById(R.id.tv_date);
        tv_address = findViewById(R.id.tv_address);
        tv_c.setText(shareModule.getWeatherC());
        tv_cc.setText(shareModule.getWeatherC());
        tv_weather_type.setText(shareModule.getWeatherState());
        tv_weather_two_type.setText(shareModule.getWeatherState());
        tv_wind_wet.setText(shareModule.getWeatherQuality() + "    " + shareModule.getWet());
        tv_two_wind_wet.setText(shareModule.getWeatherQuality() + "    " + shareModule.getWet());
        tv_date.setText(DatesUtil.getNowDate());
        // A non-null, non-empty address uses district plus address for both location labels;
        // otherwise province plus city is used.
        if (shareModule.getAddress()!=null&&!shareModule.getAddress().equals("")){
            tv_date_address.setText(DatesUtil.getNowDate()+"    "+shareModule.getDistrict()+"  "+shareModule.getAddress());
            tv_address.setText(shareModule.getDistrict()+"  "+shareModule.getAddress());
        }else {
            tv_date_address.setText(DatesUtil.getNowDate()+"    "+shareModule.getProvince()+"  "+shareModule.getCity());
            tv_address.setText(shareModule.getProvince()+"  "+shareModule.getCity());
        }


        findViewById(R.id.ll_share_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole share_local layout, including the date and address labels, becomes the
                // saved image.
                Bitmap bitmap = SavePhoto.getBitmapByView(share_local);
                saveMyBitmap(bitmap);
                // onUseClick fires right after the save thread starts, before the file is written,
                // so it cannot signal completion.
                if (onTermsOnClick != null) {
                    onTermsOnClick.onUseClick();
                }
            }
        });
    }

    /**
     * onUseClick runs on the click; onSaveSuccess runs on the Handler's thread only after the
     * gallery insert step.
     */
    public interface onTermsOnClick {
        void onUseClick();

        void onSaveSuccess();
    }

    @Override
    public void show() {
        super.show();
        // Layout params are changed after super.show() so the window exists; the width makes the
        // dialog span the full display width, centred.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = width;
        getWindow().setAttributes(attributes);
    }

    /**
     * This Handler has no explicit Looper, so it binds to the thread that builds the dialog and
     * receives the path from the save thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String filePath = (String) msg.obj;
            // The last path segment becomes the gallery title, e.g. "/storage/DCIM/Camera/123.png"
            // gives "123.png".
            String[] splits = filePath.split("/");
            String fileName = splits[splits.length - 1];
            try {
                MediaStore.Images.Media.insertImage(mContext.getApplicationContext().getContentResolver(),
                        filePath, fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + filePath)));
            ToastUtils.showToastDefault(mContext, "图片保存图库成功");
            if (onTermsOnClick != null) {
                onTermsOnClick.onSaveSuccess();
            }
        }
    };

    public void saveMyBitmap(final Bitmap bitmap) {
        // The current time in milliseconds becomes the file name, fixed before the thread starts.
        final String bitName = String.valueOf(System.currentTimeMillis());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File f;
                String fileDir = Environment.getExternalStorageDirectory().getPath();
                // The file goes into the camera folder on external storage, created if missing.
                f = new File(fileDir + "/DCIM/Camera/" + bitName + ".png");
                try {
                    f.getParentFile().mkdirs();
                    f.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(f);
                    // The quality value 100 has no effect for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    Message message = Message.obtain();
                    message.obj = f.getPath();
                    handler.sendMessage(message);
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
