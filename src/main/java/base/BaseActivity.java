/*
 * Base screen class for subclasses. onCreate locks portrait, inflates and binds the subclass
 * layout, and sets the status-bar text color by trying the MIUI helper, then the Flyme helper,
 * then platform flags. It then tints the bars, runs the subclass setup hooks and registers with
 * EventBus; onDestroy unregisters. Events reach onEventMessage only when addressed to this class
 * name. Touch dispatch hides the keyboard when a tap lands outside the focused EditText, and
 * permission results are passed to XPermissionUtils.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.andsync.xpermission.XPermissionUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import event.BaseEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import utils.MessageUtils;
import utils.MyActivityManager;

/**
 * 基类Activity
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set from getLocalClassName at the start of onCreate, so it is null until then; it serves as
     * the log tag.
     */
    public String TAG ;
    public String mSharedElementString;
    public View mSharedElementView;
    public Toolbar mToolbar;
    /**
     * Read once in onCreate, so a subclass must set it before super.onCreate runs, for example in
     * a field initializer. To change it later, call setStatusTextMode.
     */
    public boolean statusBarDarkMode = true;//是否使用黑字体模式 默认true
    /**
     * Read once in onCreate when the tint manager is set up; a later change needs
     * tintManager.setStatusBarTintColor.
     */
    public int statusBarColor = Color.TRANSPARENT;//状态背景 默认透明
    public SystemBarTintManager tintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAG = getLocalClassName();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Window features must be requested before any content is set, so this runs ahead of
            // super.onCreate and setContentView.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //启用内容转场动画
                getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            }
            super.onCreate(savedInstanceState);
            // A layout id of 0 skips inflation and ButterKnife binding; initView and initListener
            // still run.
            if (getLayoutResourceId() != 0) {
                setContentView(getLayoutResourceId());
                //绑定注解
                ButterKnife.bind(this);
            }//小米，魅族适配处理
            // Short-circuit order: the Flyme helper runs only if the MIUI helper returned false,
            // and the API 23 platform flags are used only if both returned false.
            if (!MIUISetStatusBarLightMode(this, statusBarDarkMode)&&
                    !FlymeSetStatusBarLightMode(getWindow(), statusBarDarkMode)) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (statusBarDarkMode) {
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            }
            //状态栏适配
            setTranslucentStatus(true);
            // The status bar is tinted with statusBarColor; navigation bar tinting is enabled but
            // no color is set for it here.
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintColor(statusBarColor);
            //初始化控件
            initView(savedInstanceState);
            initListener();
            // Registration comes after initView and initListener, and it is skipped if any earlier
            // step throws.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
           // Any failure during setup is logged and shown as a toast with the exception text, and
           // the activity finishes instead of crashing.
           Log.w(TAG,e);
            MessageUtils.showToast(getApplicationContext(), e.toString());
            finish();
        }
        // Outside the try, so the activity is added to MyActivityManager even when setup failed
        // and finish was called.
        MyActivityManager.getInstance().addActivity(this);
    }

    /**
     * 设置布局ID
     **/
    protected abstract int getLayoutResourceId();
    /**
     * 初始化控件
     **/
    protected abstract void initView(Bundle savedInstanceState);

    protected void initListener() {
    }
    /**
     * Uses the same three-way fallback as onCreate to switch the status-bar text color after
     * creation; true asks for dark icons and text.
     */
    public void setStatusTextMode(boolean darkMode) {
        if (!MIUISetStatusBarLightMode(this, darkMode)&&
                !FlymeSetStatusBarLightMode(getWindow(), darkMode)) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (darkMode) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        }
    }
    /**
     * Sets or clears FLAG_TRANSLUCENT_STATUS in the params object returned by getAttributes: true
     * ORs the bit in, false masks it out.
     */
    public void setTranslucentStatus(boolean on) {
        //透明状态栏
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if(on){
            winParams.flags |=  WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }else{
            winParams.flags &=  ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item finishes the activity; the item is still passed to super, and super's
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 事件处理回调方法
     **/
    public void onEventMessage(BaseEvent event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Object object) {
        try {
            // Any object that is not a BaseEvent throws ClassCastException here, which is caught
            // and printed, so unrelated posts are ignored.
            BaseEvent event = (BaseEvent) object;
            // Events are addressed by fully qualified class name; an event naming another activity
            // class is dropped here.
            if (this.getClass().getName().equals(event.getClassName())) {
                onEventMessage(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击输入框以外区域时隐藏软键盘
     **/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard check runs first, then normal dispatch, so the tapped view
        // still receives the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        try {
            // Other actions repeat the activity's default dispatch: the window's views get the
            // event first, and onTouchEvent runs if none consumed it. An exception from the window
            // is swallowed and also falls through to onTouchEvent.
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (Exception e) {
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only for a focused EditText when the touch lies outside its window bounds.
     * Example: an EditText at (40, 200) sized 300x60 spans x 40..340 and y 200..260. A touch at
     * (100, 230) returns false; one at (100, 400) returns true. The comparisons are strict, so a
     * touch exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View view, MotionEvent event) {
        // 获取输入框当前的location位置
        if ((view != null) && (view instanceof EditText)) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            boolean inside = event.getX() > left && event.getX() < right
                    &&event.getY() > top && event.getY() < bottom;
            return !inside;
        }
        return false;
    }

    /**
     * 设置魅族手机的状态栏图标和文字的颜色
     * @param window 传入当前的window
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     *
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        // A null window skips the reflection and returns false.
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up by reflection. Where they do not exist,
                // getDeclaredField throws, the catch returns false, and the caller falls back to
                // the next approach.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit is a static field, so it is read with a null instance. The flags belong
                // to each params object: they are read from lp, updated, and written back through
                // setAttributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

    /**
     * 设置小米手机的状态栏图标和文字颜色
     * @param activity 传入当前的activity
     * @param dark    是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     *
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        // activity must be non-null, because getWindow is called outside the try.
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = activity.getWindow().getClass();
            try {
                int darkModeFlag = 0;
                // The extra-flag constant and setExtraFlags are found by reflection; if either is
                // absent, the exception is swallowed and false is returned.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes (value, mask). Dark passes the flag as both arguments to set
                // it; otherwise 0 with the flag as mask clears just that bit.
                if (dark) {
                    //状态栏透明且黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                // result is set before the API 23 step, so a failure there still returns true.
                result = true;
                if (Build.VERSION.SDK_INT >= 23) {
                    // 6.0方案
                    if (dark) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    }

                }
            } catch (Exception e) {

            }
        }
        return result;
    }
    /**
     * 权限请求回调方法
     * */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go to XPermissionUtils first, then to the super implementation.
        XPermissionUtils.onRequestPermissionsResult(BaseActivity.this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
