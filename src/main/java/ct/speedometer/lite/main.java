/*
 * A GPS speedometer screen built on an event dispatcher: the Android lifecycle callbacks at the
 * top forward into processBA, which calls the static underscore handlers by event name
 * (activity_create, gps_locationchanged, button clicks, timer ticks). Location fixes write speed,
 * trip, average and maximum into label texts, and those texts are the shared state that the many
 * timers parse back with Double.parseDouble. Timer1 moves the compass needle toward the speed,
 * Timer2 turns the orientation reading into a direction, and groups of start, tick and timeout
 * timers run the acceleration, distance, braking and custom-range tests, saving results to an
 * SQLite table. The order is fixed: onCreate posts WaitForLayout, and once the layout has a width
 * afterFirstLayout runs _process_globals once per process, then _globals, activity_create and
 * activity_resume. Billing callbacks decide whether the extra test controls stay hidden.
 */
package ct.speedometer.lite;

import android.app.Activity;
import android.content.Intent;
import android.location.GpsSatellite;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.gps.GpsSatelliteWrapper;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mobi.mindware.admob.interstitial.AdmobInterstitialsAds;

public class main extends Activity implements B4AActivity{
	/**
	 * Cleared in onCreate and set by WaitForLayout once the layout has a real width, so
	 * afterFirstLayout runs once per creation and polling stops.
	 */
	static boolean afterFirstLayout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
	/**
	 * The instance in the foreground, set in onCreate and onResume and cleared in onPause; every
	 * static handler reaches its views through it, so handlers must only run while it is non-null.
	 */
	public static main mostCurrent;
    /**
     * Holds a paused instance that was not finishing, so the next onCreate can finish it and leave
     * one live instance.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Built on the first onCreate of the process and kept across activity instances; it looks up
	 * and raises the static handlers by event name.
	 */
	public static BA processBA;
	/**
	 * True until the first activity_create has been raised; passed to it as _firstrun so
	 * process-wide objects are initialized once.
	 */
	static boolean isFirst = true;
    /**
     * Guards _process_globals so the static timers, database and GPS object are created once per
     * process, not per activity.
     */
    private static boolean processGlobalsRun = false;
public static GPS _gps = null;
/**
 * Static fields from here survive activity recreation; _process_globals fills them once.
 */
public static float _anglestep = 0f;
public static float _currentangle = 0f;
public static boolean _isready = false;
/**
 * Raises Timer1 (the needle animation); the location handler changes its interval and enables it.
 */
public static Timer _speedtimer = null;
public static Timer _positiontimer = null;
public static Timer _accelstarttimer = null;
public static Timer _test100timer = null;
public static Timer _test100timeouttimer = null;
public static Timer _test60timer = null;
public static Timer _test400timer = null;
public static Timer _test400timeouttimer = null;
public static Timer _test400starttimer = null;
public static Timer _test160timer = null;
public static Timer _test160ticktimer = null;
public static Timer _test160timeouttimer = null;
public static Timer _brakestarttimer = null;
public static Timer _braketimer = null;
public static Timer _brakedistancetimer = null;
public static Timer _specialstarttimer = null;
public static Timer _specialtimer = null;
public static Timer _specialtimeouttimer = null;
public static Timer _licensetimer = null;
public static Timer _adrotatetimer1 = null;
public static Timer _adrotatetimer2 = null;
public static Timer _adrotatetimer3 = null;
public static Timer _adrotatetimer4 = null;
public static SQL _db = null;
public static SQL.CursorWrapper _cursor = null;
public static float _previousangle = 0f;
public static float _rotationoffset = 0f;
public static TypefaceWrapper _font = null;
public static Map _sensormap = null;
public static BillingManager3 _billing = null;
public static String _billingkey = "";
public static String _selectedrecordid = "";
public static boolean _wakelockdisabled = false;
public static String _layoutinfo = "";
/**
 * 1 suppresses the interstitial in _timershowad_tick; _globals resets it to 0 on every creation,
 * and the billing and ad callbacks set it to 1.
 */
public static int _adshownstate = 0;
    ActivityWrapper _activity;
    BA activityBA;
	BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached lookup of whether an activity_keypress handler exists; null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Per-instance wrappers from here are replaced with new objects by _globals on each creation, so a
 * new instance never keeps the old instance's views.
 */
public Common __c = null;
public AdmobInterstitialsAds _interstitialad = null;
public EditTextWrapper _txtusername = null;
public EditTextWrapper _txtpassword = null;
public ButtonWrapper _btnadduser = null;
public ButtonWrapper _cmddelete = null;
public ButtonWrapper _btnextra = null;
public MediaPlayerWrapper _alarmplayer = null;
public IntentWrapper _marketintent = null;
public Phone.PhoneWakeState _wakestate = null;
public LabelWrapper _lbllon = null;
public Map _sensorlabels = null;
public LabelWrapper _lbllat = null;
public LabelWrapper _lblspeed = null;
public LabelWrapper _lblsatellites = null;
public LabelWrapper _label1 = null;
public ButtonWrapper _btngostop = null;
public ButtonWrapper _btnstep = null;
public ButtonWrapper _btnmode = null;
public CanvasWrapper _compasscanvas = null;
public CanvasWrapper _needlecanvas = null;
public CanvasWrapper.BitmapWrapper _compassbitmap = null;
public CanvasWrapper.BitmapWrapper _needlebitmap = null;
public ImageViewWrapper _imvcompass = null;
public ImageViewWrapper _needleview = null;
public CanvasWrapper.RectWrapper _compasssrcrect = null;
public CanvasWrapper.RectWrapper _viewrect = null;
public CanvasWrapper.RectWrapper _needlesrcrect = null;
public CanvasWrapper.RectWrapper _needledstrect = null;
public LabelWrapper _lblspeed2 = null;
public LabelWrapper _lblspeed3 = null;
public LabelWrapper _lblpos = null;
public LabelWrapper _sensorvaluelabel = null;
public LabelWrapper _lblscale = null;
public LabelWrapper _lbltrip = null;
public LabelWrapper _lbltimer = null;
public LabelWrapper _lbltrip2 = null;
public ImageViewWrapper _imageview1 = null;
public ImageViewWrapper _imageview2 = null;
public LabelWrapper _lblcounter = null;
public LabelWrapper _lblaverage = null;
public LabelWrapper _lbltopspeed = null;
public LabelWrapper _lblavg = null;
public ImageViewWrapper _imggreen = null;
public ImageViewWrapper _imgred = null;
public ImageViewWrapper _imageview3 = null;
public LabelWrapper _lbl100 = null;
public ImageViewWrapper _imageview4 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiotr = null;
public CompoundButtonWrapper.RadioButtonWrapper _radioen = null;
public Timer _adtimer = null;
public LabelWrapper _lblpos2 = null;
public LabelWrapper _lblmax = null;
public LabelWrapper _lblmax2 = null;
public ButtonWrapper _btnexit = null;
public LabelWrapper _lbllimit = null;
public LabelWrapper _lbl60 = null;
public ImageViewWrapper _imageview5 = null;
public LabelWrapper _lbl400 = null;
public ImageViewWrapper _imageview6 = null;
public LabelWrapper _lbl400calc = null;
public ImageViewWrapper _imageview7 = null;
public ImageViewWrapper _imageview8 = null;
public LabelWrapper _lbl160 = null;
public ImageViewWrapper _imageview9 = null;
public ImageViewWrapper _imageview10 = null;
public LabelWrapper _lblbrake = null;
public ListViewWrapper _lvdb = null;
public PanelWrapper _panel1 = null;
public ButtonWrapper _btnpanelhide = null;
public LabelWrapper _lbldistance = null;
public LabelWrapper _lbltrip3 = null;
public ImageViewWrapper _imgspecial1 = null;
public ImageViewWrapper _imgspecial2 = null;
public PanelWrapper _panelspecial = null;
public LabelWrapper _lbls1 = null;
public LabelWrapper _lbls2 = null;
public LabelWrapper _lbls3 = null;
public ButtonWrapper _btnclose = null;
public ButtonWrapper _btnstart = null;
public EditTextWrapper _txtfrom = null;
public EditTextWrapper _txtto = null;
public LabelWrapper _lblspecial = null;
public LabelWrapper _lblnote = null;
public ButtonWrapper _btnal = null;
public ButtonWrapper _btncheck = null;
public LabelWrapper _lblpurchased = null;
public ImageViewWrapper _imgreklam = null;
public ButtonWrapper _button1 = null;
public ImageViewWrapper _imgupgrade = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first creation builds processBA and loads the handler table; later creations only
        // finish a stale previous instance.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "ct.speedometer.lite", "ct.speedometer.lite.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        // Hooks registered with processBA get a chance to act at each lifecycle step.
        processBA.runHook("oncreate", this, null);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Drops the link to the old instance's BA until afterFirstLayout builds a new one, so
        // events cannot reach views of a replaced instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // activity_create reads the activity width and height, so setup waits until the layout has
        // been measured; WaitForLayout polls every 5 ms.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        // The instance may have been paused or replaced while waiting for layout; then it does no
        // setup at all.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "ct.speedometer.lite", "ct.speedometer.lite.main");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids start again from zero for the layout loaded by this instance.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Extra creation events are raised only when processBA reports shell mode.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "ct.speedometer.lite.main", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters: static objects first, then the per-instance wrappers, because
            // activity_create uses both and would fail on the null fields otherwise.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared after activity_create so only the first creation of the process sees
            // _firstrun as true.
            isFirst = false;
            // Checked again because this instance can stop being mostCurrent while activity_create
            // runs; the resume event is raised only for the current one.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        // invalidateOptionsMenu exists from API 11, so it is reached by
                        // reflection; it rebuilds the menu from the items activity_create added.
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on first use; items keep the order of the AddMenuItem calls, which
        // is the order onCreateOptionsMenu adds them.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for its click exists; reflection
            // keeps the call off older platforms that lack an action bar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook may build the whole menu; otherwise the stored items are used, and with neither
        // the method returns false and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            result = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lowercased with BA.cul to match handler names, so an item
                // added as "mnuhistory" raises mnuhistory_click.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home item raises its own event instead of going through the stored menu
        // items.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // Looked up once per instance and reused for every key press.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key is handled asynchronously on newer platforms.
            if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // The back key is always reported consumed here; the posted runnable decides later
                // whether to finish the activity.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys run the handler at once; when it does not consume the key the platform
            // default handling runs.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null result, as from a handler without a return value, counts as consumed.
            Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (result == null || result) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it rather than the launching one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when afterFirstLayout never ran, and then no pause event is raised.
        if (_activity != null) {
            // Open message boxes are closed before the pause event.
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            // Cleared so isAnyActivityVisible reports false and pending ResumeMessage runnables
            // skip this instance.
            mostCurrent = null;
            // Kept only when the pause is not a finish, for example a configuration change, so the
            // next onCreate can finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed instance must not be finished again by a later onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null and afterFirstLayout raises the resume
        // event itself; later resumes post it so it runs after the platform call returns.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // processBA routes results to whatever started the activity for a result.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raising "globals" runs _globals, which builds fresh view wrappers for this instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

public static boolean isAnyActivityVisible() {
// True between a resume and the next pause.
return main.mostCurrent != null;}
public static String  _activity_click() throws Exception{
return "";
}

public static void initializeProcessGlobals() {
        // Runs _process_globals once; its checked exceptions are rethrown unchecked so a failed
        // setup stops the creation.
        if (!main.processGlobalsRun) {
	        main.processGlobalsRun = true;
			try {
		         main._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

public static String  _activity_create(boolean _firstrun) throws Exception{
Common.ToastMessageShow("Use Menu Button for Timer History and to Exit",true);
// Each AddMenuItem name becomes an event prefix, so choosing Timer History raises
// mnuhistory_click.
mostCurrent._activity.AddMenuItem("Timer History","mnuhistory");
mostCurrent._activity.AddMenuItem("Exit","mnuexit");
mostCurrent._activity.AddMenuItem("Upgrade To Full Version","mnuupgrade");
mostCurrent._activity.setTitle("CT Speedometer Systems LITE");
// Loading the "main" layout binds its designed views to the wrapper fields used below; all later
// positioning assumes they exist.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// The database is copied from assets only when no internal copy exists, so saved history survives
// restarts.
if (!File.Exists(File.getDirInternal(),"db2.sql")) { 
File.Copy(File.getDirAssets(),"db2.sql",File.getDirInternal(),"db2.sql");
 };
// _db is process-wide and stays open across activity recreation, so it is opened only once.
if (!_db.IsInitialized()) { 
_db.Initialize(File.getDirInternal(),"db2.sql",false);
 };
_refreshhistorylist();
// The screen stays awake unless _wakelockdisabled is set; activity_pause releases it and
// activity_resume takes it again.
mostCurrent._wakestate.KeepAlive(processBA,!_wakelockdisabled);
// The activity width in pixels goes into label1 as text; together with the scale text in lblscale
// it gives the width used to choose the image set.
mostCurrent._label1.setText(mostCurrent._activity.getWidth());
// The substring skips the 7 characters of "scale =" plus one space and stops one character before
// "(", leaving only the number, which lblscale then holds as text.
_layoutinfo = BA.ObjectToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA));
// The text between "scale =" and "(" is the device scale.
mostCurrent._lblscale.setText(_layoutinfo.substring(_layoutinfo.indexOf("scale =")+8,_layoutinfo.indexOf("(")-1));
// GPS, the sensor map and billing are process-wide, so they are set up only on the first creation.
if (_firstrun) { 
_gps.Initialize("GPS");
_sensormap.Initialize();
// The orientation sensor is registered with an empty name and ThreeValues true, so its label shows
// only the first value without a name prefix.
_registersensor(Phone.PhoneSensors.TYPE_ORIENTATION,"",true);
_billing.Initialize(processBA,"manager",_billingkey);
_billing.setDebugLogging(true);
 };
// Small screens get the mini compass and needle images.
if (Double.parseDouble(mostCurrent._label1.getText())/Double.parseDouble(mostCurrent._lblscale.getText())>340.0) { 
mostCurrent._compassbitmap.Initialize(File.getDirAssets(),"compass.png");
mostCurrent._needlebitmap.Initialize(File.getDirAssets(),"needle.png");
 };
if (Double.parseDouble(mostCurrent._label1.getText())/Double.parseDouble(mostCurrent._lblscale.getText())<340.0) { 
mostCurrent._compassbitmap.Initialize(File.getDirAssets(),"compassmini.png");
mostCurrent._needlebitmap.Initialize(File.getDirAssets(),"needlemini.png");
 };
mostCurrent._imvcompass.Initialize(mostCurrent.activityBA,"");
mostCurrent._imvcompass.setBitmap(mostCurrent._compassbitmap.getObject());
mostCurrent._needleview.Initialize(mostCurrent.activityBA,"");
mostCurrent._needleview.setColor(Colors.Transparent);
// DipToCurrent(100)/100 is the density factor, so each bitmap is scaled to the device; a
// 300-pixel-wide compass at factor 2 becomes 600 wide.
float _compasswidth = (float) (mostCurrent._compassbitmap.getWidth()*Common.DipToCurrent(100)/100.0);
float _compassheight = (float) (mostCurrent._compassbitmap.getHeight()*Common.DipToCurrent(100)/100.0);
float _needlecanvaswidth = (float) (mostCurrent._needlebitmap.getWidth()*Common.DipToCurrent(100)/100.0);
float _needlecanvasheight = (float) (mostCurrent._needlebitmap.getHeight()*Common.DipToCurrent(100)/100.0);
// The compass is placed one twelfth of the free space from the left and top; a 1080-wide screen
// with a 600-wide compass gives a margin of 40.
float _leftmargin = (float) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_compasswidth)/12.0);
float _topmargin = (float) ((Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-_compassheight)/12.0);
// The compass view goes in first; the needle view is then added over it at the same size with a
// small offset that differs per image set.
mostCurrent._activity.AddView(mostCurrent._imvcompass.getObject(),(int) _leftmargin,(int) _topmargin,(int) _compasswidth,(int) _compassheight);
if (Double.parseDouble(mostCurrent._label1.getText())/Double.parseDouble(mostCurrent._lblscale.getText())>340.0) { 
mostCurrent._activity.AddView(mostCurrent._needleview.getObject(),(int) (Common.DipToCurrent(1)+_leftmargin),(int) (Common.DipToCurrent(7)+_topmargin),(int) _compasswidth,(int) _compassheight);
 };
if (Double.parseDouble(mostCurrent._label1.getText())/Double.parseDouble(mostCurrent._lblscale.getText())<340.0) { 
mostCurrent._activity.AddView(mostCurrent._needleview.getObject(),(int) (Common.DipToCurrent(3)+_leftmargin),(int) (Common.DipToCurrent(6)+_topmargin),(int) _compasswidth,(int) _compassheight);
 };
// The compass canvas is bound to its view; the source and view rectangles below are reused for
// every later redraw.
mostCurrent._compasscanvas.Initialize(mostCurrent._imvcompass.getObject());
mostCurrent._compasssrcrect.Initialize(0,0,mostCurrent._compassbitmap.getWidth(),mostCurrent._compassbitmap.getHeight());
mostCurrent._viewrect.Initialize(0,0,(int) _compasswidth,(int) _compassheight);
mostCurrent._needlecanvas.Initialize(mostCurrent._needleview.getObject());
// The needle is centred in the compass, and most labels are placed as fractions of this left
// offset, so the layout scales with the compass size.
float _bitmapleft = (float) ((_compasswidth-_needlecanvaswidth)/2.0);
float _bitmaptop = (float) ((_compassheight-_needlecanvasheight)/2.0);
mostCurrent._needlesrcrect.Initialize(0,0,mostCurrent._needlebitmap.getWidth(),mostCurrent._needlebitmap.getHeight());
// The destination rectangle is the centred needle area; Timer1 clears and redraws only inside it.
mostCurrent._needledstrect.Initialize((int) _bitmapleft,(int) _bitmaptop,(int) (_bitmapleft+_needlecanvaswidth),(int) (_bitmaptop+_needlecanvasheight));
// The needle timer starts disabled; the first location fix sets its interval and enables it.
_speedtimer.Initialize(processBA,"Timer1",20L);
_speedtimer.setEnabled(false);
// The first angle is the speed plus 232, two degrees short of the plus 234 target Timer1 uses, so
// the first ticks step the needle visibly; at speed 0 that is 232 against 234, four half-degree
// steps.
_currentangle = (float) (Double.parseDouble(mostCurrent._lblspeed.getText())+232.0);
// The old needle is erased by filling a transparent rectangle rotated at the previous angle, then
// the needle is drawn at the new one and only the view area is invalidated.
mostCurrent._needlecanvas.DrawRectRotated(mostCurrent._needledstrect.getObject(),Colors.Transparent,true,1.0F,_previousangle);
mostCurrent._needlecanvas.DrawBitmapRotated(mostCurrent._needlebitmap.getObject(),mostCurrent._needlesrcrect.getObject(),mostCurrent._needledstrect.getObject(),_currentangle);
mostCurrent._needleview.Invalidate2(mostCurrent._viewrect.getObject());
mostCurrent._lblspeed.setTypeface(_font.getObject());
// Example: with a left offset of 120 the speed label sits at top 19*120/16 = 142 and left 8*120/11
// = 87.
mostCurrent._lblspeed.setTop((int) (19.0F*_bitmapleft/16.0));
mostCurrent._lblspeed.setLeft((int) (8.0F*_bitmapleft/11.0));
mostCurrent._lblspeed.BringToFront();
// One label is made per registered sensor, stacked 50 dip apart, and the sensor-to-TextView map
// lets activity_resume and _sensor_sensorchanged find it; after the loop _sensorvaluelabel refers
// to the last one.
mostCurrent._sensorlabels.Initialize();
{
final int limit = _sensormap.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
Phone.PhoneSensors _d = (Phone.PhoneSensors) _sensormap.GetKeyAt(_i);
mostCurrent._sensorvaluelabel = new LabelWrapper();
mostCurrent._sensorvaluelabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._sensorvaluelabel.setTextColor(Colors.White);
mostCurrent._activity.AddView(mostCurrent._sensorvaluelabel.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(10)+Common.DipToCurrent(50)*_i,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(10),Common.DipToCurrent(45));
mostCurrent._sensorlabels.Put(_d,mostCurrent._sensorvaluelabel.getObject());
 }
};
// Each timer's tick raises "<name>_tick" lowercased, so "Timer4" runs _timer4_tick; start timers
// poll every 50 ms, counting timers tick every 100 ms and add 0.1, and timeouts hide results after
// 50 s (10 s for the custom range).
mostCurrent._adtimer.Initialize(processBA,"Timershowad",1000L);
mostCurrent._adtimer.setEnabled(false);
_positiontimer.Initialize(processBA,"Timer2",2000L);
// The direction lookup in Timer2 runs from the start every 2 s.
_positiontimer.setEnabled(true);
_accelstarttimer.Initialize(processBA,"Timer3",50L);
_accelstarttimer.setEnabled(false);
_test100timer.Initialize(processBA,"Timer4",100L);
_test100timer.setEnabled(false);
_test100timeouttimer.Initialize(processBA,"Timer5",50000L);
_test100timeouttimer.setEnabled(false);
_test60timer.Initialize(processBA,"Timer6",100L);
_test60timer.setEnabled(false);
_test400timer.Initialize(processBA,"Timer7",100L);
_test400timer.setEnabled(false);
_test400timeouttimer.Initialize(processBA,"Timer8",50000L);
_test400timeouttimer.setEnabled(false);
_test400starttimer.Initialize(processBA,"Timer9",50L);
_test400starttimer.setEnabled(false);
_test160timer.Initialize(processBA,"Timer10",50L);
_test160timer.setEnabled(false);
_test160ticktimer.Initialize(processBA,"Timer11",100L);
_test160ticktimer.setEnabled(false);
_test160timeouttimer.Initialize(processBA,"Timer12",50000L);
_test160timeouttimer.setEnabled(false);
_brakestarttimer.Initialize(processBA,"Timer13",50L);
_brakestarttimer.setEnabled(false);
_braketimer.Initialize(processBA,"Timer14",100L);
_braketimer.setEnabled(false);
_brakedistancetimer.Initialize(processBA,"Timer15",50000L);
_brakedistancetimer.setEnabled(false);
_specialstarttimer.Initialize(processBA,"timerspecial1",50L);
_specialstarttimer.setEnabled(false);
_specialtimer.Initialize(processBA,"timerspecial2",100L);
_specialtimer.setEnabled(false);
_specialtimeouttimer.Initialize(processBA,"timerspecial3",10000L);
_specialtimeouttimer.setEnabled(false);
_licensetimer.Initialize(processBA,"timerlisans",2000L);
_licensetimer.setEnabled(false);
_adrotatetimer1.Initialize(processBA,"timerreklam",2500L);
// Only the first banner timer starts; each banner tick enables the next one, so one of the four
// runs at a time.
_adrotatetimer1.setEnabled(true);
_adrotatetimer2.Initialize(processBA,"timerreklam2",2500L);
_adrotatetimer2.setEnabled(false);
_adrotatetimer3.Initialize(processBA,"timerreklam3",2500L);
_adrotatetimer3.setEnabled(false);
_adrotatetimer4.Initialize(processBA,"timerreklam4",2500L);
_adrotatetimer4.setEnabled(false);
mostCurrent._lblpos.setTypeface(_font.getObject());
mostCurrent._lblpos.setTop((int) (11.0F*_bitmapleft/20.0));
mostCurrent._lblpos.setLeft((int) (16.0F*_bitmapleft/19.0));
mostCurrent._lblpos2.setTop((int) (14.0F*_bitmapleft/20.0));
mostCurrent._lblpos2.setLeft((int) (13.0F*_bitmapleft/19.0));
mostCurrent._lbl100.setLeft((int) (19.0F*_bitmapleft/39.0));
mostCurrent._lbl100.setTop((int) (17.0F*_bitmapleft/20.0));
mostCurrent._lblbrake.setLeft((int) (19.0F*_bitmapleft/39.0));
mostCurrent._lblbrake.setTop((int) (17.0F*_bitmapleft/20.0));
mostCurrent._lblspecial.setLeft((int) (19.0F*_bitmapleft/39.0));
mostCurrent._lblspecial.setTop((int) (17.0F*_bitmapleft/20.0));
mostCurrent._lbldistance.setLeft((int) (19.0F*_bitmapleft/39.0));
mostCurrent._lbldistance.setTop((int) (21.0F*_bitmapleft/20.0));
mostCurrent._lbl60.setLeft((int) (19.0F*_bitmapleft/39.0));
mostCurrent._lbl60.setTop((int) (15.0F*_bitmapleft/20.0));
mostCurrent._lbl400.setLeft((int) (19.0F*_bitmapleft/39.0));
mostCurrent._lbl400.setTop((int) (21.0F*_bitmapleft/20.0));
mostCurrent._lbl160.setLeft((int) (19.0F*_bitmapleft/39.0));
mostCurrent._lbl160.setTop((int) (19.0F*_bitmapleft/20.0));
mostCurrent._lblpos.BringToFront();
// The raw sensor label is hidden, but Timer2 still reads its text to pick the direction.
mostCurrent._sensorvaluelabel.setVisible(false);
mostCurrent._lbltrip.BringToFront();
mostCurrent._lbltrip2.BringToFront();
mostCurrent._lblavg.BringToFront();
mostCurrent._imgred.setTop((int) (19.0F*_bitmapleft/16.0));
mostCurrent._imgred.setLeft((int) (24.0F*_bitmapleft/19.0));
mostCurrent._imggreen.setTop((int) (19.0F*_bitmapleft/16.0));
mostCurrent._imggreen.setLeft((int) (24.0F*_bitmapleft/19.0));
mostCurrent._lbltrip2.setTop((int) (22.0F*_bitmapleft/16.0));
mostCurrent._lbltrip2.setLeft((int) (8.0F*_bitmapleft/13.0));
mostCurrent._lblavg.setLeft((int) (5.0F*_bitmapleft/13.0));
mostCurrent._lblavg.setTop((int) (24.0F*_bitmapleft/16.0));
mostCurrent._lblmax2.setLeft((int) (5.0F*_bitmapleft/13.0));
mostCurrent._lblmax2.setTop((int) (26.0F*_bitmapleft/16.0));
// The banner is 320 by 50 dip, centred horizontally and placed on the bottom edge.
mostCurrent._imgreklam.setHeight(Common.DipToCurrent(50));
mostCurrent._imgreklam.setWidth(Common.DipToCurrent(320));
mostCurrent._imgreklam.setLeft((int) ((mostCurrent._activity.getWidth()-Common.DipToCurrent(320))/2.0));
mostCurrent._imgreklam.setTop(mostCurrent._activity.getHeight()-Common.DipToCurrent(50));
mostCurrent._lblavg.setText("Average Speed: "+mostCurrent._lblaverage.getText()+"");
mostCurrent._imgred.BringToFront();
mostCurrent._imggreen.BringToFront();
mostCurrent._lbl100.BringToFront();
mostCurrent._lbl100.setTypeface(_font.getObject());
mostCurrent._lblbrake.setTypeface(_font.getObject());
mostCurrent._lbl60.setTypeface(_font.getObject());
mostCurrent._lbl100.setTextColor(Colors.Yellow);
mostCurrent._lbl400.setTypeface(_font.getObject());
mostCurrent._lbl400.setTextColor(Colors.Yellow);
mostCurrent._lbl160.setTypeface(_font.getObject());
mostCurrent._lbl160.setTextColor(Colors.Yellow);
mostCurrent._radiotr.BringToFront();
mostCurrent._radioen.BringToFront();
// Metric units are the default; many handlers choose texts and thresholds by which radio button is
// checked.
mostCurrent._radioen.setChecked(true);
mostCurrent._lbltrip2.setText("Trip : 0.000 Km");
mostCurrent._lblpos2.BringToFront();
mostCurrent._lblmax2.BringToFront();
mostCurrent._radioen.setLeft(mostCurrent._activity.getWidth()-mostCurrent._radioen.getWidth());
mostCurrent._radiotr.setLeft(mostCurrent._activity.getWidth()-mostCurrent._radiotr.getWidth());
mostCurrent._radioen.setTop(Common.DipToCurrent(1));
mostCurrent._radiotr.setTop(mostCurrent._radioen.getHeight()+Common.DipToCurrent(4));
mostCurrent._btnexit.BringToFront();
// The alarm sound is played by the location handler whenever the speed is above the chosen limit.
mostCurrent._alarmplayer.Initialize2(processBA,"");
mostCurrent._alarmplayer.Load(File.getDirAssets(),"a.wav");
mostCurrent._lbllimit.BringToFront();
mostCurrent._lbllimit.setTop((int) (19.0F*_bitmapleft/16.0));
mostCurrent._lbllimit.setLeft((int) (8.0F*_bitmapleft/22.0));
mostCurrent._needleview.BringToFront();
mostCurrent._lbl60.BringToFront();
mostCurrent._lbl400.BringToFront();
mostCurrent._imageview2.BringToFront();
mostCurrent._lbl160.BringToFront();
mostCurrent._imageview9.BringToFront();
mostCurrent._imageview10.BringToFront();
mostCurrent._lblbrake.BringToFront();
mostCurrent._lbldistance.BringToFront();
mostCurrent._imgspecial1.BringToFront();
mostCurrent._imgspecial2.BringToFront();
mostCurrent._panelspecial.BringToFront();
mostCurrent._lbls1.setTypeface(_font.getObject());
mostCurrent._lbls2.setTypeface(_font.getObject());
mostCurrent._lbls3.setTypeface(_font.getObject());
mostCurrent._lblspecial.setTypeface(_font.getObject());
mostCurrent._lblspecial.BringToFront();
mostCurrent._panel1.BringToFront();
mostCurrent._btnal.BringToFront();
mostCurrent._btncheck.BringToFront();
mostCurrent._imgreklam.BringToFront();
// These controls stay hidden until _manager_ownedproducts finds a purchased product and shows
// them.
mostCurrent._imageview5.setVisible(false);
mostCurrent._imageview7.setVisible(false);
mostCurrent._imageview9.setVisible(false);
mostCurrent._imgspecial1.setVisible(false);
mostCurrent._lbllimit.setVisible(false);
// After 2 s timerlisans asks billing for owned products once, and the reply reaches
// _manager_ownedproducts.
_licensetimer.setEnabled(true);
// The "mwadi" prefix routes ad events to _mwadi_adopened, _mwadi_adclosed and _mwadi_adloaded.
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"mwadi","");
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
// The same view intent is opened by the upgrade menu item and the btnal and imgupgrade clicks.
mostCurrent._marketintent.Initialize("android.intent.action.VIEW","market://details?id=ct.speedometer");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// GPS, every registered sensor and the wake lock are released so nothing keeps running while
// paused; activity_resume restarts them.
_gps.Stop();
Common.Msgbox("Please Restart Application for accurate results","Warning",mostCurrent.activityBA);
{
final int limit = _sensormap.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
((Phone.PhoneSensors) _sensormap.GetKeyAt(_i)).StopListening(processBA);
 }
};
mostCurrent._wakestate.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._wakestate.KeepAlive(processBA,!_wakelockdisabled);
// With GPS off the location settings screen opens and GPS is not started now; the resume after
// returning starts it. Both unit branches show the same toast.
if (!_gps.getGPSEnabled()) { 
if (mostCurrent._radioen.getChecked()) { 
Common.ToastMessageShow("Please enable the GPS device.",true);
 };
if (mostCurrent._radiotr.getChecked()) { 
Common.ToastMessageShow("Please enable the GPS device.",true);
 };
Common.StartActivity(mostCurrent.activityBA,_gps.getLocationSettingsIntent());
 }else {
// Minimum time 0 and minimum distance 0 ask for every fix; the trip math in _gps_locationchanged
// counts each fix as one second of travel.
_gps.Start(processBA,0L,0.0F);
 };
{
final int limit = _sensormap.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
// The shared wrapper is pointed at each sensor's own label in turn, so after the loop it refers to
// the last sensor's label again.
mostCurrent._sensorvaluelabel = new LabelWrapper();
Phone.PhoneSensors _d = (Phone.PhoneSensors) _sensormap.GetKeyAt(_i);
_sensordata _sd = (_sensordata) _sensormap.GetValueAt(_i);
mostCurrent._sensorvaluelabel.setObject((TextView) mostCurrent._sensorlabels.Get(_d));
// When a sensor cannot start, the "370" marker is written to its label, and Timer2 then hides both
// direction labels.
if (!_d.StartListening(processBA,"Sensor")) { 
// "370" marks a sensor that is not available.
mostCurrent._sensorvaluelabel.setText("370");
Common.Log(_sd.Name+" is not supported.");
 };
 }
};
return "";
}
public static main._sensordata  _registersensor(int _type,String _name,boolean _threevalues) throws Exception{
// The sensor object is the map key and its _sensordata the value; map order fixes the order in
// which the labels are stacked in activity_create.
_sensordata _sd = new _sensordata();
_sd.Initialize();
_sd.Name = _name;
_sd.ThreeValues = _threevalues;
Phone.PhoneSensors _p = new Phone.PhoneSensors();
_p.Initialize(_type);
_sensormap.Put(_p,_sd);
Common.Log(_name+" MaxValue = "+BA.NumberToString(_p.getMaxValue()));
return null;
}
public static String  _btnal_click() throws Exception{
// Opens the market intent built at the end of activity_create.
Common.StartActivity(mostCurrent.activityBA,mostCurrent._marketintent.getObject());
return "";
}
public static String  _btncheck_click() throws Exception{
// Same owned-products query that timerlisans sends; the answer arrives in _manager_ownedproducts.
_billing.GetOwnedProducts(processBA);
return "";
}
public static String  _btnclose_click() throws Exception{
mostCurrent._panelspecial.setVisible(false);
mostCurrent._txtfrom.setText("");
mostCurrent._txtto.setText("");
return "";
}
public static String  _btnexit_click() throws Exception{
Common.ExitApplication();
return "";
}
public static String  _btnpanelhide_click() throws Exception{
mostCurrent._panel1.setVisible(false);
return "";
}
public static String  _btnstart_click() throws Exception{
// Both fields must hold numbers before the comparisons below parse them.
if (!Common.IsNumber(mostCurrent._txtfrom.getText()) || !Common.IsNumber(mostCurrent._txtto.getText())) { 
Common.Msgbox("Your timer's FROM and TO fields must be numbers","Error",mostCurrent.activityBA);
return "";
 };
// Arming needs the current speed at or below FROM and FROM below TO; at speed 0 with FROM 50 and
// TO 100 the start timer waits for the speed to pass 50.
if (Double.parseDouble(mostCurrent._lblspeed.getText())<=Double.parseDouble(mostCurrent._txtfrom.getText()) && Double.parseDouble(mostCurrent._txtfrom.getText())<Double.parseDouble(mostCurrent._txtto.getText())) { 
Common.ToastMessageShow("Timer will start when passing "+mostCurrent._txtfrom.getText(),true);
mostCurrent._imgspecial2.setVisible(true);
mostCurrent._imgspecial1.setVisible(false);
_specialstarttimer.setEnabled(true);
mostCurrent._panelspecial.setVisible(false);
mostCurrent._lblspecial.setVisible(true);
 };
// The two error checks run separately, so both messages can appear, and in either case nothing was
// armed.
if (Double.parseDouble(mostCurrent._lblspeed.getText())>Double.parseDouble(mostCurrent._txtfrom.getText())) { 
Common.Msgbox("Your speed has to be lower than "+mostCurrent._txtfrom.getText(),"Error",mostCurrent.activityBA);
 };
if (Double.parseDouble(mostCurrent._txtfrom.getText())>Double.parseDouble(mostCurrent._txtto.getText())) { 
Common.Msgbox("Your timer's FROM field must be lower than TO field","Error",mostCurrent.activityBA);
 };
return "";
}
public static String  _button1_click() throws Exception{
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
return "";
}
public static String  _cmddelete_click() throws Exception{
// Removes every history row, not only the selected one.
_db.ExecNonQuery("DELETE FROM tblUsers ");
_refreshhistorylist();
mostCurrent._txtusername.setText("");
mostCurrent._txtpassword.setText("");
return "";
}
public static String  _refreshhistorylist() throws Exception{
mostCurrent._lvdb.Clear();
// Newest rows come first; each line is "ID|Type | Time", and _lvdb_itemclick reads the ID as the
// text before the first "|".
_cursor.setObject(_db.ExecQuery("SELECT * FROM tblUsers ORDER BY ID DESC"));
{
final int limit = _cursor.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cursor.setPosition(_i);
mostCurrent._lvdb.AddSingleLine(_cursor.GetString("ID")+"|"+_cursor.GetString("Type")+" | "+_cursor.GetString("Time"));
// The single-line layout is shared by all rows, so setting it on every pass leaves the same style
// each time.
mostCurrent._lvdb.getSingleLineLayout().setItemHeight(60);
mostCurrent._lvdb.getSingleLineLayout().Label.setTextSize(15.0F);
mostCurrent._lvdb.getSingleLineLayout().Label.setTypeface(_font.getObject());
mostCurrent._lvdb.getSingleLineLayout().Label.setTextColor(Colors.Yellow);
mostCurrent._lvdb.getSingleLineLayout().Label.setColor(Colors.Red);
 }
};
// _cursor is one shared object, so it is closed before any other query reuses it.
_cursor.Close();
return "";
}
public static String  _savehistoryrecord() throws Exception{
int _newid = 0;
// Callers put the record type in txtusername and the value in txtpassword; if either is empty a
// message box is shown and nothing is stored.
if (!mostCurrent._txtusername.getText().equals("") && !mostCurrent._txtpassword.getText().equals("")) { 
// The new ID is one more than the ID of the last row the query returns: IDs read as 1, 2, 5 give
// 6, and an empty table gives 1.
_cursor.setObject(_db.ExecQuery("SELECT ID FROM tblUsers"));
if (_cursor.getRowCount()>0) { 
{
final int limit = _cursor.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cursor.setPosition(_i);
_newid = _cursor.GetInt("ID");
 }
};
 };
_cursor.Close();
_newid = _newid+1;
// The three values fill the row's ID, Type and Time columns in table order.
_db.ExecNonQuery2("INSERT INTO tblUsers VALUES(?,?,?)",Common.ArrayToList(new Object[]{BA.NumberToString(_newid),mostCurrent._txtusername.getText(),mostCurrent._txtpassword.getText()}));
_refreshhistorylist();
// The fields are cleared so the next test result starts from empty inputs.
mostCurrent._txtusername.setText("");
mostCurrent._txtpassword.setText("");
mostCurrent._txtusername.RequestFocus();
 }else {
Common.Msgbox("You have to enter all fields","Missed data field",mostCurrent.activityBA);
 };
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation through the "globals" event, replacing each wrapper with an empty one
// that the layout and activity_create then fill.
mostCurrent._interstitialad = new AdmobInterstitialsAds();
mostCurrent._txtusername = new EditTextWrapper();
mostCurrent._txtpassword = new EditTextWrapper();
mostCurrent._btnadduser = new ButtonWrapper();
mostCurrent._cmddelete = new ButtonWrapper();
mostCurrent._btnextra = new ButtonWrapper();
_selectedrecordid = "";
mostCurrent._alarmplayer = new MediaPlayerWrapper();
mostCurrent._marketintent = new IntentWrapper();
mostCurrent._wakestate = new Phone.PhoneWakeState();
_wakelockdisabled = false;
mostCurrent._lbllon = new LabelWrapper();
mostCurrent._sensorlabels = new Map();
mostCurrent._lbllat = new LabelWrapper();
mostCurrent._lblspeed = new LabelWrapper();
mostCurrent._lblsatellites = new LabelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._btngostop = new ButtonWrapper();
mostCurrent._btnstep = new ButtonWrapper();
mostCurrent._btnmode = new ButtonWrapper();
mostCurrent._compasscanvas = new CanvasWrapper();
mostCurrent._needlecanvas = new CanvasWrapper();
mostCurrent._compassbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._needlebitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._imvcompass = new ImageViewWrapper();
mostCurrent._needleview = new ImageViewWrapper();
mostCurrent._compasssrcrect = new CanvasWrapper.RectWrapper();
mostCurrent._viewrect = new CanvasWrapper.RectWrapper();
mostCurrent._needlesrcrect = new CanvasWrapper.RectWrapper();
mostCurrent._needledstrect = new CanvasWrapper.RectWrapper();
mostCurrent._lblspeed2 = new LabelWrapper();
mostCurrent._lblspeed3 = new LabelWrapper();
mostCurrent._lblpos = new LabelWrapper();
mostCurrent._sensorvaluelabel = new LabelWrapper();
_layoutinfo = "";
mostCurrent._lblscale = new LabelWrapper();
mostCurrent._lbltrip = new LabelWrapper();
mostCurrent._lbltimer = new LabelWrapper();
// Resetting to 0 here means each new instance shows the interstitial again unless billing or an ad
// event sets it to 1.
_adshownstate = 0;
mostCurrent._lbltrip2 = new LabelWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._imageview2 = new ImageViewWrapper();
mostCurrent._lblcounter = new LabelWrapper();
mostCurrent._lblaverage = new LabelWrapper();
mostCurrent._lbltopspeed = new LabelWrapper();
mostCurrent._lblavg = new LabelWrapper();
mostCurrent._imggreen = new ImageViewWrapper();
mostCurrent._imgred = new ImageViewWrapper();
mostCurrent._imageview3 = new ImageViewWrapper();
mostCurrent._lbl100 = new LabelWrapper();
mostCurrent._imageview4 = new ImageViewWrapper();
mostCurrent._radiotr = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radioen = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._adtimer = new Timer();
mostCurrent._lblpos2 = new LabelWrapper();
mostCurrent._lblmax = new LabelWrapper();
mostCurrent._lblmax2 = new LabelWrapper();
mostCurrent._btnexit = new ButtonWrapper();
mostCurrent._lbllimit = new LabelWrapper();
mostCurrent._lbl60 = new LabelWrapper();
mostCurrent._imageview5 = new ImageViewWrapper();
mostCurrent._lbl400 = new LabelWrapper();
mostCurrent._imageview6 = new ImageViewWrapper();
mostCurrent._lbl400calc = new LabelWrapper();
mostCurrent._imageview7 = new ImageViewWrapper();
mostCurrent._imageview8 = new ImageViewWrapper();
mostCurrent._lbl160 = new LabelWrapper();
mostCurrent._imageview9 = new ImageViewWrapper();
mostCurrent._imageview10 = new ImageViewWrapper();
mostCurrent._lblbrake = new LabelWrapper();
mostCurrent._lvdb = new ListViewWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._btnpanelhide = new ButtonWrapper();
mostCurrent._lbldistance = new LabelWrapper();
mostCurrent._lbltrip3 = new LabelWrapper();
mostCurrent._imgspecial1 = new ImageViewWrapper();
mostCurrent._imgspecial2 = new ImageViewWrapper();
mostCurrent._panelspecial = new PanelWrapper();
mostCurrent._lbls1 = new LabelWrapper();
mostCurrent._lbls2 = new LabelWrapper();
mostCurrent._lbls3 = new LabelWrapper();
mostCurrent._btnclose = new ButtonWrapper();
mostCurrent._btnstart = new ButtonWrapper();
mostCurrent._txtfrom = new EditTextWrapper();
mostCurrent._txtto = new EditTextWrapper();
mostCurrent._lblspecial = new LabelWrapper();
mostCurrent._lblnote = new LabelWrapper();
mostCurrent._btnal = new ButtonWrapper();
mostCurrent._btncheck = new ButtonWrapper();
mostCurrent._lblpurchased = new LabelWrapper();
mostCurrent._imgreklam = new ImageViewWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._imgupgrade = new ImageViewWrapper();
return "";
}
public static String  _gps_gpsstatus(List _satellitelist) throws Exception{
// One line is added per satellite with its PRN, signal-to-noise ratio, used-in-fix flag, azimuth
// and elevation.
mostCurrent._lblsatellites.setText("Satellites:\n");
{
final int limit = _satellitelist.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
GpsSatelliteWrapper _satellite = new GpsSatelliteWrapper();
_satellite.setObject((GpsSatellite) _satellitelist.Get(_i));
mostCurrent._lblsatellites.setText(mostCurrent._lblsatellites.getText()+"\n"+BA.NumberToString(_satellite.getPrn())+" "+BA.NumberToString(_satellite.getSnr())+" "+BA.ObjectToString(_satellite.getUsedInFix())+" "+BA.NumberToString(_satellite.getAzimuth())+" "+BA.NumberToString(_satellite.getElevation()));
}
};
return "";
}
public static String  _gps_locationchanged(LocationWrapper _location1) throws Exception{
// lblcounter counts fixes and is the divisor of the running average below.
mostCurrent._lblcounter.setText(Double.parseDouble(mostCurrent._lblcounter.getText())+1.0);
// The previous speed text is kept in lblspeed2 before it is overwritten, to compute the change
// further down.
mostCurrent._lblspeed2.setText(mostCurrent._lblspeed.getText());
mostCurrent._lbllat.setText("Lat = "+LocationWrapper.ConvertToMinutes(_location1.getLatitude()));
mostCurrent._lbllon.setText("Lon = "+LocationWrapper.ConvertToMinutes(_location1.getLongitude()));
// The raw speed in m/s is written first and then replaced by the unit branch that matches the
// checked radio button.
mostCurrent._lblspeed.setText(_location1.getSpeed());
// Example: 20 m/s is 72 km/h, and one fix adds 72/3600 = 0.02 km to the trip, rounded to 3
// decimals.
if (mostCurrent._radioen.getChecked()) { 
// m/s to km/h; the trip grows by the distance of one second
mostCurrent._lblspeed.setText(_location1.getSpeed()*3.6);
mostCurrent._lbltrip.setText(Common.Round2(Double.parseDouble(mostCurrent._lbltrip.getText())+Double.parseDouble(mostCurrent._lblspeed.getText())/3600.0,3));
 };
// Dividing km/h by 1.60934 gives mph, and the trip then grows in miles the same way.
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lblspeed.setText(_location1.getSpeed()*3.6/1.60934);
mostCurrent._lbltrip.setText(Common.Round2(Double.parseDouble(mostCurrent._lbltrip.getText())+Double.parseDouble(mostCurrent._lblspeed.getText())/3600.0,3));
 };
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lbltrip2.setText("Trip: "+mostCurrent._lbltrip.getText()+"");
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lbltrip2.setText("Trip : "+mostCurrent._lbltrip.getText()+" miles");
 };
