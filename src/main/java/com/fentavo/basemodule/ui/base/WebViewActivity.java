/*
 * Shows a web page in a WebView. initView reads the lodingUrl and isShowTitle extras and shows a
 * loading dialog. setListener then installs the page and chrome clients and calls setWebSetting,
 * which configures the view, starts loading the URL and registers the AJSInterface bridge. Page
 * events drive the UI: the title text follows the page title, the progress bar follows load
 * progress, and the dialog closes when a page finishes or fails. The back key steps back through
 * page history and then, like the left arrow, closes with result 200; picker results arriving in
 * onActivityResult are forwarded to the page through the bridge.
 */
package com.fentavo.basemodule.ui.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentavo.basemodule.R;
import com.fentavo.basemodule.encapsulationclass.AJSInterface;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.ui.view.dialog.DialogLoading;
import com.fentavo.basemodule.utils.AppUtils;
import com.fentavo.basemodule.utils.LogUtils;

public class WebViewActivity extends BaseActivity {

    /**
     * Page URL from the lodingUrl extra; it is loaded first, and its host decides which links stay
     * in this view.
     */
    private String lodingUrl;
    private boolean isShowTitle = false;
    private String titleStr;
    private DialogLoading dialogLoading;

    //缓存的 目录名称。
    private static final String APP_CACAHE_DIRNAME = "/webcache";
    /**
     * Bridge exposed to page scripts; addJSInterface sets it, and onActivityResult uses it to push
     * picked data back to the page.
     */
    public AJSInterface ajsInterface;
    /**
     * Last user picked through a selector, held as strings; the id is the picker's int turned into
     * text.
     */
    private String userID, userName, userMobile;

