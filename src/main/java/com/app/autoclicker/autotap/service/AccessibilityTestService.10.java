package com.app.autoclicker.autotap.service;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.utils.LogUtils;

public class AccessibilityTestService extends AccessibilityService {
    private WindowManager windowManager;
    private WindowManager.LayoutParams overlayParams;
    public static final String WECHAT_VIDEO_RECEIVER_ACTION = "ACTION_WECHAT_VIDEO_RECEIVER";
    static int screenWidth;
    static int screenHeight;
    private int mode;

    protected boolean hidden = false;

    /**
     * These static fields are shared by every instance of the service, not held per instance.
     */
    static float cornerX = 0;
    static float cornerY = 0;
    static float downRawY = 0;

    private int layoutX, delay;
    private int clickCount;
    private int clickRawX;

    private final String exeIndicatorViewKey;
    private final String keyLoopFlag;
    private final String keyCyclesFlag;
    private final String keyFreeScriptView;

    @SuppressLint("HandlerLeak")
    final Handler uiHandler;

    private interface StateListener{
        void onStart();
        void onStop();
    }

    //拖动悬浮窗，点击时发送消息 43
    private class FloatingDragListener implements View.OnTouchListener {
        private WindowManager.LayoutParams layoutParams; //布局控制器
        private int lastRawX,lastRawY;
        public static final int STATE_MOVE = 1;
        public static final int STATE_DOWN = 2;
        public static final int STATE_READY = 3;
        int downX = 1,downY = 1,moveX = 1,moveY = 1;
        private int touchState = -1;
        private static final int MAX_SLOP = 10;
        public FloatingDragListener(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            touchState = 3;
        }
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    // A down at a local coordinate that truncates to 0 (for example getX() of 0.4)
                    // is stored as 1, so downX/downY and moveX/moveY are always at least 1. The
                    // slop test compares these adjusted values.
                    downX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    downY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    touchState = STATE_DOWN;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    // Dragging starts only once the finger is more than MAX_SLOP (10 px) from the
                    // down point on either axis, in view-local coordinates. Below that, the window
                    // stays put and the gesture can still end as a tap.
                    if (Math.abs(moveX-downX)>MAX_SLOP ||
                            Math.abs(moveY-downY)>MAX_SLOP){
                        LogUtils.logTagged("AccessibilityTestService","滑动  ");
                        LogUtils.logTagged("AccessibilityTestService","The touch down and up distance too far:cancel the click");
                        touchState = STATE_MOVE;
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        // lastRawX still holds the down position until the first move past the
                        // slop, so the first update carries the whole distance. For example, a
                        // down at raw 100 and a move to raw 115 gives dx = 15, and the window
                        // catches up to the finger in one step.
                        int dx = rawX - lastRawX;
                        int dy = rawY - lastRawY;
                        lastRawX = rawX;
                        lastRawY = rawY;
                        // This changes the LayoutParams object passed in at construction, so
                        // whoever else holds that object sees the new x/y too. updateViewLayout
                        // must follow for the change to show on screen.
                        layoutParams.x += dx;
                        layoutParams.y += dy;

                        windowManager.updateViewLayout(view,layoutParams);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // touchState goes back to STATE_DOWN on every ACTION_DOWN, so a drag only
                    // suppresses the tap message for its own gesture. An ACTION_UP with no earlier
                    // ACTION_DOWN leaves the READY state set in the constructor, and that UP still
                    // counts as a tap.
                    if (touchState==STATE_MOVE){
                        LogUtils.logTagged("AccessibilityTestService", "滑动事件");
                    }else{
                        LogUtils.logTagged("AccessibilityTestService", "点击事件");
                        // A tap is reported to uiHandler as message 43. The handler decides what
                        // that code means, so the number must match there.
                        uiHandler.sendEmptyMessage(43);
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own touch and click
            // handling still runs after this listener.
            return false;
        }
    }