// The speed is rounded to a whole number before any comparison; a reading of 1 is shown as 0 to
// keep the display still at rest.
mostCurrent._lblspeed.setText(Common.Round(Double.parseDouble(mostCurrent._lblspeed.getText())));
if (mostCurrent._lblspeed.getText().equals("1")) { 
mostCurrent._lblspeed.setText("0");
 };
// The limit label holds a number or "No Limit" or "Limit Yok"; only a number is compared, and a
// higher speed plays the alarm on every fix.
if (!mostCurrent._lbllimit.getText().equals("No Limit") && !mostCurrent._lbllimit.getText().equals("Limit Yok") && Double.parseDouble(mostCurrent._lblspeed.getText())>Double.parseDouble(mostCurrent._lbllimit.getText())) { 
mostCurrent._alarmplayer.Play();
 };
if (mostCurrent._radioen.getChecked()) { 
// lbltopspeed holds the running sum of speeds, not a top speed; speeds 10, 20 and 30 over 3 fixes
// give a sum of 60 and an average of 20.
mostCurrent._lbltopspeed.setText(Double.parseDouble(mostCurrent._lbltopspeed.getText())+Double.parseDouble(mostCurrent._lblspeed.getText()));
mostCurrent._lblaverage.setText(Common.Round(Double.parseDouble(mostCurrent._lbltopspeed.getText())/Double.parseDouble(mostCurrent._lblcounter.getText())));
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lbltopspeed.setText(Double.parseDouble(mostCurrent._lbltopspeed.getText())+Double.parseDouble(mostCurrent._lblspeed.getText()));
mostCurrent._lblaverage.setText(Common.Round(Double.parseDouble(mostCurrent._lbltopspeed.getText())/Double.parseDouble(mostCurrent._lblcounter.getText())));
 };
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lblavg.setText("Average Speed: "+mostCurrent._lblaverage.getText()+"");
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lblavg.setText("Average Speed: "+mostCurrent._lblaverage.getText()+"");
 };
