/*
 * Base FragmentActivity for the framework's pages. Its lifecycle overrides pass each instance to
 * BasicActivityStackManager and apply slide transitions picked by the animation field, while the
 * back and menu keys go through overridable hooks. initNavigationBar builds a custom action bar by
 * inflating a layout into the navigationBarFL container and handing it to the inner
 * WidgetActionBarView. That helper wires the back, settings and close clicks into
 * widgetActionBarCustomViewClick, which routes them to the WidgetActivityListener callbacks that
 * subclasses implement, or to finish. Every helper setter reads child views of the inflated
 * layout, so initNavigationBar must run after the content view is set and before any setter.
 */
package com.library.android.widget.basic.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.android.widget.R;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.basic.cache.WidgetSharedPreferences;
import com.library.android.widget.browser.model.Memcache;
import com.library.android.widget.photo.utils.ImageUtils;
import com.library.android.widget.upgrade.log.WidgetLoger;

import org.apache.commons.lang.StringUtils;

/**
 * 框架基础Activity：页面栈管理、切换动画、自定义ActionBar及缓存接口
 */
@TargetApi(16)
@SuppressWarnings("deprecation")
public abstract class BasicActivity extends FragmentActivity implements WidgetActivityListener{
    /**
     * Code 0 skips any transition override; onCreate only handles codes 1 and 2, and onDestroy
     * only 3 and 4, so any other value falls to the default branch of those switches.
     */
    public static final int ANIMATION_NOT_AT_ALL = 0;
    /** 从右往左 系统默认 */
    public static final int ANIMATION_RIGHT_TO_LEFT = 1;
    /** 从下往上 */
    public static final int ANIMATION_DOWN_TO_UP = 2;
    /** 从左往右 */
    public static final int ANIMATION_LEFT_TO_RIGHT = 3;
    /** 从上往下 */
    public static final int ANIMATION_UP_TO_DOWN = 4;
    /** 手机本地路径header */
    public static final String SCHEMA_DRAWABLE_INNER_FILE = "file";

