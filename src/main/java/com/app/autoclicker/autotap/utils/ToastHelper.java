/*
 * Shows short messages either through one custom toast view shared by the singleton or through a
 * system Toast built on each call. Constructing the singleton inflates R.layout.dialog_toast and
 * caches its text and icon views. showMessage, showIcon and showMessageWithVisibility then set
 * those views and pass the whole layout to ToastViewUtils.showView with 1500. showIconToast is
 * static and never touches the shared view.
 */
package com.app.autoclicker.autotap.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.autoclicker.autotap.R;
import com.calrono.jess.arms.integration.e;

public class ToastHelper {
    private static ToastHelper instance;
    private View toastView;
    private TextView messageView;
    private ImageView iconView;

    public static ToastHelper getInstance() {
        if (instance == null) {
            synchronized (ToastHelper.class) {
                // Any Throwable from the constructor is swallowed and instance stays null, so
                // getInstance returns null and the next call tries to construct again.
                if (instance == null) {
                    try {
                        instance = new ToastHelper();
                    } catch (Throwable throwable) {
                    }
                }
            }
        }
        return instance;
    }

    private ToastHelper() throws Throwable {
        toastView = ((LayoutInflater) e.i().j().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_toast, null);
        messageView = (TextView) toastView.findViewById(R.id.tv_content);
        iconView = (ImageView) toastView.findViewById(R.id.iv_icon);
    }

    /**
     * 自定义小图标弹窗
     *
     * @param msg     提示信息
     * @param imageId 小图标
     */
    public static void showIconToast(Context context, String msg, int imageId) throws Throwable {
        Toast t = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        // 使toast居中
        t.setGravity(Gravity.CENTER, 0, 0);
        LinearLayout toastView = (LinearLayout) t.getView();
        ImageView err = new ImageView(context);
        err.setImageResource(imageId);
        // The 10-pixel bottom padding separates the icon from the message text that follows it,
        // since addView at index 0 puts the icon first.
        err.setPadding(0, 0, 0, 10);
        toastView.addView(err, 0);// 添加小图标到toast上
        t.show();
    }

    /**
     * 提示消息带图标
     *
     * @param img     居左 小图标
     * @param content 显示文字
     */
    public void showIcon(int img, String content) {
        try {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(img);
            // Passes VISIBLE again, so the icon set just above stays shown.
            showMessageWithVisibility(content, View.VISIBLE);
        } catch (Throwable ex) {
        }
    }


    /**
     * 提示消息
     */
    public void showMessage(final String content) {
        try {
            // Hides any icon a previous showIcon left visible, because all calls share the same
            // views.
            iconView.setVisibility(View.GONE);
            messageView.setText(content);
            // Every call rewrites the same TextView, so a new message replaces the text of one
            // still on screen; failures are swallowed silently.
            ToastViewUtils.showView(toastView, 1500);//显示一会
        } catch (Throwable ex) {
        }
    }

    /**
     * Like showMessage, but the caller chooses the icon visibility, as showIcon does with
     * View.VISIBLE; the icon image keeps whatever was last set.
     */
    public void showMessageWithVisibility(final String content, int iconVisibility) {
        try {
            iconView.setVisibility(iconVisibility);
            messageView.setText(content);
            ToastViewUtils.showView(toastView, 1500);//显示一会
        } catch (Throwable ex) {
        }
    }

}