// The maximum label only moves up; the reset buttons and unit switches set it back to 0.
if (Double.parseDouble(mostCurrent._lblspeed.getText())>Double.parseDouble(mostCurrent._lblmax.getText())) { 
mostCurrent._lblmax.setText(mostCurrent._lblspeed.getText());
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lblmax2.setText("Max Speed: "+mostCurrent._lblmax.getText()+"");
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lblmax2.setText("Max Speed: "+mostCurrent._lblmax.getText()+"");
 };
 };
// The change since the last fix decides the icon: negative shows red, exactly "0" hides both,
// positive shows green.
mostCurrent._lblspeed3.setText(Common.Round(Double.parseDouble(mostCurrent._lblspeed.getText())-Double.parseDouble(mostCurrent._lblspeed2.getText())));
if (Double.parseDouble(mostCurrent._lblspeed3.getText())<0.0) { 
mostCurrent._imggreen.setVisible(false);
mostCurrent._imgred.setVisible(true);
 };
if (mostCurrent._lblspeed3.getText().equals(BA.NumberToString(0))) { 
mostCurrent._imggreen.setVisible(false);
mostCurrent._imgred.setVisible(false);
 };
if (Double.parseDouble(mostCurrent._lblspeed3.getText())>0.0) { 
mostCurrent._imgred.setVisible(false);
mostCurrent._imggreen.setVisible(true);
 };
