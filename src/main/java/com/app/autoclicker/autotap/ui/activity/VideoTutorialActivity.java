/*
 * Shows a tutorial screen: it reads a title and URL from the launching intent, shows the title,
 * prepares the embedded video player and loads the URL into a WebView. Three radio buttons swap in
 * another title and URL and reload only the WebView, while the player keeps the source it was
 * given at start. The WebChromeClient drives a fullscreen overlay. showCustomView puts the page's
 * video view in a black container on the decor view in landscape, and hideCustomView removes it
 * and returns to portrait, with customView marking which state is active.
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
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.jaeger.library.StatusBarUtil;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.di.component.AppComponent;
import com.calrono.jess.arms.utils.LogUtils;

import java.net.URLDecoder;

import org.jetbrains.annotations.NotNull;

/**
 * 教程页面
 */
public class VideoTutorialActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * Current title and page URL. They come first from the intent, and each radio button
     * overwrites them before calling loadUrl, so loadUrl reads whichever was set last.
     */
    private String tutorialTitle;
    private String videoUrl;

    @BindView(R.id.jz_video)
    JzvdStd jzVideo;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.v_video_bg)
    View v_video_bg;

    @BindView(R.id.progress_bar)
    View mProgressBarHorizontal;

    @BindView(R.id.rb_single_mode)
    RadioButton rb_single_mode;
    @BindView(R.id.rb_multi_mode)
    RadioButton rb_multi_mode;
    @BindView(R.id.rb_free_model)
    RadioButton rb_free_model;

    private Intent intent;

    @Override
    public void setupActivityComponent(@NonNull @NotNull AppComponent appComponent) {

    }

    /**
     * Order matters: loadIntentExtras must run before initPlayer and initWebView, because both
     * read tutorialTitle and videoUrl, and initWebView ends by loading the URL.
     */
    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws Exception {
        //沉浸式处理
        StatusBarUtil.setTranslucentForImageView(VideoTutorialActivity.this, 0, rl_back);
        StatusBarUtil.setLightMode(VideoTutorialActivity.this);

        toolbar_title.setText( getString(R.string.title_tutorials));

        //获取传入的Intent
        intent = getIntent();
        //读取标题和地址
        loadIntentExtras();

        //单击事件处理
        setClickListeners();

        initPlayer();

        initWebView();
    }

    /**
     * 读取传入的标题和地址
     */
    private void loadIntentExtras() {
        // When this check fails, title and URL stay null: initPlayer then skips setting up the
        // player and loadUrl loads nothing.
        if (TextFormatter.isNotNull(intent)){
            tutorialTitle = intent.getStringExtra("title");
            videoUrl = intent.getStringExtra("url");
        }
    }

    /**
     * Fullscreen state shared by showCustomView and hideCustomView. A non-null customView means
     * the page's video is in the overlay, customViewContainer is that overlay on the decor view,
     * and customViewCallback must be told when it closes.
     */
    FrameLayout customViewContainer;
    WebChromeClient.CustomViewCallback customViewCallback;
    View customView;

    protected static final FrameLayout.LayoutParams fullscreenLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    static class VideoFullscreenContainer extends FrameLayout {
        public VideoFullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        /**
         * Returning true consumes any touch the child view does not handle, so taps do not fall
         * through to the activity's views beneath the overlay.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * Only one custom view may be shown at a time. A second request is refused at once by telling
     * its own callback it is hidden, and the first view stays in place.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // setFullscreen(false) sets FLAG_FULLSCREEN while the overlay is up; see setFullscreen.
        setFullscreen(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        customViewContainer = new VideoFullscreenContainer(this);
        customViewContainer.addView(view, fullscreenLayoutParams);
        decor.addView(customViewContainer, fullscreenLayoutParams);
        customView = view;
        customViewCallback = callback;
    }
    private void hideCustomView() {
        // Returns early when no overlay is up, which also keeps the null customViewCallback from
        // being called.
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
     * Turns on JavaScript and wide-viewport overview scaling, installs the SSL and chrome clients,
     * and only then loads the URL, so the first load already uses both clients.
     */
    private void initWebView() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view,final SslErrorHandler handler, SslError error){
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(VideoTutorialActivity.this);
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
                            // Only the key release is acted on, so one Back press cancels once.
                            // Other keys return false and get the dialog's default handling.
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
     * Loads nothing when videoUrl is null. Otherwise the URL is percent-decoded first, so "a%20b"
     * is requested as "a b" and a '+' becomes a space. If decoding throws, for example on a
     * malformed escape like "%zz", the raw string is loaded instead.
     */
    private void loadUrl() {
        LogUtils.debugInfo("url",videoUrl);
        if (videoUrl!=null) {
            try {
                webview.loadUrl(URLDecoder.decode(videoUrl, "UTF-8"));//避免中文乱码
            } catch (Throwable e) {
                webview.loadUrl(videoUrl);
            }
        }
    }

    /**
     * setFlags changes only the FLAG_FULLSCREEN bit given as the mask: enabled true passes 0 and
     * clears it, enabled false passes the flag and sets it.
     */
    private void setFullscreen(boolean enabled) {
        int flag = enabled ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Sets the player's source only when both the URL and the title are non-blank. The poster is
     * stretched with FIT_XY and applied either way. Any throwable from the player is swallowed,
     * and the screen opens regardless.
     */
    private void initPlayer() {
        if (TextFormatter.isNotBlank(tutorialTitle)){
            tv_name.setText(tutorialTitle);
        }
        try {
            if (TextFormatter.isNotBlank(videoUrl) && TextFormatter.isNotBlank(tutorialTitle)) {
                jzVideo.setUp(videoUrl, "");
            }

            jzVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);//视频或GIF图片的缩放格式
            jzVideo.posterImageView.setImageDrawable(getDrawable(R.mipmap.id_play_bg)); //设置视频或者GIF图片，不设置显示黑色

        }catch (Throwable e){
        }

    }

    /**
     * 点击事件处理
     */
    private void setClickListeners() {
        rl_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回监听
                finish();
            }
        });

        //确定按钮
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Each mode button acts only when it ends up checked. It swaps in its title and tutorial
        // URL, updates tv_name and reloads the WebView through loadUrl. The video player is not
        // set up again.
        rb_single_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_single_mode.isChecked()) {
                    tutorialTitle = getString(R.string.single_point_mode_tutorial_str);
                    videoUrl = "https://tutorial.example/page1/%E9%A6%96%E9%A1%B5";
                    if (TextFormatter.isNotBlank(tutorialTitle)) {
                        tv_name.setText(tutorialTitle);
                    }
                    loadUrl();
                }
            }
        });


        rb_multi_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_multi_mode.isChecked()) {
                    tutorialTitle = getString(R.string.multipoint_mode_tutorial_str);
                    videoUrl = "https://tutorial.example/page2/%E9%A6%96%E9%A1%B5";
                    if (TextFormatter.isNotBlank(tutorialTitle)) {
                        tv_name.setText(tutorialTitle);
                    }
                    loadUrl();
                }
            }
        });


        rb_free_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_free_model.isChecked()) {
                    tutorialTitle = getString(R.string.free_mode_tutorial);
                    videoUrl = "https://tutorial.example/page3/%E9%A6%96%E9%A1%B5";
                    if (TextFormatter.isNotBlank(tutorialTitle)) {
                        tv_name.setText(tutorialTitle);
                    }
                    loadUrl();
                }
            }
        });

        //封面点击控制加载
        v_video_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUrl();
            }
        });

    }

    private void initWebChromeClient() {
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The cover and progress bar are hidden once progress passes 60, so at 61 but not
                // at 60. Nothing here makes them visible again on later loads.
                if (newProgress > 60) {
                    v_video_bg.setVisibility(View.GONE);
                    mProgressBarHorizontal.setVisibility(View.GONE);
                }
            }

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
                Toast.makeText(VideoTutorialActivity.this, message, Toast.LENGTH_SHORT).show();
                // confirm() lets the page's alert() call return. Returning true tells the WebView
                // that this client handled the alert, so no dialog is shown.
                result.confirm();
                return true;
            }

            @Override
            public View getVideoLoadingProgressView() {
                // Returns an empty full-size FrameLayout, so no loading indicator is drawn while a
                // video buffers.
                FrameLayout frameLayout = new FrameLayout(VideoTutorialActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }
        });
    }

    @Override
    public int initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws Exception {
        //沉浸式处理
        StatusBarUtil.setColor(VideoTutorialActivity.this, getColor(R.color.bg_gray),0);
        return R.layout.activity_video_tutorial;
    }


    @Override
    public void onBackPressed() {
        try {
             // Back goes to the player first. When Jzvd.backPress reports true, the press is
             // consumed and the activity stays open. Otherwise, or if the call throws, normal back
             // handling runs.
             if (Jzvd.backPress()) {
                return;
            }
        } catch (Throwable e) {
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs in this order: detach every view from the decor, stop and destroy the
        // WebView, and null the field so a repeat call skips it. All player instances are then
        // released before the superclass call, and each step's failures are swallowed.
        if (webview != null) {
            try {
                ((ViewGroup) getWindow().getDecorView()).removeAllViews();
                webview.stopLoading();
                webview.destroy();
                webview = null;
            } catch (Throwable x) {
            }
        }
        try {
            Jzvd.releaseAllVideos();
        } catch (Throwable e) {
        }

        super.onDestroy();
    }

}