    //拖动悬浮窗，点击时发送消息 37
    private class MultiUtilTouchListener implements View.OnTouchListener {
        private WindowManager.LayoutParams layoutParams; //布局控制器
        private int lastRawX,lastRawY;
        public static final int STATE_MOVE = 1;
        public static final int STATE_DOWN = 2;
        public static final int STATE_READY = 3;
        int downX = 1,downY = 1,moveX = 1,moveY = 1;
        private int touchState = -1;
        private static final int MAX_SLOP = 10;
        public MultiUtilTouchListener(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            touchState = 3;
        }
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    downY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    touchState = STATE_DOWN;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    if (Math.abs(moveX-downX)>MAX_SLOP ||
                            Math.abs(moveY-downY)>MAX_SLOP){
                        LogUtils.logTagged("AccessibilityTestService", "滑动  ");
                        LogUtils.logTagged("AccessibilityTestService", "The touch down and up distance too far:cancel the click");
                        touchState = STATE_MOVE;
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        int dx = rawX - lastRawX;
                        int dy = rawY - lastRawY;
                        lastRawX = rawX;
                        lastRawY = rawY;
                        layoutParams.x += dx;
                        layoutParams.y += dy;

                        windowManager.updateViewLayout(view,layoutParams);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (touchState==STATE_MOVE){
                        LogUtils.logTagged("AccessibilityTestService", "滑动事件");
                    }else{
                        LogUtils.logTagged("AccessibilityTestService", "点击事件");
                        // A tap on this overlay posts message 37 to uiHandler. The drag and tap
                        // rules are the same as in FloatingDragListener.
                        uiHandler.sendEmptyMessage(37);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    //拖动悬浮窗，并记录其位置
    private class LayoutTrackingTouchListener implements View.OnTouchListener {
        private WindowManager.LayoutParams layoutParams; //布局控制器
        private int lastRawX,lastRawY;
        public static final int STATE_MOVE = 1;
        public static final int STATE_DOWN = 2;
        public static final int STATE_READY = 3;
        int downX = 1,downY = 1,moveX = 1,moveY = 1;
        private int touchState = -1;
        private static final int MAX_SLOP = 10;
        public LayoutTrackingTouchListener(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            touchState = 3;
        }
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    downY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    touchState = STATE_DOWN;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    if (Math.abs(moveX-downX)>MAX_SLOP ||
                            Math.abs(moveY-downY)>MAX_SLOP){
                        LogUtils.logTagged("AccessibilityTestService", "滑动  ");
                        LogUtils.logTagged("AccessibilityTestService", "The touch down and up distance too far:cancel the click");
                        touchState = STATE_MOVE;
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        int dx = rawX - lastRawX;
                        int dy = rawY - lastRawY;
                        lastRawX = rawX;
                        lastRawY = rawY;
                        layoutParams.x += dx;
                        layoutParams.y += dy;
                        // After each drag step, the window's x and y are copied into the outer
                        // fields layoutX and delay. This keeps the last dragged position available
                        // once the gesture ends.
                        layoutX = layoutParams.x;
                        delay = layoutParams.y;
                        windowManager.updateViewLayout(view,layoutParams);
                    }
                    break;
                // This listener sends no message on either branch. A tap here is only logged.
                case MotionEvent.ACTION_UP:
                    if (touchState==STATE_MOVE){
                        LogUtils.logTagged("AccessibilityTestService", "滑动事件");
                    }else{
                        LogUtils.logTagged("AccessibilityTestService", "点击事件");
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    //拖动悬浮窗，点击时发送消息 35
    private class ClickDragTouchListener implements View.OnTouchListener {
        private WindowManager.LayoutParams layoutParams; //布局控制器
        private int lastRawX,lastRawY;
        public static final int STATE_MOVE = 1;
        public static final int STATE_DOWN = 2;
        public static final int STATE_READY = 3;
        int downX = 1,downY = 1,moveX = 1,moveY = 1;
        private int touchState = -1;
        private static final int MAX_SLOP = 10;
        public ClickDragTouchListener(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            touchState = 3;
        }
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    downY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    touchState = STATE_DOWN;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    if (Math.abs(moveX-downX)>MAX_SLOP ||
                            Math.abs(moveY-downY)>MAX_SLOP){
                        LogUtils.logTagged("AccessibilityTestService", "滑动  ");
                        LogUtils.logTagged("AccessibilityTestService", "The touch down and up distance too far:cancel the click");
                        touchState = STATE_MOVE;
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        int dx = rawX - lastRawX;
                        int dy = rawY - lastRawY;
                        lastRawX = rawX;
                        lastRawY = rawY;
                        layoutParams.x += dx;
                        layoutParams.y += dy;

                        windowManager.updateViewLayout(view,layoutParams);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (touchState==STATE_MOVE){
                        LogUtils.logTagged("AccessibilityTestService", "滑动事件");
                    }else{
                        LogUtils.logTagged("AccessibilityTestService", "点击事件");
                        // A tap on this overlay posts message 35 to uiHandler.
                        uiHandler.sendEmptyMessage(35);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    //单点触摸事件
    private class SinglePointTouchListener implements View.OnTouchListener {
        private WindowManager.LayoutParams layoutParams; //布局控制器
        private int lastRawX,lastRawY;
        public static final int STATE_MOVE = 1;
        public static final int STATE_DOWN = 2;
        public static final int STATE_READY = 3;
        int downX = 1,downY = 1,moveX = 1,moveY = 1;
        private int touchState = -1;
        private static final int MAX_SLOP = 10;
        public SinglePointTouchListener(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            // Building this listener also publishes its LayoutParams through the outer
            // overlayParams field. Both then refer to the same object, so drags made here show up
            // through overlayParams.
            overlayParams = layoutParams;
            touchState = 3;
        }
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    downY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    touchState = STATE_DOWN;
                    // In the full source, this log tag reads as multi-point mode even though this
                    // listener handles the single-point overlay.
                    LogUtils.logTagged("AccessibilityTestService", "多点模式-ACTION_DOWN x " + lastRawX+" "+lastRawY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // While ModeManager reports single-point play status, move and up events are
                    // ignored. The point stays fixed and the config view cannot open mid-run.
                    // ACTION_DOWN is still recorded.
                    if (ModeManager.getInstance().isSinglePointPlayStatus()) {
                        break;
                    }
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    if (Math.abs(moveX-downX)>MAX_SLOP ||
                            Math.abs(moveY-downY)>MAX_SLOP){
                        touchState = STATE_MOVE;
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        int dx = rawX - lastRawX;
                        int dy = rawY - lastRawY;
                        lastRawX = rawX;
                        lastRawY = rawY;
                        layoutParams.x += dx;
                        layoutParams.y += dy;

                        windowManager.updateViewLayout(view,layoutParams);
                        LogUtils.logTagged("AccessibilityTestService", "滑动  "+ layoutParams.x+" "+layoutParams.y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if(ModeManager.getInstance().isSinglePointPlayStatus()){
                        break;
                    }
                    // This reads the raw screen coordinates at lift, not the window origin. The
                    // stored value is where the finger ended, which can differ from
                    // layoutParams.x/y by the touch offset inside the view.
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    if (touchState==STATE_MOVE){
                        // After a drag, the release point goes into clickRawX (x) and mode (y).
                        // Nothing else in this listener updates these fields.
                        clickRawX = x;
                        mode = y;
                        LogUtils.logTagged("AccessibilityTestService", "单点模式 滑动 "+x+","+y);
                    }else{
                        // Anything thrown while showing the config view is caught and printed
                        // here. The touch dispatch continues, and the log line below still runs.
                        try {
                            showSingleConfigView();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        LogUtils.logTagged("AccessibilityTestService", "单点模式 单点坐标 "+x+","+y);
                    }
                    break;
                default:
                    break;
            }
            // Unlike the other listeners, this one returns true and consumes every event,
            // including ignored moves and ups during play. The view's own click handling never
            // sees these events.
            return true;
        }
    }

    //移动按钮触摸监听
    private class DragTouchListener implements View.OnTouchListener {

        private int lastRawX, lastRawY;

        private WindowManager.LayoutParams layoutParams;

        public DragTouchListener(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) motionEvent.getRawX();
                    lastRawY = (int) motionEvent.getRawY();
                    break;

                case MotionEvent.ACTION_UP:
                    break;

                case MotionEvent.ACTION_MOVE:
                    int rawX = (int) motionEvent.getRawX();
                    int rawY = (int) motionEvent.getRawY();
                    int dx = rawX - lastRawX;
                    int dy = rawY - lastRawY;
                    lastRawX = rawX;
                    lastRawY = rawY;
                    layoutParams.x += dx;
                    layoutParams.y += dy;

                    windowManager.updateViewLayout(view, layoutParams);
                    break;

                default:
                    break;

            }
            return false;
        }
    }
}