// Only the size of the change matters from here on, as the needle timer interval.
mostCurrent._lblspeed3.setText(Common.Abs(Double.parseDouble(mostCurrent._lblspeed3.getText())));
// The needle moves faster the larger the speed change.
if (Double.parseDouble(mostCurrent._lblspeed3.getText())<45.0 && Double.parseDouble(mostCurrent._lblspeed3.getText())>0.0) { 
// The interval is 450 divided by the change: a change of 9 gives 50 ms per half-degree step, and a
// change of 0 or 45 and up uses 2 ms.
_speedtimer.setInterval((long) (450.0/Double.parseDouble(mostCurrent._lblspeed3.getText())));
_speedtimer.setEnabled(true);
 }else {
_speedtimer.setInterval(2L);
_speedtimer.setEnabled(true);
 };
return "";
}
public static String  _gps_userenabled(boolean _enabled) throws Exception{
if (mostCurrent._radioen.getChecked()) { 
// Both unit branches show the same toast.
Common.ToastMessageShow("GPS  = "+BA.ObjectToString(_enabled),true);
 };
if (mostCurrent._radiotr.getChecked()) { 
Common.ToastMessageShow("GPS  = "+BA.ObjectToString(_enabled),true);
 };
return "";
}
public static String  _imageview1_click() throws Exception{
// Clears average, sum, fix count and maximum but keeps the trip.
mostCurrent._lblaverage.setText("0");
mostCurrent._lbltopspeed.setText("0");
mostCurrent._lblcounter.setText("0");
mostCurrent._lblmax.setText("0");
return "";
}
public static String  _imageview10_click() throws Exception{
// Cancels the brake test: hides its time, stops both brake timers and allows the trip reset again.
mostCurrent._imageview9.setVisible(true);
mostCurrent._imageview10.setVisible(false);
mostCurrent._lblbrake.setVisible(false);
mostCurrent._lblbrake.setText("0");
mostCurrent._imageview2.setEnabled(true);
_brakestarttimer.setEnabled(false);
_braketimer.setEnabled(false);
return "";
}
public static String  _imageview2_click() throws Exception{
// Resets the trip and all speed statistics; tests that measure distance disable this button so
// their trip baseline stays valid.
mostCurrent._lbltrip.setText("0.000");
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lbltrip2.setText("Trip: "+mostCurrent._lbltrip.getText()+"");
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lbltrip2.setText("Trip : "+mostCurrent._lbltrip.getText()+" miles");
 };
