/*
 * Shows a contact message whose trailing address is rendered as a tappable, recolored,
 * non-underlined span, and it overrides key handling. initData builds the text, attaches the span
 * and shows it, while the inner span class supplies both the click behavior and the drawing style.
 * Every key press goes through a helper call first, and the default key handling runs only if that
 * call throws.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.autoclicker.autotap.R;
import com.calrono.jess.arms.base.BaseActivity;

public class AaccessForbiddenAppActivity extends BaseActivity {

    /**
     * Looked up with findViewById in initData rather than bound by annotation, so it stays null
     * until initData runs.
     */
    TextView emailView;
    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) throws Exception {
        emailView = findViewById(R.id.tv_email);

        String text = "If you have any questions, please send an inquiry email to: help@inbox.example";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        try {


            // 找到邮箱地址的位置
            int start = spannableString.length() - "help@inbox.example".length();
            int end = spannableString.length();

            // 设置点击事件
            ClickableSpan clickableSpan = new EmailClickableSpan("help@inbox.example");
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range from
            // joining the clickable region.
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod, so
            // without this line the address would show but not react.
            emailView.setMovementMethod(LinkMovementMethod.getInstance());

        }catch(Throwable throwable){}
            // Sits outside the try, so the message is still shown as plain text if building or
            // attaching the span throws.
            emailView.setText(spannableString);

        }

    @Override
    public void setupActivityComponent(@NonNull com.calrono.jess.arms.di.component.AppComponent component) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true reports the key as consumed for every key code, including back, whenever
        // the helper call completes normally.
        try {
            com.calrono.jess.arms.base.a.c().b();
            return true;
        }catch(Throwable throwable){}
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public int initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws Exception {
        // The layout must contain a view with id tv_email, because initData looks it up after this
        // layout is set.
        return R.layout.activity_aaccess_forbidden_app;
    }

    // 自定义 ClickableSpan 类，用于处理邮箱地址点击事件
    private class EmailClickableSpan extends ClickableSpan {
        String email;
        public EmailClickableSpan(String email) {
            this.email = email;
        }

        @Override
        public void onClick(@NonNull View widget) {
            try {
                com.calrono.jess.arms.integration.e.i();
                com.calrono.jess.arms.integration.e.y(AaccessForbiddenAppActivity.this, getResources().getString(R.string.feedback), "");

            }catch (Throwable throwable){
            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link look, which is link color plus underline, with the c998B87
            // resource color and no underline.
            ds.setColor(getResources().getColor(R.color.c998B87));
            //去掉下划线
            ds.setUnderlineText(false);
        }
    }
}