    @BindView(R.id.rlShowTitle)
    RelativeLayout rlShowTitle;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.webView)
    WebView webView;

    // ======================WebView的属性集合======================
    private WebSettings settings;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    @Override
    protected int getViewID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {

        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        //透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // A missing lodingUrl extra leaves the field null. The title bar is only ever made visible
        // here, never hidden, so without isShowTitle it keeps its layout visibility.
        lodingUrl = getIntent().getStringExtra("lodingUrl");
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", isShowTitle);
        if (isShowTitle) rlShowTitle.setVisibility(View.VISIBLE);
        // The dialog stays up until onPageFinished or onReceivedError dismisses it.
        dialogLoading = new DialogLoading(this);
        dialogLoading.show();
    }

    @Override
    protected void setListener() {

        //===WebViewClient===
        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只有应用打开的页面所在的主机留在这里（带 JS、文件访问和 AJSInterface）；其他网站交给系统浏览器。
                String host = Uri.parse(lodingUrl).getHost();
                // Links whose host matches the loading page's host, compared case-insensitively,
                // are loaded in this view. All others go to whatever app handles ACTION_VIEW for
                // them; when no app does, the exception is only printed and nothing opens. If
                // lodingUrl has no host, every link takes the external path.
                if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Returning true for every URL means the WebView never loads one by itself; only
                // the loadUrl call above does.
                return true;
            }

            /**
             * 证书校验失败时取消加载
             * @param view
             * @param handler
             * @param error
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops loading the page whose certificate failed the check, instead of
                // going on.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Sets the title bar from the finished page, as onReceivedTitle below also does,
                // and then closes the loading dialog.
                titleStr = view.getTitle();
                tvTitle.setText(titleStr);
                dialogLoading.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On an error the web view and progress bar are hidden, leaving the rest of the
                // layout visible, and the loading dialog closes.
                webView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                dialogLoading.dismiss();
            }
        };

        //===WebChromeClient===
        webChromeClient = new WebChromeClient() {
            /**
             * 拒绝网页请求的权限（摄像头、麦克风等），不静默授予。
             * @param request
             */
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                request.deny();
            }

            /**
             * 收到网页标题后显示到标题栏。
             * @param view
             * @param title
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setMax(100);
                // The bar is hidden at both ends of the range: 0, 1 and 100 hide it, while 45, for
                // example, shows it at 45 of 100.
                if (newProgress == 100 || newProgress <= 1) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        };

        // Clients are attached before setWebSetting starts the load, so callbacks for the first
        // page reach them.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        setWebSetting();

    }

    private void setWebSetting() {

        //===WebSettings===
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); //设置可以执行js脚本
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //设置布局格仅匹配屏幕大小
        settings.setLoadWithOverviewMode(true); //设置是否为概览模式，即将整个页面缩放到屏幕宽度大小
        settings.setBuiltInZoomControls(false); //关闭内置缩放控件

        // 设置可以访问文件
        settings.setAllowFileAccess(true);

        //启动缓存
        settings.setAppCacheMaxSize(1024 * 1024 * 20);
        // The cap set just above is 20 MiB: 1024 * 1024 * 20 = 20,971,520 bytes.
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);

        //1.setDomStorageEnabled：设置是否开启 DOM 存储功能
        settings.setDomStorageEnabled(true);
        // The test is strictly above LOLLIPOP, so from API 22 on, HTTP resources inside an HTTPS
        // page are blocked; API 21 keeps its default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //不阻止网络图片
        webView.getSettings().setBlockNetworkImage(false);
        // 允许 file 协议页面中的 JS 访问其他 file 协议内容
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        // 设置可以使用JS脚本
        webView.getSettings().setJavaScriptEnabled(true);
        //2.设置渲染优先级为高
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //3.Web缓存：优先使用缓存，没有缓存时从网络加载
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Database storage and the app cache share one directory: the app's private files dir plus
        // /webcache.
        webView.getSettings().setDatabaseEnabled(true);
        final String cacheDirPath = WebViewActivity.this.getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        webView.getSettings().setDatabasePath(cacheDirPath);
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAppCacheEnabled(true);
        // 不阻止网络图片
        webView.getSettings().setBlockNetworkImage(false);
        // 允许 file 协议页面中的 JS 访问其他 file 协议内容
        webView.getSettings().setAllowFileAccessFromFileURLs(true);

        // This runs inside onCreate on the main thread, so runOnUiThread runs the load at once
        // instead of posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(lodingUrl);
            }
        });

        addJSInterface(webView);

    }

    @JavascriptInterface
    public void addJSInterface(WebView webView) {
        //注册供 JS 调用的接口
        ajsInterface = AJSInterface.getInstance(WebViewActivity.this, webView);
        webView.addJavascriptInterface(ajsInterface, ajsInterface.getInterface());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // This replaces BaseActivity's back handling, so no exit confirmation appears, and
        // held-key repeats are handled like single presses.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                // Result 200 is the code callers receive whenever this screen closes, by back or
                // by the left arrow.
                setResult(200);
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public static String getUserAgent() {
        // Builds a string of the form DemoApp,<versionName>;Android,<brand> <model>,<release>; the
        // version name comes from AppUtils and the rest from Build.
        String brand = "DemoApp,";
        String version = AppUtils.getVersionName();
        String name = ";Android,";
        String a = Build.BRAND;
        String m = Build.MODEL;
        String osv = Build.VERSION.RELEASE;
        return brand + version + name + a + " " + m + "," + osv;
    }

    @OnClick(R.id.imgLeft)
    public void OnViewClick(View view) {
        if (view.getId() == R.id.imgLeft) {
            setResult(200);
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker request code sends the chosen id, name and mobile to the page with its own
        // role string: sales, teacher or studentOrg. A missing userId extra becomes "0", and a
        // null data is skipped.
        if (requestCode == Tools.SELECT_SALES && data != null) {
            int salesID = data.getIntExtra("userId", 0);
            userID = salesID + "";
            userName = data.getStringExtra("data");
            userMobile = data.getStringExtra("mobile");
            ajsInterface.setWebViewData(userID, userName, userMobile, "sales");
        }

        if (requestCode == Tools.SELECT_TEACHER && data != null) {
            int teacherID = data.getIntExtra("userId", 0);
            userID = teacherID + "";
            userName = data.getStringExtra("data");
            userMobile = data.getStringExtra("mobile");
            ajsInterface.setWebViewData(userID, userName, userMobile, "teacher");
        }

        if (requestCode == Tools.SELECT_STUDENT && data != null) {
            int studentID = data.getIntExtra("userId", 0);
            userID = studentID + "";
            userName = data.getStringExtra("data");
            userMobile = data.getStringExtra("mobile");
            ajsInterface.setWebViewData(userID, userName, userMobile, "studentOrg");
        }

        // Request 5555 carries a data item instead, and a missing dataID is sent as "-1".
        if (requestCode == 5555 && data != null) {
            int dataID = data.getIntExtra("dataID", -1);
            String dataName = data.getStringExtra("dataName");
            String dataBook = data.getStringExtra("book");
            LogUtils.e("===" + dataID + "==" + dataBook + "==" + dataName);
            ajsInterface.setWebViewSongData(dataID + "", dataName, dataBook);
        }

    }
}