mostCurrent._lblaverage.setText("0");
mostCurrent._lbltopspeed.setText("0");
mostCurrent._lblcounter.setText("0");
mostCurrent._lblmax.setText("0");
return "";
}
public static String  _imageview3_click() throws Exception{
// The 0-100 test only arms when the speed text is exactly "0"; any positive speed shows the
// warning instead.
if (Double.parseDouble(mostCurrent._lblspeed.getText())>0.0) { 
if (mostCurrent._radioen.getChecked()) { 
Common.ToastMessageShow("Your speed has to be 0 to start the test",true);
 };
if (mostCurrent._radiotr.getChecked()) { 
Common.ToastMessageShow("Your speed has to be 0 to start the 0-60mph test",true);
 };
 };
if (mostCurrent._lblspeed.getText().equals(BA.NumberToString(0))) { 
_test100timeouttimer.setEnabled(false);
mostCurrent._lbl100.setText("0");
mostCurrent._lbl60.setText("0");
// Timer3 waits for the first movement before the counters start.
_accelstarttimer.setEnabled(true);
if (mostCurrent._radioen.getChecked()) { 
Common.ToastMessageShow("Timer will start with acceleration.",true);
 };
if (mostCurrent._radiotr.getChecked()) { 
Common.ToastMessageShow("0-60mph Timer will start with acceleration.",true);
 };
mostCurrent._lbldistance.setVisible(false);
mostCurrent._lblbrake.setVisible(false);
mostCurrent._lbl100.setVisible(true);
// The 0-60 km/h counter label is shown only in metric mode.
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lbl60.setVisible(true);
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lbl60.setVisible(false);
 };
mostCurrent._imageview3.setVisible(false);
mostCurrent._imageview4.setVisible(true);
 };
return "";
}
public static String  _imageview4_click() throws Exception{
if (mostCurrent._radioen.getChecked()) { 
Common.ToastMessageShow("0-100 test has been canceled",true);
 };
if (mostCurrent._radiotr.getChecked()) { 
Common.ToastMessageShow("0-60mph test has been canceled",true);
 };
mostCurrent._imageview9.setEnabled(true);
// Cancelling stops the start timer and both counting timers and clears both result labels.
mostCurrent._lbl100.setText("0");
mostCurrent._lbl100.setVisible(false);
mostCurrent._lbl60.setVisible(false);
mostCurrent._imageview3.setVisible(true);
mostCurrent._imageview4.setVisible(false);
_accelstarttimer.setEnabled(false);
mostCurrent._lbl100.setText("0.0");
mostCurrent._lbl60.setText("0.0");
_test100timer.setEnabled(false);
_test60timer.setEnabled(false);
return "";
}
public static String  _imageview5_click() throws Exception{
// This test accepts up to 2 as standing still, matching the 2 that Timer9 waits for.
if (Double.parseDouble(mostCurrent._lblspeed.getText())>2.0) { 
Common.ToastMessageShow("Your speed has to be 0 to start the test",true);
 };
if (Double.parseDouble(mostCurrent._lblspeed.getText())<=2.0) { 
_test400timeouttimer.setEnabled(false);
// The current trip is stored as the baseline that Timer7 subtracts to measure the distance
// covered.
mostCurrent._lbl400calc.setText(mostCurrent._lbltrip.getText());
mostCurrent._imageview2.setEnabled(false);
mostCurrent._lbl400.setText("0");
_test400starttimer.setEnabled(true);
if (mostCurrent._radioen.getChecked()) { 
Common.ToastMessageShow("Timer will start with acceleration.",true);
 };
if (mostCurrent._radiotr.getChecked()) { 
Common.ToastMessageShow("Timer will start with acceleration.",true);
 };
mostCurrent._lbl400.setVisible(true);
mostCurrent._imageview5.setVisible(false);
mostCurrent._imageview6.setVisible(true);
 };
return "";
}
public static String  _imageview6_click() throws Exception{
if (mostCurrent._radioen.getChecked()) { 
Common.ToastMessageShow("0-400 mt. test has been canceled",true);
 };
if (mostCurrent._radiotr.getChecked()) { 
Common.ToastMessageShow("1/4 Mile test has been canceled",true);
 };
mostCurrent._imageview9.setEnabled(true);
mostCurrent._imageview2.setEnabled(true);
// Cancelling stops both 400 timers and allows the trip reset again.
mostCurrent._lbl400.setText("0");
mostCurrent._lbl400.setVisible(false);
mostCurrent._imageview5.setVisible(true);
mostCurrent._imageview6.setVisible(false);
_test400starttimer.setEnabled(false);
mostCurrent._lbl400.setText("0.0");
_test400timer.setEnabled(false);
return "";
}
public static String  _imageview7_click() throws Exception{
if (Double.parseDouble(mostCurrent._lblspeed.getText())>0.0) { 
Common.ToastMessageShow("Your speed has to be 0 to start the test",true);
 };
// The 0-160 test needs the speed text to be exactly "0", like the 0-100 test.
if (mostCurrent._lblspeed.getText().equals(BA.NumberToString(0))) { 
_test160timeouttimer.setEnabled(false);
mostCurrent._imageview2.setEnabled(false);
mostCurrent._lbl160.setText("0");
_test160timer.setEnabled(true);
if (mostCurrent._radioen.getChecked()) { 
Common.ToastMessageShow("0-160 KM/H Timer will start with acceleration.",true);
 };
if (mostCurrent._radiotr.getChecked()) { 
Common.ToastMessageShow("0-100 MPH Timer will start with acceleration.",true);
 };
mostCurrent._lbl160.setVisible(true);
mostCurrent._imageview7.setVisible(false);
mostCurrent._imageview8.setVisible(true);
 };
return "";
}
public static String  _imageview8_click() throws Exception{
if (mostCurrent._radioen.getChecked()) { 
Common.ToastMessageShow("0-160 km/h test has been canceled",true);
 };
if (mostCurrent._radiotr.getChecked()) { 
Common.ToastMessageShow("0-100 MPH test has been canceled",true);
 };
mostCurrent._imageview9.setEnabled(true);
mostCurrent._imageview2.setEnabled(true);
// Cancelling stops the start and counting timers and clears the result label.
mostCurrent._lbl160.setText("0");
mostCurrent._lbl160.setVisible(false);
mostCurrent._imageview7.setVisible(true);
mostCurrent._imageview8.setVisible(false);
_test160timer.setEnabled(false);
mostCurrent._lbl160.setText("0.0");
_test160ticktimer.setEnabled(false);
return "";
}
public static String  _imageview9_click() throws Exception{
// Metric mode needs at least 99 km/h to arm the brake test and mph mode at least 60 mph; Timer13
// then waits for the speed to drop.
if (mostCurrent._radioen.getChecked()) { 
if (Double.parseDouble(mostCurrent._lblspeed.getText())<99.0) { 
Common.ToastMessageShow("Your speed has to be at least 100 km/h to start the 100-0 brake test",true);
 };
if (Double.parseDouble(mostCurrent._lblspeed.getText())>=99.0) { 
mostCurrent._lbl100.setVisible(false);
mostCurrent._lbl60.setVisible(false);
mostCurrent._lblbrake.setVisible(true);
mostCurrent._lblbrake.setText("0");
mostCurrent._lbldistance.setText("0");
mostCurrent._lbltrip3.setText("0");
mostCurrent._imageview9.setVisible(false);
mostCurrent._imageview10.setVisible(true);
mostCurrent._imageview2.setEnabled(false);
_brakestarttimer.setEnabled(true);
Common.ToastMessageShow("Brake your car to a full stop! The timers will start when speed goes below 100 KM/H",true);
 };
 };
if (mostCurrent._radiotr.getChecked()) { 
if (Double.parseDouble(mostCurrent._lblspeed.getText())<60.0) { 
Common.ToastMessageShow("Your speed has to be at least 60 MPH to start the 60-0 brake test",true);
 };
if (Double.parseDouble(mostCurrent._lblspeed.getText())>=60.0) { 
mostCurrent._lbl100.setVisible(false);
mostCurrent._lbl60.setVisible(false);
mostCurrent._lblbrake.setVisible(true);
mostCurrent._lblbrake.setText("0");
mostCurrent._lbldistance.setText("0");
mostCurrent._lbltrip3.setText("0");
mostCurrent._imageview9.setVisible(false);
mostCurrent._imageview10.setVisible(true);
mostCurrent._imageview2.setEnabled(false);
_brakestarttimer.setEnabled(true);
Common.ToastMessageShow("Brake your car to a full stop! The timers will start when speed goes below 60 MPH",true);
 };
 };
return "";
}
public static String  _imgreklam_click() throws Exception{
// Starts an in-app purchase of the product id "test1"; a successful purchase arrives in
// _manager_purchasecompleted.
_billing.RequestPayment(processBA,"test1","inapp","Ct Speedometer");
return "";
}
public static String  _imgspecial1_click() throws Exception{
mostCurrent._panelspecial.setVisible(true);
return "";
}
public static String  _imgspecial2_click() throws Exception{
mostCurrent._imgspecial1.setVisible(true);
mostCurrent._imgspecial2.setVisible(false);
_specialstarttimer.setEnabled(false);
_specialtimer.setEnabled(false);
_specialtimeouttimer.setEnabled(false);
mostCurrent._lblspecial.setVisible(false);
mostCurrent._lblspecial.setText("0");
mostCurrent._txtfrom.setText("");
mostCurrent._txtto.setText("");
return "";
}
public static String  _imgupgrade_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,mostCurrent._marketintent.getObject());
return "";
}
public static String  _lbllimit_click() throws Exception{
// The limit cycles on each tap: No Limit becomes 30 in red, then steps of 10 up to 160, and the
// tap after 160 sets No Limit in green; 150 becomes 160, then No Limit.
if (!mostCurrent._lbllimit.getText().equals("No Limit") && !mostCurrent._lbllimit.getText().equals("Limit Yok")) { 
if (mostCurrent._lbllimit.getText().equals("160")) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lbllimit.setText("No Limit");
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lbllimit.setText("No Limit");
 };
mostCurrent._lbllimit.setTextColor(Colors.Green);
 }else {
mostCurrent._lbllimit.setText(Common.Round(Double.parseDouble(mostCurrent._lbllimit.getText())+10.0));
 };
 }else {
mostCurrent._lbllimit.setText("30");
mostCurrent._lbllimit.setTextColor(Colors.Red);
 };
