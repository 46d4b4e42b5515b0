package com.app.autoclicker.autotap.service;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.entity.SinglePointModeConfig;
import com.app.autoclicker.autotap.manager.PickerLayoutManager;
import com.app.autoclicker.autotap.ui.adpater.AppAdapter;
import com.app.autoclicker.autotap.ui.adpater.BaseAdapter;
import java.util.HashMap;
import java.util.List;

public class AccessibilityTestService extends AccessibilityService {

    // Adapter for the time picker lists; each item is a single text label
    private static final class PickerAdapter extends AppAdapter<String> {

        @NonNull
        @Override
        public PickerAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The holder inflates its own picker_item layout, so parent and viewType go unused and
            // every row is the same kind.
            return new PickerAdapter.ItemViewHolder();
        }

        /**
         * The constructor is private, so only this service can create picker adapters.
         */
        private PickerAdapter(Context context) {
            super(context);
        }

        /**
         * This holder is a non-static inner class so that bind() can reach the enclosing adapter's
         * items through PickerAdapter.this.
         */
        private final class ItemViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
            /**
             * The initializer runs after super() returns, so the picker_item view already exists
             * when tv_picker_name is looked up; moving this lookup into a static context or ahead
             * of the super call would find nothing.
             */
            private final TextView nameText = (TextView) findViewById(com.app.autoclicker.autotap.R.id.tv_picker_name);

            ItemViewHolder() {
                super(com.app.autoclicker.autotap.R.layout.picker_item);
            }

            @Override
            public void bind(int position) {
                // Each row shows the string at its adapter position as-is, with no formatting
                // applied here.
                nameText.setText(PickerAdapter.this.getItem(position));
            }
        }
    }

    private interface StateListener {

        void onStart();

        void onStop();
    }

    private static final String TAG = "AccessibilityTestService";
    /**
     * These static fields are shared by every instance in the process and outlive any single
     * service instance, so a restarted service sees the values left by the previous one.
     */
    private static boolean enabled = true;
    /**
     * The package-private statics below can be read and written directly by other classes in this
     * package, not only by this service.
     */
    static float lastRawX;
    static float lastRawY;
    static float cornerX;
    static float cornerY;
    static int screenWidth;
    static int screenHeight;
    private static boolean isFloatingShown;
    public static boolean isRecording;
    public static boolean serviceRunning;
    private static boolean isMinimizeShown;
    public static final String WECHAT_VIDEO_RECEIVER_ACTION = "ACTION_WECHAT_VIDEO_RECEIVER";
    private TextView titleView;
    private RecyclerView hourList;
    private RecyclerView minuteList;
    private RecyclerView secondList;
    private PickerLayoutManager hourLayoutManager;
    private PickerLayoutManager minuteLayoutManager;
    private PickerLayoutManager secondLayoutManager;
    private PickerAdapter hourAdapter;
    private Context context;
    private PickerAdapter minuteAdapter;
    private Point screenSize;
    private PickerAdapter secondAdapter;
    private int displayWidth;
    private TextView countText;
    private TextView durationText;
    private TextView loopText;
    private TextView delayText;
    private TextView intervalText;
    private TextView recordTimeView;
    String scriptCode;
    private int posX;
    private int mode;
    private int posY;
    String recordedScriptTag;
    List<FreeScriptModeConfig> freeScriptConfigs;
    public StateListener callback;
    private int dragOffsetX;
    private WindowManager.LayoutParams overlayParams;
    private int dragOffsetY;
    private View floatView;
    private WindowManager.LayoutParams floatViewParams;
    private int layoutX;
    private int layoutY;
    private WindowManager windowManager;
    private AccessibilityOperator accessOperator;
    private int downX;
    protected long elapsedTime;
    private int downY;
    private int viewX;
    int multiTapX;
    private int viewY;
    int multiTapY;
    CountDownTimer countDownTimer;
    private ImageView indicatorIcon;
    private ImageView addIcon;
    private ImageView deleteIcon;
    private ImageView pauseIcon;
    private ImageView editIcon;
    private ImageView previewIcon;
    private ImageView closeIcon;
    private ImageView clearButton;
    private ImageView addImage;
    private View dividerView;
    private View closeButton;
    private View bottomPanel;
    private View freeRunPanel;
    private ImageView padIcon;
    private TextView valueText;
    private TextView nameText;
    /**
     * Only the config for the active mode is expected to be set; all three start as null, so
     * readers must check for null before use.
     */
    SinglePointModeConfig singleConfig = null;
    MultiScriptModeConfig multiScriptConfig = null;
    /**
     * The count starts at zero and the index at -1, meaning no multi-tap point is selected yet; a
     * valid index is between 0 and multiPointCount - 1.
     */
    int multiPointCount = 0;
    int multiPointIndex = -1;
    FreeScriptModeConfig freeScriptConfig = null;
    private HashMap<String, View> viewCache = new HashMap<>();
    private final String freeScriptListViewKey;
    private final String exeIndicatorViewKey;
    private final String drawViewCode;
    private final String keyLoopFlag;
    private final String keyMsgView;
    private final String appRatingViewKey;
    private final String freeListViewKey;
    private final String drawViewKey;
    private final String keyCancel;
    private final String keyTimeFlag;
    private final String keyRecordingDraw;
    private final String keyCyclesFlag;
    private final String exeIndicatorViewCode;
    private final String keyRepeat;
    private final String labelBack;
    private final String labelStart;
    private final String labelSave;
    private final String labelNext;
    private final String labelAdd;
    private final String labelTitle;
    private final String labelStep;
    private final String labelCount;
    private final String labelDuration;
    long stopExeCondition;
    public boolean isFreeShown;
    public boolean isEnabled;
    public boolean isMultiRunning;
    String timeUnitName;
    int timeUnitCode;
    long timeStamp;
    boolean finished;
    boolean isMultiScriptRunning;
    boolean isFreeRunning;
    public boolean isDragging;
    private long lastEventTime;
    private int gestureCount;
    private Handler handler;
    private Runnable delayedTask;
    /**
     * The annotation only silences the lint warning about a non-static Handler referring back to
     * this service; it does not change how the handler behaves.
     */
    @SuppressLint("HandlerLeak")
    final Handler uiHandler;
    protected boolean dismissed;
    protected boolean hidden;
    private int floatX;
    private int floatY;
}
