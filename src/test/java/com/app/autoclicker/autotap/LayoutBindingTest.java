package com.app.autoclicker.autotap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.autoclicker.autotap.databinding.ActivityAaccessForbiddenAppBinding;
import com.app.autoclicker.autotap.databinding.ActivityCommonProblemBinding;
import com.app.autoclicker.autotap.databinding.ActivityFeedbackBinding;
import com.app.autoclicker.autotap.databinding.ActivityFreeModeConfigSettingBinding;
import com.app.autoclicker.autotap.databinding.ActivityFreeScriptConfigManagerBinding;
import com.app.autoclicker.autotap.databinding.ActivityHowCanWeHelpBinding;
import com.app.autoclicker.autotap.databinding.ActivityImportExportBinding;
import com.app.autoclicker.autotap.databinding.ActivityLoadingAdsBinding;
import com.app.autoclicker.autotap.databinding.ActivityMainBinding;
import com.app.autoclicker.autotap.databinding.ActivityMultiModeConfigSettingBinding;
import com.app.autoclicker.autotap.databinding.ActivityOrderingVIPBinding;
import com.app.autoclicker.autotap.databinding.ActivityRecordTrackBinding;
import com.app.autoclicker.autotap.databinding.ActivityScriptConfigManagerBinding;
import com.app.autoclicker.autotap.databinding.ActivitySingleModeConfigSettingBinding;
import com.app.autoclicker.autotap.databinding.FragmentSettingBinding;
import com.app.autoclicker.autotap.databinding.FragmentTutorialsBinding;
import com.app.autoclicker.autotap.databinding.LayoutCommonMsgDialog2Binding;
import com.app.autoclicker.autotap.databinding.LayoutCommonMsgDialog3Binding;
import com.app.autoclicker.autotap.databinding.LayoutCommonMsgDialog3NewBinding;
import com.app.autoclicker.autotap.databinding.LayoutCommonMsgDialogBinding;
import com.app.autoclicker.autotap.databinding.LayoutCommonMsgDialogNewBinding;
import com.app.autoclicker.autotap.databinding.LayoutCyclicProblemBinding;
import com.app.autoclicker.autotap.databinding.LayoutEvaluationAppDialogNewBinding;
import com.app.autoclicker.autotap.databinding.LayoutFloatingWindowBinding;
import com.app.autoclicker.autotap.databinding.LayoutFloatingWindowMultiBinding;
import com.app.autoclicker.autotap.databinding.LayoutFloatingWindowSingleBinding;
import com.app.autoclicker.autotap.databinding.LayoutImportExportScriptFileListItemBinding;
import com.app.autoclicker.autotap.databinding.LayoutMsgCoomViewBinding;
import com.app.autoclicker.autotap.databinding.LayoutMsgDialogBinding;
import com.app.autoclicker.autotap.databinding.LayoutMultConfigImportAndOutBinding;
import com.app.autoclicker.autotap.databinding.LayoutMultScriptConfigManagerItemBinding;
import com.app.autoclicker.autotap.databinding.LayoutMultScriptListItemBinding;
import com.app.autoclicker.autotap.databinding.LayoutMultiModeScriptConfigViewBinding;
import com.app.autoclicker.autotap.databinding.LayoutMultiModeSinglePointConfigViewBinding;
import com.app.autoclicker.autotap.databinding.LayoutMultiPointViewBinding;
import com.app.autoclicker.autotap.databinding.LayoutRateAppDialogNewBinding;
import com.app.autoclicker.autotap.databinding.LayoutRecordSaveViewBinding;
import com.app.autoclicker.autotap.databinding.LayoutRecordingTaskBinding;
import com.app.autoclicker.autotap.databinding.LayoutReplayScriptListItemBinding;
import com.app.autoclicker.autotap.databinding.LayoutReplayScriptViewBinding;
import com.app.autoclicker.autotap.databinding.LayoutReplayTaskSuccessBinding;
import com.app.autoclicker.autotap.databinding.LayoutReplayeExeIndicatorBinding;
import com.app.autoclicker.autotap.databinding.LayoutScriptConfigMoreMenusBinding;
import com.app.autoclicker.autotap.databinding.LayoutScriptListDialogNewBinding;
import com.app.autoclicker.autotap.databinding.LayoutSinglePointConfigSettingViewBinding;
import com.app.autoclicker.autotap.databinding.LayoutSinglePointViewBinding;
import com.app.autoclicker.autotap.databinding.LayoutSwindowsUtilMinimizeBinding;
import com.app.autoclicker.autotap.databinding.LayoutSwindowsUtilRecordingBinding;
import com.app.autoclicker.autotap.databinding.LayoutToastMsgBinding;
import com.app.autoclicker.autotap.databinding.MessageDialogBinding;
import com.app.autoclicker.autotap.databinding.MySelectItemBinding;
import com.app.autoclicker.autotap.databinding.PickerItemBinding;
import com.app.autoclicker.autotap.databinding.RecordingLayoutFloatingWindowBinding;
import com.app.autoclicker.autotap.databinding.SimpleSpinnerDropdownItemBinding;
import com.app.autoclicker.autotap.databinding.SimpleSpinnerItemBinding;
import com.app.autoclicker.autotap.databinding.TimeDialogBinding;
import com.app.autoclicker.autotap.databinding.TimeViewBinding;
import com.app.autoclicker.autotap.databinding.UiDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.JzvdStd;