return "";
}
public static String  _lvdb_itemclick(int _position,Object _value) throws Exception{
String _itemtext = BA.ObjectToString(_value);
// The record ID is the text before the first "|" of the clicked line built by _refreshhistorylist.
_selectedrecordid = _itemtext.substring(0,_itemtext.indexOf("|"));
_cursor.setObject(_db.ExecQuery2("SELECT * FROM tblUsers where ID = ? ",new String[]{_selectedrecordid}));
{
final int limit = _cursor.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cursor.setPosition(_i);
// The selected row's Type and Time columns go into the two text fields.
mostCurrent._txtusername.setText(_cursor.GetString("Type"));
mostCurrent._txtpassword.setText(_cursor.GetString("Time"));
 }
};
_cursor.Close();
return "";
}
public static String  _manager_ownedproducts(boolean _success,Map _products) throws Exception{
// After the loop _p is the last product in the map, and only its state decides the branch below;
// purchase state 0 counts as purchased.
BillingManager3.Prchase _p = null;
Common.Log(BA.ObjectToString(_success));
if (_success) { 
Common.Log(BA.ObjectToString(_products));
{
final BA.IterableList group = _products.Values();
final int groupLen = group.getSize();
for (int index = 0; index < groupLen; index++){
_p = (BillingManager3.Prchase) group.Get(index);
Common.Log(_p.getProductId()+", Purchased? "+BA.ObjectToString(_p.getPurchaseState()==0));
 }
};
 };
// No owned products keeps the free title; a purchased last product hides the banner, shows the
// hidden test controls and sets _adshownstate so no interstitial is shown.
if (_products.getSize()==0) { 
mostCurrent._activity.setTitle("CT Speedometer Systems LITE");
 }else if(_p.getPurchaseState()==0) { 
_adrotatetimer1.setEnabled(false);
mostCurrent._imgreklam.setVisible(false);
mostCurrent._imageview5.setVisible(true);
mostCurrent._imageview7.setVisible(true);
mostCurrent._imageview3.setVisible(true);
mostCurrent._imageview9.setVisible(true);
mostCurrent._imgspecial1.setVisible(true);
mostCurrent._lbllimit.setVisible(true);
mostCurrent._imgupgrade.setVisible(false);
mostCurrent._activity.setTitle("CT Speedometer Systems PRO");
_adshownstate = 1;
 };
// In either case the ad timer fires once after 1 s and shows the interstitial unless _adshownstate
// is 1.
mostCurrent._adtimer.setEnabled(true);
return "";
}
public static String  _manager_purchasecompleted(boolean _success,BillingManager3.Prchase _purchase) throws Exception{
if (_success) { 
// The app exits after the message so the next start runs the owned-products check and shows the
// unlocked controls.
Common.Msgbox("Thank you for purchasing PRO version. Please click OK to exit app and launch again","Purchase Completed",mostCurrent.activityBA);
Common.ExitApplication();
 };
return "";
}
public static String  _mnuexit_click() throws Exception{
Common.ExitApplication();
return "";
}
public static String  _mnuhistory_click() throws Exception{
mostCurrent._panel1.setVisible(true);
return "";
}
public static String  _mnuupgrade_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,mostCurrent._marketintent.getObject());
return "";
}
public static String  _mwadi_adclosed() throws Exception{
// The next ad is loaded right away, and state 1 keeps _timershowad_tick from showing another.
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
_adshownstate = 1;
return "";
}
public static String  _mwadi_adloaded() throws Exception{
return "";
}
public static String  _mwadi_adopened() throws Exception{
Common.Log("ad opened");
// Marks the ad as shown so the ad timer does not show it again.
_adshownstate = 1;
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process through initializeProcessGlobals; everything here outlives single activity
// instances.
_gps = new GPS();
_anglestep = 0.0F;
_anglestep = 1.0F;
_currentangle = 0.0F;
// The starting angle is minus one step; activity_create replaces it with the speed plus 232 before
// the first draw.
_currentangle = -_anglestep;
_isready = false;
_isready = true;
_speedtimer = new Timer();
_positiontimer = new Timer();
_accelstarttimer = new Timer();
_test100timer = new Timer();
_test100timeouttimer = new Timer();
_test60timer = new Timer();
_test400timer = new Timer();
_test400timeouttimer = new Timer();
_test400starttimer = new Timer();
_test160timer = new Timer();
_test160ticktimer = new Timer();
_test160timeouttimer = new Timer();
_brakestarttimer = new Timer();
_braketimer = new Timer();
_brakedistancetimer = new Timer();
_specialstarttimer = new Timer();
_specialtimer = new Timer();
_specialtimeouttimer = new Timer();
_licensetimer = new Timer();
_adrotatetimer1 = new Timer();
_adrotatetimer2 = new Timer();
_adrotatetimer3 = new Timer();
_adrotatetimer4 = new Timer();
_db = new SQL();
_cursor = new SQL.CursorWrapper();
_previousangle = 0.0F;
_rotationoffset = 0.0F;
_font = new TypefaceWrapper();
// The font asset name and, below, the billing key are produced by BA.__b calls; the font is
// applied to the speed and test labels.
_font.setObject(TypefaceWrapper.LoadFromAssets(BA.__b(new byte[]{}, 296566)));
_sensormap = new Map();
_billing = new BillingManager3();
_billingkey = BA.__b(new byte[]{}, 528374);
return "";
}
public static String  _radioen_checkedchange(boolean _checked) throws Exception{
// Switching units clears the trip and all statistics, since the stored numbers are in the old
// unit.
mostCurrent._lbltrip.setText("0.000");
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lbltrip2.setText("Trip: "+mostCurrent._lbltrip.getText()+"");
 };
mostCurrent._lblaverage.setText("0");
mostCurrent._lbltopspeed.setText("0");
mostCurrent._lblcounter.setText("0");
mostCurrent._lblmax.setText("0");
mostCurrent._lbltrip2.setText("Trip: "+mostCurrent._lbltrip.getText()+"");
mostCurrent._lblavg.setText("Average Speed: "+mostCurrent._lblaverage.getText()+"");
mostCurrent._lblmax2.setText("Max. Speed: "+mostCurrent._lblmax.getText()+"");
// Each button gets the metric image for its test.
mostCurrent._imageview1.setBitmap(Common.LoadBitmap(File.getDirAssets(),"reset4.png").getObject());
mostCurrent._imageview2.setBitmap(Common.LoadBitmap(File.getDirAssets(),"reset5.png").getObject());
mostCurrent._imageview3.setBitmap(Common.LoadBitmap(File.getDirAssets(),"reset8.png").getObject());
mostCurrent._imageview4.setBitmap(Common.LoadBitmap(File.getDirAssets(),"reset9.png").getObject());
mostCurrent._imageview5.setBitmap(Common.LoadBitmap(File.getDirAssets(),"reset400.png").getObject());
mostCurrent._imageview6.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cancel400.png").getObject());
mostCurrent._imageview7.setBitmap(Common.LoadBitmap(File.getDirAssets(),"reset15.png").getObject());
mostCurrent._imageview8.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cancel160.png").getObject());
mostCurrent._imageview9.setBitmap(Common.LoadBitmap(File.getDirAssets(),"brakemetric.png").getObject());
Common.ToastMessageShow("Trip reset due to unit change",true);
return "";
}
public static String  _radiotr_checkedchange(boolean _checked) throws Exception{
// Same reset as the metric switch, with the trip text in miles.
mostCurrent._lbltrip.setText("0.000");
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lbltrip2.setText("Trip : "+mostCurrent._lbltrip.getText()+" miles");
 };
