/*
 * Lazily created singleton that inflates the app's overlay layouts (indicator, dialogs, config
 * panels, point markers, floating toolbars, recording and time views) with no parent, and supplies
 * dp-based sizes for toolbars, spacing and points. init stores a Context, which only the
 * mode-based createUtilView(String) uses, through getContext. If init was never called or its
 * context was rejected, getContext falls back to the application instance. All other create
 * methods inflate with the Context passed to them, and each call returns a new view.
 */
package com.app.autoclicker.autotap.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.CustomException;
import com.app.autoclicker.autotap.utils.DisplayUtils;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.elmelio.library.google.admob.business.utils.StringUtils;

// 模式 View 管理
public class OverlayViewFactory {

    /**
     * Log tag for every LogUtils call in this class.
     */
    private static final String TAG = "FactoryByViewManager";

    // 上下文
    private Context context = null;

    // 单例实例
    private static OverlayViewFactory instance;

    /**
     * 获取单例实例
     */
    public static OverlayViewFactory getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops a thread that waited on the lock from creating a second instance.
        if (instance == null) {
            synchronized (OverlayViewFactory.class) {
                if (instance == null) {
                    instance = new OverlayViewFactory();
                }
            }
        }
        return instance;
    }

    // 初始化
    public OverlayViewFactory init(Context context) {
        LogUtils.logTagged(TAG, "FactoryByViewManager 模式管理 初始化");
        // Only a context accepted by StringUtils.isNotNull replaces the stored one; otherwise any
        // earlier context stays.
        if (StringUtils.isNotNull(context)) {
            this.context = context;
        } else {
            // The exception is caught right away with an empty handler, so a rejected context
            // reaches the caller as no error, and execution goes on to the return.
            try {
                throw new CustomException("FactoryByViewManager  View构造工厂 初始化失败 Context 为null");
            } catch (CustomException e) {

            }
        }
        // Returns the shared instance, not this; the two match when init is called as
        // getInstance().init(ctx).
        return getInstance();
    }

    // 获取上下文
    public Context getContext() {
        // Without a stored context, the application object is cached, so this debug log appears
        // only on the first such call.
        if (StringUtils.isNull(context)) {
            LogUtils.logTaggedDebug(TAG, "FactoryByViewManager  View 构造工厂 未初始化！");
            context = AutoClickApplication.getInstance();
        }
        return context;
    }


    // ================================================================================
    // 构建 - 模式设置页面相关
    // ================================================================================
    // 执行指示器
    public View createExeIndicatorView(Context context) {
        // A null root means no parent supplies layout params for the inflated root, so the caller
        // sets params when it adds the view, for example to a window.
        return LayoutInflater.from(context).inflate(R.layout.layout_replaye_exe_indicator, null);
    }

    // 脚本管理面板 View
    public View createFreeScriptListView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_script_list_dialog_new, null);
    }

    // 消息框
    public View createCommonMsgDialogView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_common_msg_dialog3_new, null);
    }

    // 多点模式 - 多点设置
    public View createFreeScriptConfigView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_multi_mode_script_config_view, null);
    }

    // 单点模式 - 单点设置
    public View createSingleConfigSettingView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_single_point_config_setting_view, null);
    }

    // ================================================================================
    // 构建 - 脚本列表相关
    // ================================================================================
    // 脚本列表
    public View createMultiScriptListView(Context context) {
        // Inflates the same layout as createFreeScriptListView; the two return separate view
        // instances.
        return LayoutInflater.from(context).inflate(R.layout.layout_script_list_dialog_new, null);
    }

    // ================================================================================
    // 构建 - 消息提示 相关
    // ================================================================================
    // 消息通用 View
    public View createMsgCommView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_msg_coom_view, null);
    }

    // 消息 View
    public View createMsgDialogView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_msg_dialog, null);
    }

    // ================================================================================
    // 构建 - 多模式相关
    // ================================================================================
    // 多模式 - 脚本设置
    public View createMultiScriptConfigView(Context context) {
        // Inflates the same layout as createFreeScriptConfigView.
        return LayoutInflater.from(context).inflate(R.layout.layout_multi_mode_script_config_view, null);
    }

    // 多模式 - 单点设置 view
    public View createMultiConfigSettingView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_multi_mode_single_point_config_view, null);
    }

    // 多点模式 - 坐标点
    public View createPointView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_multi_point_view, null);
    }

    // ================================================================================
    // 构建 - 悬浮窗口
    // ================================================================================
    // 构建 - 多点模式 - 悬浮窗口 View
    private View createMultiFloatingWindowView(Context context) {
        // Private; reached only through createUtilView(String).
        return LayoutInflater.from(context).inflate(R.layout.layout_floating_window_multi, null);
    }

    // 构建 - 单点模式 - 悬浮窗口 View
    private View createSingleFloatingWindowView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_floating_window_single, null);
    }

    // 构建 - 自由模式 - 悬浮窗口 view
    public View createUtilView(Context context) {
        // Same layout as createDefaultFloatingWindowView, but inflated with the caller's context
        // instead of getContext().
        return LayoutInflater.from(context).inflate(R.layout.layout_floating_window, null);
    }

    // ================================================================================
    // 录制相关
    // ================================================================================
    // 录制 - 悬浮窗口
    public View createRecordingDrawView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.recording_layout_floating_window, null);
    }

    public View createUtilRecordingView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_swindows_util_recording, null);
    }


    // ================================================================================
    // 构建 - 单点相关
    // ================================================================================
    // 单点模式 - 坐标点
    public View createSinglePointView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_single_point_view, null);
    }

    // ================================================================================
    // 构建 - 时间悬浮窗口
    // ================================================================================
    // 时间展示 View
    public View createTimeSelectView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.time_view, null);
    }

    // ================================================================================
    // 默认值 View
    // ================================================================================
    // 指定模式下获取 创建默认的悬浮工具栏
    public View createUtilView(String activeModeCode) {
        // Picks the toolbar by exact mode code: "type_single_point_mode" gives the single toolbar,
        // "type_multipoint_mode" the multi toolbar and "type_free_mode" the default one. Any other
        // code, null included, returns null.
        LogUtils.logTagged(TAG, "FactoryByViewManager 获取指定模式的默认悬浮工具栏 " + activeModeCode);
        View toolbar = null;
        if ("type_single_point_mode".equals(activeModeCode))
            toolbar = createSingleFloatingWindowView(getContext());
        else if ("type_multipoint_mode".equals(activeModeCode))
            toolbar = createMultiFloatingWindowView(getContext());
        // A separate if rather than else-if; the three codes differ, so at most one branch assigns
        // toolbar.
        if ("type_free_mode".equals(activeModeCode))
            toolbar = createDefaultFloatingWindowView(getContext());
        return toolbar;
    }

    // 创建默认悬浮窗
    private View createDefaultFloatingWindowView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_floating_window, null);
    }

    // 获取默认的悬浮工具栏高度
    public int getDefaultToolbarHeight() {
        // Sizes here are given in dp and turned into pixels by DisplayUtils.dpToPx, so they follow
        // screen density.
        return DisplayUtils.dpToPx(45.0F);
    }

    // 获取坐标点 View 的边长（像素），layout_single_point_view 与 layout_multi_point_view 都是这个大小
    public int getPointSize() {
        return DisplayUtils.dpToPx(40.0F);
    }

    // 获取默认的悬浮工具栏之间的间隔
    public int getDefaultToolbarSpacing() {
        return DisplayUtils.dpToPx(3.0F);
    }
}