/**
 * Every app layout inflates with the app theme, and each binding class binds its layout: bind()
 * throws when an id is missing or its view has another class. The layouts that no binding class
 * covers, and the ids only ButterKnife or findViewById look up, are checked id by id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    @Test
    public void everyLayoutInflatesAndBindsItsViews() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);

        List<ViewBinding> bindings = Arrays.asList(
                ActivityAaccessForbiddenAppBinding.inflate(inflater),
                ActivityCommonProblemBinding.inflate(inflater),
                ActivityFeedbackBinding.inflate(inflater),
                ActivityFreeModeConfigSettingBinding.inflate(inflater),
                ActivityFreeScriptConfigManagerBinding.inflate(inflater),
                ActivityHowCanWeHelpBinding.inflate(inflater),
                ActivityImportExportBinding.inflate(inflater),
                ActivityLoadingAdsBinding.inflate(inflater),
                ActivityMainBinding.inflate(inflater),
                ActivityMultiModeConfigSettingBinding.inflate(inflater),
                ActivityOrderingVIPBinding.inflate(inflater),
                ActivityRecordTrackBinding.inflate(inflater),
                ActivityScriptConfigManagerBinding.inflate(inflater),
                ActivitySingleModeConfigSettingBinding.inflate(inflater),
                FragmentSettingBinding.inflate(inflater),
                FragmentTutorialsBinding.inflate(inflater),
                LayoutCommonMsgDialog2Binding.inflate(inflater),
                LayoutCommonMsgDialog3Binding.inflate(inflater),
                LayoutCommonMsgDialog3NewBinding.inflate(inflater),
                LayoutCommonMsgDialogBinding.inflate(inflater),
                LayoutCommonMsgDialogNewBinding.inflate(inflater),
                LayoutCyclicProblemBinding.inflate(inflater),
                LayoutEvaluationAppDialogNewBinding.inflate(inflater),
                LayoutFloatingWindowBinding.inflate(inflater),
                LayoutFloatingWindowMultiBinding.inflate(inflater),
                LayoutFloatingWindowSingleBinding.inflate(inflater),
                LayoutImportExportScriptFileListItemBinding.inflate(inflater),
                LayoutMsgCoomViewBinding.inflate(inflater),
                LayoutMsgDialogBinding.inflate(inflater),
                LayoutMultConfigImportAndOutBinding.inflate(inflater),
                LayoutMultScriptConfigManagerItemBinding.inflate(inflater),
                LayoutMultScriptListItemBinding.inflate(inflater),
                LayoutMultiModeScriptConfigViewBinding.inflate(inflater),
                LayoutMultiModeSinglePointConfigViewBinding.inflate(inflater),
                LayoutMultiPointViewBinding.inflate(inflater),
                LayoutRateAppDialogNewBinding.inflateRateAppDialog(inflater),
                LayoutRecordSaveViewBinding.inflateRecordSaveView(inflater),
                LayoutRecordingTaskBinding.inflateRecordingTask(inflater),
                LayoutReplayScriptListItemBinding.inflateReplayScriptListItem(inflater),
                LayoutReplayScriptViewBinding.inflateReplayScriptView(inflater),
                LayoutReplayTaskSuccessBinding.inflateReplayTaskSuccess(inflater),
                LayoutReplayeExeIndicatorBinding.inflateReplayeExeIndicator(inflater),
                LayoutScriptConfigMoreMenusBinding.inflateScriptConfigMoreMenus(inflater),
                LayoutScriptListDialogNewBinding.inflate(inflater),
                LayoutSinglePointConfigSettingViewBinding.inflate(inflater),
                LayoutSinglePointViewBinding.inflate(inflater),
                LayoutSwindowsUtilMinimizeBinding.inflate(inflater),
                LayoutSwindowsUtilRecordingBinding.inflate(inflater),
                LayoutToastMsgBinding.inflate(inflater),
                MessageDialogBinding.inflate(inflater),
                MySelectItemBinding.inflate(inflater),
                PickerItemBinding.inflate(inflater),
                RecordingLayoutFloatingWindowBinding.inflate(inflater),
                SimpleSpinnerDropdownItemBinding.inflate(inflater),
                SimpleSpinnerItemBinding.inflate(inflater),
                TimeDialogBinding.inflate(inflater),
                TimeViewBinding.inflate(inflater),
                UiDialogBinding.inflate(inflater));

        // ButterKnife's ids that the binding classes of the same layouts lack
        assertViews(inflater, R.layout.activity_main, R.id.fl_df_ad_load_flag, FrameLayout.class,
                R.id.fl_ads, LinearLayout.class, R.id.fl_ad_banner, LinearLayout.class);
        assertViews(inflater, R.layout.activity_common_problem, R.id.ll_recording_task, LinearLayout.class,
                R.id.ll_cyclic_problem, LinearLayout.class);
        assertViews(inflater, R.layout.recording_layout_floating_window, R.id.tv_msg, TextView.class);
        assertViews(inflater, R.layout.message_dialog, R.id.tv_message_message, TextView.class);
        assertViews(inflater, R.layout.picker_item, R.id.tv_picker_name, TextView.class);
        // layouts with no binding class
        assertViews(inflater, R.layout.activity_splash, R.id.progress_bar, View.class);
        assertViews(inflater, R.layout.activity_video_tutorial, R.id.rl_back, RelativeLayout.class,
                R.id.rl_toolbar, RelativeLayout.class, R.id.toolbar_title, TextView.class, R.id.tv_name, TextView.class,
                R.id.tv_ok, TextView.class, R.id.jz_video, JzvdStd.class, R.id.webview, WebView.class,
                R.id.v_video_bg, View.class, R.id.progress_bar, View.class, R.id.rb_single_mode, RadioButton.class,
                R.id.rb_multi_mode, RadioButton.class, R.id.rb_free_model, RadioButton.class);
        assertViews(inflater, R.layout.activity_web_url, R.id.webview, WebView.class, R.id.iv_left, ImageView.class,
                R.id.toolbar_title, TextView.class);
        assertViews(inflater, R.layout.dialog_accessibility, R.id.tv_ok, TextView.class, R.id.tv_cancel, TextView.class,
                R.id.tv_title, TextView.class, R.id.tv_msg, TextView.class, R.id.tv_play_video, TextView.class,
                R.id.iv_img, ImageView.class);
        assertViews(inflater, R.layout.dialog_loading, R.id.loading_text, TextView.class, R.id.tv_countdown, TextView.class,
                R.id.loading_bar, ProgressBar.class);
        assertViews(inflater, R.layout.dialog_toast, R.id.tv_content, TextView.class, R.id.iv_icon, ImageView.class);
        assertViews(inflater, R.layout.fragment_index, R.id.fl_ads, LinearLayout.class,
                R.id.fl_df_ad_load_flag, FrameLayout.class, R.id.fl_ad_banner, LinearLayout.class,
                R.id.ll_free_mode, LinearLayout.class, R.id.ll_single_point, LinearLayout.class,
                R.id.ll_free_mode_tutorials, View.class, R.id.ll_multipoint_tutorials, View.class,
                R.id.ll_single_tutorials, View.class, R.id.ll_multi_mode_setting, View.class,
                R.id.ll_free_mode_setting, View.class, R.id.ll_single_mode_setting, View.class,
                R.id.ll_free_mode_manager_config, View.class, R.id.ll_multi_mode_manager_config, View.class,
                R.id.tv_free_mode, TextView.class, R.id.tv_free_mode_start, TextView.class,
                R.id.tv_free_mode_hint, TextView.class, R.id.tv_free_mode_tip, TextView.class,
                R.id.tv_free_mode_desc, TextView.class, R.id.tv_multipoint_mode_authorize, TextView.class,
                R.id.tv_multipoint_hint, TextView.class, R.id.tv_multipoint_tip, TextView.class,
                R.id.tv_multipoint_desc, TextView.class, R.id.tv_single_mode, TextView.class,
                R.id.tv_single_mode_start, TextView.class, R.id.tv_single_mode_subtitle, TextView.class,
                R.id.tv_single_mode_tip, TextView.class);

        // every file of src/main/res/layout is one of the above
        assertEquals(new File("src/main/res/layout").list().length, bindings.size() + 7);
    }

    /** Inflates the layout and checks that each id holds a view of the given class. */
    private static void assertViews(LayoutInflater inflater, int layout, Object... idsAndTypes) {
        View root = inflater.inflate(layout, null);
        for (int i = 0; i < idsAndTypes.length; i += 2) {
            View view = root.findViewById((Integer) idsAndTypes[i]);
            String name = root.getResources().getResourceEntryName((Integer) idsAndTypes[i]);
            assertTrue(name + " in " + root.getResources().getResourceEntryName(layout),
                    ((Class<?>) idsAndTypes[i + 1]).isInstance(view));
        }
    }
}