mostCurrent._lblaverage.setText("0");
mostCurrent._lbltopspeed.setText("0");
mostCurrent._lblcounter.setText("0");
mostCurrent._lblmax.setText("0");
mostCurrent._lbltrip2.setText("Trip : "+mostCurrent._lbltrip.getText()+" miles");
mostCurrent._lblavg.setText("Average Speed: "+mostCurrent._lblaverage.getText()+"");
mostCurrent._lblmax2.setText("Max. Speed: "+mostCurrent._lblmax.getText()+"");
// The test buttons get their mph images; imageview1 and imageview2 keep their current images.
mostCurrent._imageview3.setBitmap(Common.LoadBitmap(File.getDirAssets(),"reset8mph.png").getObject());
mostCurrent._imageview4.setBitmap(Common.LoadBitmap(File.getDirAssets(),"reset9mph.png").getObject());
mostCurrent._imageview5.setBitmap(Common.LoadBitmap(File.getDirAssets(),"reset400mph.png").getObject());
mostCurrent._imageview6.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cancel400mph.png").getObject());
mostCurrent._imageview7.setBitmap(Common.LoadBitmap(File.getDirAssets(),"reset15mph.png").getObject());
mostCurrent._imageview8.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cancel160mph.png").getObject());
mostCurrent._imageview9.setBitmap(Common.LoadBitmap(File.getDirAssets(),"brakeimp.png").getObject());
Common.ToastMessageShow("Trip reset due to unit change",true);
return "";
}
public static String  _sensor_sensorchanged(float[] _values) throws Exception{
// Sender is the sensor that raised the event; it selects both the _sensordata and the label to
// write.
Phone.PhoneSensors _p = (Phone.PhoneSensors) Common.Sender(mostCurrent.activityBA);
_sensordata _sd = (_sensordata) _sensormap.Get(_p);
mostCurrent._sensorvaluelabel.setObject((TextView) mostCurrent._sensorlabels.Get(_p));
// The text is values[0] with up to 3 decimals, so 123.45678 shows as 123.457; only non-ThreeValues
// sensors get the name prefix.
if (_sd.ThreeValues) { 
mostCurrent._sensorvaluelabel.setText(Common.NumberFormat(_values[0],0,3));
 }else {
mostCurrent._sensorvaluelabel.setText(_sd.Name+" = "+Common.NumberFormat(_values[0],0,3));
 };
return "";
}
public static String  _timer1_tick() throws Exception{
// The old angle is kept so the old needle can be erased at its own rotation before the new one is
// drawn.
_previousangle = _currentangle;
if (_currentangle==Double.parseDouble(mostCurrent._lblspeed.getText())+234.0) { 
_currentangle = _currentangle+0.0F;
 };
// Jumps straight to the target when it is far away, otherwise steps half a degree.
if (_currentangle<Double.parseDouble(mostCurrent._lblspeed.getText())+234.0) { 
// Example at 60 km/h the target is 294: from 290 the needle steps to 290.5, but from 250 the gap
// of 44 is above 35 and it jumps straight to 294.
if ((Double.parseDouble(mostCurrent._lblspeed.getText())+234.0-_currentangle)>35.0) { 
_currentangle = (float) (_currentangle+(Double.parseDouble(mostCurrent._lblspeed.getText())+234.0-_currentangle));
 }else {
_currentangle = (float) (_currentangle+0.5);
 };
 };
// The downward case mirrors the upward one, jumping when more than 35 degrees above the target.
if (_currentangle>Double.parseDouble(mostCurrent._lblspeed.getText())+234.0) { 
if ((_currentangle-(Double.parseDouble(mostCurrent._lblspeed.getText())+234.0))>35.0) { 
_currentangle = (float) (_currentangle-(_currentangle-(Double.parseDouble(mostCurrent._lblspeed.getText())+234.0)));
 }else {
_currentangle = (float) (_currentangle-0.5);
 };
 };
// Same erase-then-draw sequence as in activity_create, limited to the needle rectangle.
mostCurrent._needlecanvas.DrawRectRotated(mostCurrent._needledstrect.getObject(),Colors.Transparent,true,1.0F,_previousangle);
mostCurrent._needlecanvas.DrawBitmapRotated(mostCurrent._needlebitmap.getObject(),mostCurrent._needlesrcrect.getObject(),mostCurrent._needledstrect.getObject(),_currentangle);
mostCurrent._needleview.Invalidate2(mostCurrent._viewrect.getObject());
return "";
}
public static String  _timer10_tick() throws Exception{
// The counter starts at the first positive speed, so the measured time begins when the car moves.
if (Double.parseDouble(mostCurrent._lblspeed.getText())>0.0) { 
_test160ticktimer.setEnabled(true);
_test160timer.setEnabled(false);
 };
return "";
}
public static String  _timer11_tick() throws Exception{
// Adds 0.1 s per 100 ms tick; Round2 to 2 decimals removes floating-point drift from the repeated
// additions.
mostCurrent._lbl160.setText(Double.parseDouble(mostCurrent._lbl160.getText())+0.1);
mostCurrent._lbl160.setText(Common.Round2(Double.parseDouble(mostCurrent._lbl160.getText()),2));
// Metric mode stops at 159 km/h or more and stores a "0-160: " record; the result label then gets
// the prefix.
if (mostCurrent._radioen.getChecked()) { 
if (Double.parseDouble(mostCurrent._lblspeed.getText())>=159.0) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._txtusername.setText("0-160: ");
mostCurrent._txtpassword.setText(mostCurrent._lbl160.getText());
_savehistoryrecord();
mostCurrent._lbl160.setText("0-160: "+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lbl160.getText()),2)));
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lbl160.setText("0-160: "+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lbl160.getText()),2)));
 };
mostCurrent._imageview2.setEnabled(true);
// The timeout timer hides the result 50 s later and restores the start button.
_test160timeouttimer.setEnabled(true);
_test160ticktimer.setEnabled(false);
mostCurrent._imageview8.setVisible(false);
mostCurrent._imageview7.setVisible(true);
 };
 };
// In mph mode the same counter stops at 99 mph or more and is stored as "0-100: ".
if (mostCurrent._radiotr.getChecked()) { 
if (Double.parseDouble(mostCurrent._lblspeed.getText())>=99.0) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._txtusername.setText("0-100: ");
mostCurrent._txtpassword.setText(mostCurrent._lbl160.getText());
_savehistoryrecord();
mostCurrent._lbl160.setText("0-100: "+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lbl160.getText()),2)));
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._txtusername.setText("0-100: ");
mostCurrent._txtpassword.setText(mostCurrent._lbl160.getText());
_savehistoryrecord();
mostCurrent._lbl160.setText("0-100: "+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lbl160.getText()),2)));
 };
mostCurrent._imageview2.setEnabled(true);
_test160timeouttimer.setEnabled(true);
_test160ticktimer.setEnabled(false);
mostCurrent._imageview8.setVisible(false);
mostCurrent._imageview7.setVisible(true);
 };
 };
return "";
}
public static String  _timer12_tick() throws Exception{
mostCurrent._lbl160.setVisible(false);
_test160timeouttimer.setEnabled(false);
mostCurrent._imageview8.setVisible(false);
mostCurrent._imageview7.setVisible(true);
mostCurrent._imageview2.setEnabled(true);
return "";
}
public static String  _timer13_tick() throws Exception{
// When the speed drops to the threshold the brake counter starts, and the current trip is stored
// as the distance baseline: a trip of 12.345 km becomes 12345 m.
if (mostCurrent._radioen.getChecked() && Double.parseDouble(mostCurrent._lblspeed.getText())<=99.0) { 
_braketimer.setEnabled(true);
// trip start in meters
mostCurrent._lbltrip3.setText(Double.parseDouble(mostCurrent._lbltrip.getText())*1000.0);
_brakestarttimer.setEnabled(false);
 };
// The mph baseline is stored in feet, 5280 per mile.
if (mostCurrent._radiotr.getChecked() && Double.parseDouble(mostCurrent._lblspeed.getText())<=60.0) { 
_braketimer.setEnabled(true);
// trip start in feet
mostCurrent._lbltrip3.setText(Double.parseDouble(mostCurrent._lbltrip.getText())*5280.0);
_brakestarttimer.setEnabled(false);
 };
return "";
}
public static String  _timer14_tick() throws Exception{
// Counts braking time in tenths until the speed is 1 or less.
mostCurrent._lblbrake.setText(Double.parseDouble(mostCurrent._lblbrake.getText())+0.1);
mostCurrent._lblbrake.setText(Common.Round2(Double.parseDouble(mostCurrent._lblbrake.getText()),2));
if (mostCurrent._radioen.getChecked()) { 
if (Double.parseDouble(mostCurrent._lblspeed.getText())<=1.0) { 
mostCurrent._txtusername.setText("Brake Time: ");
mostCurrent._txtpassword.setText(mostCurrent._lblbrake.getText());
_savehistoryrecord();
mostCurrent._lblbrake.setText("Brake Time: "+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lblbrake.getText()),2)));
// Braking distance is the current trip in meters minus the baseline: 12.390 km now against 12345
// gives 45 m, stored as a second record after the time.
mostCurrent._lbltrip3.setText(Common.Round2(Double.parseDouble(mostCurrent._lbltrip.getText())*1000.0-Double.parseDouble(mostCurrent._lbltrip3.getText()),2));
mostCurrent._txtusername.setText("Braking Distance: ");
mostCurrent._txtpassword.setText(mostCurrent._lbltrip3.getText()+"");
_savehistoryrecord();
mostCurrent._lbldistance.setText("Braking Distance: "+mostCurrent._lbltrip3.getText()+"");
mostCurrent._lbldistance.setVisible(true);
mostCurrent._imageview2.setEnabled(true);
_brakedistancetimer.setEnabled(true);
_braketimer.setEnabled(false);
mostCurrent._imageview10.setVisible(false);
mostCurrent._imageview9.setVisible(true);
 };
 };
if (mostCurrent._radiotr.getChecked()) { 
if (Double.parseDouble(mostCurrent._lblspeed.getText())<=1.0) { 
mostCurrent._txtusername.setText("Brake Time: ");
mostCurrent._txtpassword.setText(mostCurrent._lblbrake.getText());
_savehistoryrecord();
mostCurrent._lblbrake.setText("Brake Time: "+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lblbrake.getText()),2)));
// The mph branch uses feet for both the current trip and the baseline.
mostCurrent._lbltrip3.setText(Common.Round2(Double.parseDouble(mostCurrent._lbltrip.getText())*5280.0-Double.parseDouble(mostCurrent._lbltrip3.getText()),2));
mostCurrent._txtusername.setText("Braking Distance: ");
mostCurrent._txtpassword.setText(mostCurrent._lbltrip3.getText()+" feets");
_savehistoryrecord();
mostCurrent._lbldistance.setText("Braking Distance: "+mostCurrent._lbltrip3.getText()+" feets");
mostCurrent._lbldistance.setVisible(true);
mostCurrent._imageview2.setEnabled(true);
_brakedistancetimer.setEnabled(true);
_braketimer.setEnabled(false);
mostCurrent._imageview10.setVisible(false);
mostCurrent._imageview9.setVisible(true);
 };
 };
return "";
}
public static String  _timer15_tick() throws Exception{
// Fires 50 s after a brake test ends, hides both results and re-arms the test button.
mostCurrent._lblbrake.setVisible(false);
mostCurrent._lbldistance.setVisible(false);
mostCurrent._imageview10.setVisible(false);
mostCurrent._imageview9.setVisible(true);
mostCurrent._imageview2.setEnabled(true);
_brakedistancetimer.setEnabled(false);
mostCurrent._lblbrake.setText("0");
mostCurrent._lbldistance.setText("0");
mostCurrent._lbltrip3.setText("0");
return "";
}
public static String  _timer2_tick() throws Exception{
// "370" is the unsupported-sensor marker from activity_resume and hides both direction labels; "0"
// hides only the upper one.
if (mostCurrent._sensorvaluelabel.getText().equals("370")) { 
mostCurrent._lblpos.setVisible(false);
mostCurrent._lblpos2.setVisible(false);
 };
if (mostCurrent._sensorvaluelabel.getText().equals("0")) { 
mostCurrent._lblpos.setVisible(false);
 };
// If the label text is not a number the parse fails; the exception is stored on processBA and the
// tick returns normally.
try {
// Maps the orientation value in degrees to a compass direction.
if (Double.parseDouble(mostCurrent._sensorvaluelabel.getText())<30.0 && Double.parseDouble(mostCurrent._sensorvaluelabel.getText())>0.0) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("North");
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("North");
 };
 };
if (Double.parseDouble(mostCurrent._sensorvaluelabel.getText())<60.0 && Double.parseDouble(mostCurrent._sensorvaluelabel.getText())>=30.0) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("NorthEast");
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("NorthEast");
 };
 };
if (Double.parseDouble(mostCurrent._sensorvaluelabel.getText())<120.0 && Double.parseDouble(mostCurrent._sensorvaluelabel.getText())>=60.0) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("East");
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("East");
 };
 };
if (Double.parseDouble(mostCurrent._sensorvaluelabel.getText())<150.0 && Double.parseDouble(mostCurrent._sensorvaluelabel.getText())>=120.0) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("SouthEast");
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("SouthEast");
 };
 };
if (Double.parseDouble(mostCurrent._sensorvaluelabel.getText())<210.0 && Double.parseDouble(mostCurrent._sensorvaluelabel.getText())>=150.0) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("South");
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("South");
 };
 };
if (Double.parseDouble(mostCurrent._sensorvaluelabel.getText())<240.0 && Double.parseDouble(mostCurrent._sensorvaluelabel.getText())>=210.0) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("SouthWest");
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("SouthWest");
 };
 };
if (Double.parseDouble(mostCurrent._sensorvaluelabel.getText())<300.0 && Double.parseDouble(mostCurrent._sensorvaluelabel.getText())>=240.0) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("West");
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("West");
 };
 };