    /**
     * Read in onCreate to pick the opening transition, so a subclass must assign it before calling
     * super.onCreate; for example 2 selects the push_up pair, while 3 or 4 match no onCreate case
     * and leave the system transition.
     */
    public int animation = ANIMATION_RIGHT_TO_LEFT;
    /**
     * Filled by initNavigationBar; stays null when the layout has no navigationBarFL view, and
     * then no action bar is inflated.
     */
    private FrameLayout navigationBarFL;
    /**
     * This is the inner WidgetActionBarView declared below, created with this activity as its
     * outer instance; its view stays null until initNavigationBar calls setView.
     */
    private WidgetActionBarView widgetActionBarView = new WidgetActionBarView();
    /**
     * Holds BasicActivity's simple name even in subclasses unless they reassign it; used as the
     * tag of the warning in setCustomSettingBG.
     */
    public String TAG = BasicActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Registers the instance before the framework's own creation work; finish and onDestroy
        // both later pass it to popActivity.
        BasicActivityStackManager.pushActivity(this);
        super.onCreate(savedInstanceState);
        // overridePendingTransition here sets the entry transition: animation 1 uses the push_left
        // pair, 2 the push_up pair.
        switch(animation){
            case ANIMATION_NOT_AT_ALL:
                break;
            case ANIMATION_RIGHT_TO_LEFT:
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case ANIMATION_DOWN_TO_UP:
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish(){
        // Pops before super.finish; onDestroy calls popActivity again, so a page closed through
        // finish reaches popActivity twice.
        BasicActivityStackManager.popActivity(this);
        super.finish();
        // Called right after super.finish so the push_right pair replaces the default closing
        // transition.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy(){
        BasicActivityStackManager.popActivity(this);
        super.onDestroy();
        // 关闭时固定使用从左往右的动画
        animation = ANIMATION_LEFT_TO_RIGHT;
        // Because animation was just forced to 3, this switch always takes the push_right branch.
        switch(animation){
            case ANIMATION_NOT_AT_ALL:
                break;
            case ANIMATION_LEFT_TO_RIGHT:
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case ANIMATION_UP_TO_DOWN:
                overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed(){
        /** 判断是否要进入后台 */
        if(!basicBackKeyPressed()){
            // Default back handling runs only when basicBackKeyPressed returns false; a subclass
            // returning true consumes the key.
            super.onBackPressed();
        }
    }

    /*
     * //////////////////////////////////////////////////// call-back //////////////////////////////////////////////////
     */

    /**
     * 手机本身的物理返回键功能重写后调用
     * <p>
     * return true(执行屏蔽此键的物理效果) false (不屏蔽此键的物理效果)
     */
    protected boolean basicBackKeyPressed(){
        // Returning false lets the normal back behaviour proceed.
        return false;
    }

    /**
     * 自定义首页backClick，注意事项:<br>
     * 想重写需要在LeftKeyStatusBar.ACTIONBAR模式下或许生效
     * <p>
     * return true(执行自定义效果) false (不执行自定义效果)
     */
    public boolean basicCustomHomeBack(){
        // Returning false means no custom home-back handling is applied.
        return false;
    }

    /*
     * //////////////////////////////////////////////////// system-back //////////////////////////////////////////////////
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        boolean base;
        switch(keyCode){
        // 屏蔽menu键
            case KeyEvent.KEYCODE_MENU:
                // Returning true without calling super consumes the menu key.
                base = true;
                break;
            default:
                // Every other key keeps the FragmentActivity handling.
                base = super.onKeyDown(keyCode, event);
                break;
        }
        return base;
    }

    /*
     * //////////////////////////////////////////////////// cache //////////////////////////////////////////////////
     */
    /**
     * 磁盘对外设置cache的接口
     */
    protected void diskcachePut(String key, String value){
        // Stored in the instance returned by getOtherInstance, the same one diskcacheGet reads, so
        // the value is shared by every activity using these helpers.
        WidgetSharedPreferences.getOtherInstance().setString(key, value);
    }

    /**
     * 磁盘对外获取cache的接口
     */
    protected String diskcacheGet(String key){
        // A missing key yields the string "{}", not null, so a caller parsing JSON gets an empty
        // object.
        return WidgetSharedPreferences.getOtherInstance().getString(key, "{}");
    }

    /**
     * 对外设置cache的接口
     */
    @Deprecated
    protected void memcachePut(String key, String value){
        // Each put creates a new entry tagged with this activity's toString as its id and stores
        // it under key; the cast below requires the application class to be WidgetApplication.
        Memcache m = new Memcache();
        m.setWebActivityId(BasicActivity.this.toString());
        m.setValue(value);
        ((WidgetApplication) this.getApplication()).getMemcacheMap().put(key, m);
    }

    /**
     * 对外获取cache的接口
     */
    @Deprecated
    protected String memcacheGet(String key){
        Memcache m = ((WidgetApplication) this.getApplication()).getMemcacheMap().get(key);
        // Returns null when no entry exists for key; the activity id stored with the entry is not
        // checked.
        return m == null ? null : m.getValue();
    }

    /*
     * //////////////////////////////////////////////////// widget //////////////////////////////////////////////////
     */

    /**
     * 设置屏幕一直亮
     * <p>
     * 目前可以传true(一直亮)或false(默认)
     */
    public void setKeepScreen(boolean isScreen){
        // FLAG_KEEP_SCREEN_ON is a window flag, so it applies only while this activity's window is
        // shown.
        if(isScreen){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else{
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 设置statusbar显示还是隐藏
     * <p>
     * 目前可以传true(显示)或false(隐藏)
     */
    public void setStatusBarDisplay(boolean isDisplay){
        if(isDisplay){
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Clears only the fullscreen bit and keeps every other flag; FLAG_LAYOUT_NO_LIMITS is
            // removed as well, undoing the hidden branch.
            attrs.flags = attrs.flags & (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }else{
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Hiding sets fullscreen and lets the layout extend past the screen decorations;
            // setAttributes pushes the edited flags back to the window.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /*
     * //////////////////////////////////////////////////// action-bar //////////////////////////////////////////////////
     */

    /**
     * Widget-actionBar
     * <p>
     * 自定义控件本身的onclick事件方法
     */
    public boolean widgetActionBarCustomViewClick(View v){
        // Dispatches by view id: back goes to the subclass's customBackClick, the settings area to
        // customSettingsClick, close to finish; any other id does nothing, and true is returned in
        // every case.
        int vId = v.getId();
        if(R.id.customBack == vId){
            customBackClick();
        }else if(R.id.customSettingsLL == vId){
            customSettingsClick();
        }else if(R.id.customCloseFL == vId){
            finish();
        }
        return true;
    }

    @SuppressLint("InflateParams")
    protected void initNavigationBar(){
        // Needs the content view already set, since findViewById searches it.
        navigationBarFL = ((FrameLayout) findViewById(R.id.navigationBarFL));
        if(navigationBarFL != null){
            // Inflated with a null parent, so the container's addView below supplies the layout
            // params; setView also attaches the three click listeners.
            getWidgetActionBarView().setView(LayoutInflater.from(this).inflate(R.layout.widget_action_bar_custom_view, null));
            getWidgetActionBarView().setCustomSpinnerDisplay(View.GONE);
            navigationBarFL.addView(getWidgetActionBarView().getView());
        }
    }

    /** 2种参数,简化了初始化默认的icon,logo */
    public void setWidgetActionBar(int titleVisibility, String title){
        // Requires initNavigationBar to have inflated the bar, otherwise view is null and the
        // setters throw NullPointerException. The title text goes to sherlockCustomTitle, while
        // titleVisibility controls the home-back text customBackText; the logo is always hidden.
        getWidgetActionBarView().setCustomTitle(title);
        getWidgetActionBarView().setCustomHomeTitleDisplay(titleVisibility);
        getWidgetActionBarView().setCustomHomeLogoDisplay(View.GONE);
    }

    /** 3种参数,用于真自定义的标题栏 */
    public void setWidgetActionBar(int titleVisibility, int iconVisibility, String title){
        // Same as the two-argument form, plus the home icon visibility.
        getWidgetActionBarView().setCustomTitle(title);
        getWidgetActionBarView().setCustomHomeTitleDisplay(titleVisibility);
        getWidgetActionBarView().setCustomHomeIconDisplay(iconVisibility);
        getWidgetActionBarView().setCustomHomeLogoDisplay(View.GONE);
    }

    public WidgetActionBarView getWidgetActionBarView(){
        return widgetActionBarView;
    }

    private void setWidgetActionBarView(WidgetActionBarView widgetActionBarView){
        this.widgetActionBarView = widgetActionBarView;
    }

    /**
     * ActionBar View 控制类 [方便模块化管理]
     */
    public class WidgetActionBarView{
        /**
         * Inflated bar layout; null until setView, and every other method here looks up its
         * children in it.
         */
        View view;

        public WidgetActionBarView(){
        }

        public View getView(){
            return view;
        }

        public void setView(View view){
            this.view = view;
            // Listeners are attached each time a view is set, so a replacement layout gets its
            // back, settings and close clicks rewired.
            setCustomHomeClick();
            setCustomSettingClick();
            setCustomCloseClick();
        }

        /**
         * ActionBar 自定义HOME返回键 title
         */
        public void setCustomHomeTitle(String title){
            ((TextView) view.findViewById(R.id.customBackText)).setText(title);
        }

        /**
         * ActionBar 自定义HOME返回键 icon
         */
        public void setCustomHomeIcon(int resId){
            ((ImageView) view.findViewById(R.id.customBackIcon)).setImageResource(resId);
        }

        /**
         * ActionBar 自定义HOME返回键 logo
         */
        public void setCustomHomeLogo(int resId){
            ((ImageView) view.findViewById(R.id.customBackLogo)).setImageResource(resId);
        }

        public void setCustomHomeLogo(Drawable drawable){
            ((ImageView) view.findViewById(R.id.customBackLogo)).setImageDrawable(drawable);
        }

        public void setCustomHomeLogo(Bitmap bitmap){
            ((ImageView) view.findViewById(R.id.customBackLogo)).setImageBitmap(bitmap);
        }

        /**
         * ActionBar 自定义HOME返回键 title 显示的方法
         * 
         * @param visibility
         *            // not-Display：View.GONE || display：View.VISIBLE || invisibility：View.INVISIBLE
         */
        public void setCustomHomeTitleDisplay(int visibility){
            view.findViewById(R.id.customBackText).setVisibility(visibility);
        }

        /**
         * ActionBar 自定义HOME返回键 icon 显示的方法
         * 
         * @param visibility
         *            // not-Display：View.GONE || display：View.VISIBLE || invisibility：View.INVISIBLE
         */
        public void setCustomHomeIconDisplay(int visibility){
            view.findViewById(R.id.customBackIcon).setVisibility(visibility);
        }

        /**
         * ActionBar 自定义HOME返回键 logo 显示的方法
         * 
         * @param visibility
         *            // not-Display：View.GONE || display：View.VISIBLE || invisibility：View.INVISIBLE
         */
        public void setCustomHomeLogoDisplay(int visibility){
            view.findViewById(R.id.customBackLogo).setVisibility(visibility);
        }

        /**
         * ActionBar 自定义HOME返回键 整体(title+icon+logo) 显示的方法
         * 
         * @param visibility
         *            // not-Display：View.GONE || display：View.VISIBLE || invisibility：View.INVISIBLE
         */
        public void setCustomHomeDisplay(int visibility){
            // Acts on customBack itself, the view the home click listener is bound to.
            view.findViewById(R.id.customBack).setVisibility(visibility);
        }

        /**
         * ActionBar 自定义HOME返回键 click
         */
        public void setCustomHomeClick(){
            view.findViewById(R.id.customBack).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View arg0){
                    // Passes the customBack view so widgetActionBarCustomViewClick matches it by
                    // id.
                    BasicActivity.this.widgetActionBarCustomViewClick(view.findViewById(R.id.customBack));
                }
            });
        }

        /**
         * ActionBar 自定义Close返回键 显示的方法
         * 
         * @param visibility
         */
        public void setCustomCloseDisplay(int visibility){
            view.findViewById(R.id.customCloseFL).setVisibility(visibility);
        }

        /**
         * ActionBar 自定义Close返回键 click
         */
        public void setCustomCloseClick(){
            view.findViewById(R.id.customCloseFL).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View arg0){
                    // Passes customCloseFL, which widgetActionBarCustomViewClick maps to finish.
                    BasicActivity.this.widgetActionBarCustomViewClick(view.findViewById(R.id.customCloseFL));
                }
            });
        }

        /**
         * ActionBar 自定义Title(非home返回键)
         */
        public void setCustomTitle(String title){
            ((TextView) view.findViewById(R.id.sherlockCustomTitle)).setText(title);
        }

        /**
         * ActionBar 自定义Title(非home返回键) 显示的方法
         */
        public void setCustomTitleDisplay(int visibility){
            view.findViewById(R.id.sherlockCustomTitle).setVisibility(visibility);
        }

        /**
         * ActionBar 自定义Spinner（空实现）
         */
        public void setCustomSpinner(BaseAdapter baseAdapter, int selectorPosition, AdapterView.OnItemSelectedListener Listener){
        }

        /**
         * ActionBar 自定义Spinner 显示与不显示（空实现）
         */
        public void setCustomSpinnerDisplay(int visibility){
        }

        /**
         * ActionBar 设置Setting(整个控件)显示与否
         */
        public void setCustomSetting(boolean isDisplay){
            // Every settings setter hides loadingIV first, so changing the settings area also
            // removes the loading indicator from view.
            stopLoadingIV();
            int settingVisibility = isDisplay ? View.VISIBLE : View.GONE;
            view.findViewById(R.id.customSettingsLL).setVisibility(settingVisibility);
        }

        /**
         * ActionBar 设置SettingText的Text
         */
        public void setCustomSettingText(String title){
            // Defaults: white text at size 16.
            setCustomSettingText(title, "#ffffff");
        }

        public void setCustomSettingText(String title, String colorHex){
            setCustomSettingText(title, colorHex, 16);
        }

        /**
         * ActionBar 设置SettingText的Text title >> 文字 colorHex >> 16进制表示 px >> 文字的尺寸
         */
        public void setCustomSettingText(String title, String colorHex, int px){
            stopLoadingIV();
            // Text and image share the settings slot: showing text hides customSettingsIV.
            // Color.parseColor throws IllegalArgumentException for a string such as "white1", and
            // px is applied as scaled pixels (sp), not raw pixels.
            TextView customSettingsTV = (TextView) view.findViewById(R.id.customSettingsTV);
            (customSettingsTV).setText(title);
            (customSettingsTV).setTextColor(Color.parseColor(colorHex));
            (customSettingsTV).setTextSize(TypedValue.COMPLEX_UNIT_SP, px);
            (customSettingsTV).setVisibility(View.VISIBLE);
            ((ImageView) view.findViewById(R.id.customSettingsIV)).setVisibility(View.GONE);
        }

        /**
         * ActionBar 设置SettingText的背景
         */
        public void setCustomSettingBG(int resId){
            stopLoadingIV();
            ImageView customSettingsIV = (ImageView) view.findViewById(R.id.customSettingsIV);
            // Set as the background rather than the image source; the text view is hidden so only
            // the image shows.
            customSettingsIV.setBackgroundResource(resId);
            customSettingsIV.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.customSettingsTV)).setVisibility(View.GONE);
        }

        /**
         * ActionBar 设置SettingText的背景
         */
        public void setCustomSettingBG(String path){
            stopLoadingIV();

            TextView customSettingsTV = ((TextView) view.findViewById(R.id.customSettingsTV));
            customSettingsTV.setVisibility(View.GONE);

            ImageView customSettingsIV = (ImageView) view.findViewById(R.id.customSettingsIV);
            // Made visible before the path is checked, so an invalid path still leaves an empty
            // visible image view.
            customSettingsIV.setVisibility(View.VISIBLE);

            Uri uri = Uri.parse(path);
            String scheme = uri.getScheme();
            // A path without a scheme, such as "icons/a.png", parses with a null scheme and stops
            // here after the warning.
            if(StringUtils.isBlank(scheme)){
                WidgetLoger.w(BasicActivity.this.TAG, "settingSetBG的图片路径非法，所以设置setting背景图片不成功");
                return;
            }
            if(StringUtils.equals(SCHEMA_DRAWABLE_INNER_FILE, scheme)){
            }else if(StringUtils.startsWith(scheme, "http")){
                // Any scheme starting with "http", https included, is loaded into the image view
                // through ImageUtils.
                ImageUtils.universalDisplayImageLoader(path, customSettingsIV);
            }

        }

        /**
         * ActionBar 启动loading
         */
        public void startLoadingIV(){
            ImageView imageView = ((ImageView) view.findViewById(R.id.loadingIV));
            imageView.setVisibility(View.VISIBLE);
            // The cast on the next line requires anim_loading to inflate as an AnimationDrawable,
            // otherwise it throws ClassCastException.
            imageView.setImageResource(R.drawable.anim_loading);
            ((AnimationDrawable) (imageView.getDrawable())).start();
        }

        /**
         * ActionBar 停止loading
         */
        public void stopLoadingIV(){
            ImageView imageView = ((ImageView) view.findViewById(R.id.loadingIV));
            imageView.setVisibility(View.GONE);
        }

        /**
         * ActionBar 自定义Setting icon click
         */
        public void setCustomSettingClick(){
            view.findViewById(R.id.customSettingsLL).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View arg0){
                    // Uses the clicked view (customSettingsLL), so the id match routes to
                    // customSettingsClick.
                    BasicActivity.this.widgetActionBarCustomViewClick(arg0);
                }
            });
        }
    }
}
