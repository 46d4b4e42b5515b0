/*
 * Opens a URL from the launching intent in a WebView, shows the intent's title in the toolbar, and
 * closes the screen when the left toolbar icon is tapped. initData configures the WebView,
 * registers a JavaScript object under the name native, installs the SSL and chrome clients, and
 * then loads the URL. Fullscreen page video follows the same pattern as VideoTutorialActivity.
 * showCustomView and hideCustomView share customView, customViewContainer and customViewCallback
 * to place a black overlay on the decor view in landscape and remove it in portrait.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.app.autoclicker.autotap.R;
import com.jaeger.library.StatusBarUtil;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.di.component.AppComponent;
import com.calrono.jess.arms.utils.LogUtils;
import com.calrono.jess.arms.utils.StringUtils;

import java.net.URLDecoder;

//打开url界面
public class WebUrlActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Bound to the iv_left ImageView; a click on it finishes the activity.
     */
    @BindView(R.id.iv_left)
    ImageView rl_toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    private String title;
    private String url;

    /**
     * A non-null customView means the fullscreen overlay is up.
     */
    FrameLayout customViewContainer;
    WebChromeClient.CustomViewCallback customViewCallback;
    View customView;
    protected static final FrameLayout.LayoutParams fullscreenLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    public void setupActivityComponent(@NonNull @org.jetbrains.annotations.NotNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Either extra may be null. A null url makes loadUrl do nothing, and a null or empty title
        // leaves the toolbar text from the layout unchanged.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        if(StringUtils.isNotEmpty(title)){
            toolbar_title.setText(title);
        }
        rl_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        // The bridge is added before loadUrl because WebView injects interface objects on the next
        // page load. Pages reach it as a global named native, and only its JavascriptInterface
        // methods can be called.
        webview.addJavascriptInterface(new AppInfoBridge(), "native");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view,final SslErrorHandler handler, SslError error){
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WebUrlActivity.this);
                    builder.setMessage(R.string.webview_ssl_error_title);
                    builder.setPositiveButton(R.string.carry_on_text, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.proceed();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();

                        }
                    });
                    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                handler.cancel();
                                dialog.dismiss();
                                return true;
                            } else {
                                return false;
                            }
                        }
                     });
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                } catch (Throwable e) {
                }
            }
        });
        initWebChromeClient();
        loadUrl();
    }
    /**
     * Null loads nothing. Otherwise the percent-decoded URL is tried first, so "a%20b" becomes "a
     * b", and the raw string is loaded if decoding throws.
     */
    private void loadUrl() {
        LogUtils.debugInfo("url",url);
        if (url!=null) {
            try {
                webview.loadUrl(URLDecoder.decode(url, "UTF-8"));//避免中文乱码
            } catch (Throwable e) {
                webview.loadUrl(url);
            }
        }
    }
    /**
     * Unlike the tutorial screen, there is no progress handling here. Only fullscreen video, JS
     * alerts and the buffering view are customised.
     */
    private void initWebChromeClient() {
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            // 用Toast显示js alert
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Toast.makeText(WebUrlActivity.this, message, Toast.LENGTH_SHORT).show();
                // confirm() lets the page's alert() call return, and true stops the default dialog
                // from showing.
                result.confirm();
                return true;
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size view, so no loading indicator appears while video buffers.
                FrameLayout frameLayout = new FrameLayout(WebUrlActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }
        });
    }
    /**
     * A second request while an overlay is up is refused by reporting the new view hidden at once.
     * setFullscreen(false) then sets FLAG_FULLSCREEN.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        setFullscreen(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        customViewContainer = new WebFullscreenContainer(this);
        customViewContainer.addView(view, fullscreenLayoutParams);
        decor.addView(customViewContainer, fullscreenLayoutParams);
        customView = view;
        customViewCallback = callback;
    }
    /**
     * Does nothing when no overlay is up. Otherwise it clears the flag, returns to portrait,
     * removes the overlay and resets state, and notifies the saved callback only at the end.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setFullscreen(true);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
    }
    /**
     * Only the FLAG_FULLSCREEN bit is changed: true passes 0 and clears it, false sets it.
     */
    private void setFullscreen(boolean enabled) {
        int flag = enabled ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //沉浸式处理
        StatusBarUtil.setColor(WebUrlActivity.this, getResources().getColor(R.color.bgWhite), 0);
        return R.layout.activity_web_url;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // All views are detached from the decor before the WebView is stopped and destroyed.
        // Nulling the field skips this block on a repeat call, and failures are swallowed so
        // super.onDestroy still runs.
        if (webview != null) {
            try {
                ((ViewGroup) getWindow().getDecorView()).removeAllViews();
                webview.stopLoading();
                webview.destroy();
                webview = null;
            } catch (Throwable x) {
            }
        }

        super.onDestroy();
    }

    /**
     * Black backdrop that consumes unhandled touches, so they do not reach the views under it.
     */
    static class WebFullscreenContainer extends FrameLayout {
        public WebFullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }
    /**
     * Exposed to page JavaScript as native by initData. Methods marked JavascriptInterface are
     * called on a WebView background thread, not the UI thread.
     */
    private static class AppInfoBridge {

        // 供JS调用，返回APP信息（当前为空对象）
        @JavascriptInterface
        public String getAppInfo() {
            JSONObject json = new JSONObject();
            // A JSONObject with no keys serialises to the text {}.
            return json.toJSONString();
        }
    }

}