if (Double.parseDouble(mostCurrent._sensorvaluelabel.getText())<330.0 && Double.parseDouble(mostCurrent._sensorvaluelabel.getText())>=300.0) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("NorthWest");
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("NorthWest");
 };
 };
// Readings in (0,30) and [330,359] both give North; exactly 0 or above 359 match no range and
// leave the text unchanged.
if (Double.parseDouble(mostCurrent._sensorvaluelabel.getText())<=359.0 && Double.parseDouble(mostCurrent._sensorvaluelabel.getText())>=330.0) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("North");
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lblpos.setText("");
mostCurrent._lblpos2.setText("North");
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
public static String  _timer3_tick() throws Exception{
// Movement starts both the 0-100 and the 0-60 counters on the same tick.
if (Double.parseDouble(mostCurrent._lblspeed.getText())>0.0) { 
_test100timer.setEnabled(true);
_accelstarttimer.setEnabled(false);
_test60timer.setEnabled(true);
 };
return "";
}
public static String  _timer4_tick() throws Exception{
// Counts the 0-100 time in tenths while Timer4 runs every 100 ms.
mostCurrent._lbl100.setText(Double.parseDouble(mostCurrent._lbl100.getText())+0.1);
mostCurrent._lbl100.setText(Common.Round2(Double.parseDouble(mostCurrent._lbl100.getText()),2));
if (mostCurrent._radioen.getChecked()) { 
if (Double.parseDouble(mostCurrent._lblspeed.getText())>=98.0) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._txtusername.setText("0-100: ");
mostCurrent._txtpassword.setText(mostCurrent._lbl100.getText());
_savehistoryrecord();
mostCurrent._lbl100.setText("0-100: "+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lbl100.getText())+0.5,2)));
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._txtusername.setText("0-60: ");
mostCurrent._txtpassword.setText(mostCurrent._lbl100.getText());
_savehistoryrecord();
mostCurrent._lbl100.setText(""+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lbl100.getText())+0.5,2)));
 };
_test100timeouttimer.setEnabled(true);
_test100timer.setEnabled(false);
mostCurrent._imageview4.setVisible(false);
mostCurrent._imageview3.setVisible(true);
 };
 };
if (mostCurrent._radiotr.getChecked()) { 
// In mph mode the counter stops at 59 mph or more and shows the count plus 0.5 without saving a
// record.
if (Double.parseDouble(mostCurrent._lblspeed.getText())>=59.0) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lbl100.setText("0-100: "+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lbl100.getText())+0.5,2)));
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._lbl100.setText(""+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lbl100.getText())+0.5,2)));
 };
_test100timeouttimer.setEnabled(true);
_test100timer.setEnabled(false);
mostCurrent._imageview4.setVisible(false);
mostCurrent._imageview3.setVisible(true);
 };
 };
return "";
}
public static String  _timer5_tick() throws Exception{
// Fires 50 s after the test ends and hides both acceleration results.
mostCurrent._lbl100.setVisible(false);
mostCurrent._lbl60.setVisible(false);
_test100timeouttimer.setEnabled(false);
mostCurrent._imageview4.setVisible(false);
mostCurrent._imageview3.setVisible(true);
return "";
}
public static String  _timer6_tick() throws Exception{
// The 0-60 km/h count runs beside the 0-100 count and stops at 60; in metric mode it is shown plus
// 0.2.
mostCurrent._lbl60.setText(Double.parseDouble(mostCurrent._lbl60.getText())+0.1);
mostCurrent._lbl60.setText(Common.Round2(Double.parseDouble(mostCurrent._lbl60.getText()),2));
if (Double.parseDouble(mostCurrent._lblspeed.getText())>=60.0) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._lbl60.setText("0-60: "+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lbl60.getText())+0.2,2)));
 };
if (mostCurrent._radiotr.getChecked()) { }
_test60timer.setEnabled(false);
 };
return "";
}
public static String  _timer7_tick() throws Exception{
mostCurrent._lbl400.setText(Double.parseDouble(mostCurrent._lbl400.getText())+0.1);
mostCurrent._lbl400.setText(Common.Round2(Double.parseDouble(mostCurrent._lbl400.getText()),2));
if (mostCurrent._radioen.getChecked()) { 
// Metric mode ends when the trip is at least 0.4 km past the baseline: baseline 3.100 and trip
// 3.500 ends the test.
if (Double.parseDouble(mostCurrent._lbltrip.getText())-Double.parseDouble(mostCurrent._lbl400calc.getText())>=0.4) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._txtusername.setText("0-400 m: ");
mostCurrent._txtpassword.setText(mostCurrent._lbl400.getText());
_savehistoryrecord();
mostCurrent._lbl400.setText(""+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lbl400.getText()),2)));
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._txtusername.setText("1/4 Mile: ");
mostCurrent._txtpassword.setText(mostCurrent._lbl400.getText());
_savehistoryrecord();
mostCurrent._lbl400.setText("1/4 Mile: "+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lbl400.getText()),2)));
 };
mostCurrent._imageview2.setEnabled(true);
_test400timeouttimer.setEnabled(true);
_test400timer.setEnabled(false);
mostCurrent._imageview6.setVisible(false);
mostCurrent._imageview5.setVisible(true);
 };
 };
if (mostCurrent._radiotr.getChecked()) { 
// In mph mode the finish is a quarter mile, 0.25 past the baseline, and the record is stored as
// "1/4 Mile: ".
if (Double.parseDouble(mostCurrent._lbltrip.getText())-Double.parseDouble(mostCurrent._lbl400calc.getText())>=0.25) { 
if (mostCurrent._radioen.getChecked()) { 
mostCurrent._txtusername.setText("");
mostCurrent._txtpassword.setText(mostCurrent._lbl400.getText());
_savehistoryrecord();
mostCurrent._lbl400.setText(""+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lbl400.getText()),2)));
 };
if (mostCurrent._radiotr.getChecked()) { 
mostCurrent._txtusername.setText("1/4 Mile: ");
mostCurrent._txtpassword.setText(mostCurrent._lbl400.getText());
_savehistoryrecord();
mostCurrent._lbl400.setText("1/4 Mile: "+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lbl400.getText()),2)));
 };
mostCurrent._imageview2.setEnabled(true);
_test400timeouttimer.setEnabled(true);
_test400timer.setEnabled(false);
mostCurrent._imageview6.setVisible(false);
mostCurrent._imageview5.setVisible(true);
 };
 };
return "";
}
public static String  _timer8_tick() throws Exception{
// Fires 50 s after the 400 test ends, hides the result and allows the trip reset again.
mostCurrent._lbl400.setVisible(false);
mostCurrent._imageview6.setVisible(false);
mostCurrent._imageview5.setVisible(true);
mostCurrent._imageview2.setEnabled(true);
_test400timeouttimer.setEnabled(false);
return "";
}
public static String  _timer9_tick() throws Exception{
// The 400 counter starts once the speed reaches 2, the same bound the start click accepts as
// standing.
if (Double.parseDouble(mostCurrent._lblspeed.getText())>=2.0) { 
_test400timer.setEnabled(true);
_test400starttimer.setEnabled(false);
 };
return "";
}
public static String  _timerlisans_tick() throws Exception{
// Runs once 2 s after creation, then disables itself.
_billing.GetOwnedProducts(processBA);
_licensetimer.setEnabled(false);
return "";
}
public static String  _timerreklam_tick() throws Exception{
// Each banner tick shows the next image and hands over to the next timer, cycling 2, 3, 4, 1 every
// 2.5 s.
mostCurrent._imgreklam.setBitmap(Common.LoadBitmap(File.getDirAssets(),"2.png").getObject());
_adrotatetimer1.setEnabled(false);
_adrotatetimer2.setEnabled(true);
return "";
}
public static String  _timerreklam2_tick() throws Exception{
mostCurrent._imgreklam.setBitmap(Common.LoadBitmap(File.getDirAssets(),"3.png").getObject());
_adrotatetimer2.setEnabled(false);
_adrotatetimer3.setEnabled(true);
return "";
}
public static String  _timerreklam3_tick() throws Exception{
mostCurrent._imgreklam.setBitmap(Common.LoadBitmap(File.getDirAssets(),"4.png").getObject());
_adrotatetimer3.setEnabled(false);
_adrotatetimer4.setEnabled(true);
return "";
}
public static String  _timerreklam4_tick() throws Exception{
mostCurrent._imgreklam.setBitmap(Common.LoadBitmap(File.getDirAssets(),"1.png").getObject());
_adrotatetimer4.setEnabled(false);
_adrotatetimer1.setEnabled(true);
return "";
}
public static String  _timershowad_tick() throws Exception{
// Runs once 1 s after the owned-products reply; a purchase or an earlier ad leaves state 1 and no
// ad is shown.
if (_adshownstate!=1) { 
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
 };
mostCurrent._adtimer.setEnabled(false);
return "";
}
public static String  _timerspecial1_tick() throws Exception{
// Starts the custom counter once the speed passes the FROM value entered in the panel.
if (Double.parseDouble(mostCurrent._lblspeed.getText())>Double.parseDouble(mostCurrent._txtfrom.getText())) { 
_specialtimer.setEnabled(true);
_specialstarttimer.setEnabled(false);
 };
return "";
}
public static String  _timerspecial2_tick() throws Exception{
// Counts in tenths until the speed reaches TO, then stores the time under "FROM-TO: " and arms the
// 10 s timeout.
mostCurrent._lblspecial.setText(Double.parseDouble(mostCurrent._lblspecial.getText())+0.1);
mostCurrent._lblspecial.setText(Common.Round2(Double.parseDouble(mostCurrent._lblspecial.getText()),2));
if (Double.parseDouble(mostCurrent._lblspeed.getText())>=Double.parseDouble(mostCurrent._txtto.getText())) { 
mostCurrent._txtusername.setText(mostCurrent._txtfrom.getText()+"-"+mostCurrent._txtto.getText()+": ");
mostCurrent._txtpassword.setText(mostCurrent._lblspecial.getText());
_savehistoryrecord();
mostCurrent._lblspecial.setText(mostCurrent._txtfrom.getText()+"-"+mostCurrent._txtto.getText()+": "+BA.NumberToString(Common.Round2(Double.parseDouble(mostCurrent._lblspecial.getText()),2)));
_specialtimeouttimer.setEnabled(true);
_specialtimer.setEnabled(false);
mostCurrent._imgspecial1.setVisible(true);
mostCurrent._imgspecial2.setVisible(false);
 };
return "";
}
public static String  _timerspecial3_tick() throws Exception{
// Fires 10 s after a custom test ends, hides the result and clears both range fields.
mostCurrent._lblspecial.setVisible(false);
_specialstarttimer.setEnabled(false);
_specialtimer.setEnabled(false);
mostCurrent._lblspecial.setText("0");
mostCurrent._txtto.setText("");
mostCurrent._txtfrom.setText("");
_specialtimeouttimer.setEnabled(false);
return "";
}

    /**
     * One value per registered sensor in _sensormap: the name shown before its reading and whether
     * only the first value is shown without a name.
     */
    public static class _sensordata {
        public boolean IsInitialized;
        public String Name;
        public boolean ThreeValues;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            ThreeValues = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        /**
         * Holds the activity weakly so a posted message does not keep a finished instance alive.
         */
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // The resume event is raised only if the same instance is still current when the
            // message runs; a quick pause in between skips it.
            if (main.mostCurrent != null && main.mostCurrent == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                main.processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * An explicit false from activity_keypress means not consumed: the back key then finishes
         * the activity and other keys go to the default handling; null or true counts as consumed.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    main.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The menu title is passed as the sender and "_click" is appended, so the item built
            // for "mnuexit" runs _mnuexit_click.
            main.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Polling stops when setup has already run or no instance is current.
            if (!main.afterFirstLayout && main.mostCurrent != null) {
                // A zero width means the layout is not measured yet, so it checks again in 5 ms.
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // The measured size is fixed into the layout parameters before
                    // afterFirstLayout reads the activity size.
                    main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                    main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                    main.afterFirstLayout = true;
                    main.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
