package com.example.esp8266_web_wifi2;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * Single WebView that shows the server's responses and carries every command request. It is
     * null until onCreate assigns it. The connect listener is registered before that assignment,
     * which works because clicks are only dispatched after onCreate has returned.
     */
    WebView myWebView;
    String ip_addr = "";

    /*各按钮的切换状态*/
    int flag1  = 1;
    /**
     * Each flag holds only 1 or 0. A value of 1 means the next release sends the handler's even
     * index and then stores 0; a value of 0 sends the odd index and stores 1.
     */
    int flag2  = 1;
    int flag3  = 1;
    int flag4  = 1;
    int flag5  = 1;
    int flag6  = 1;

    /**
     * flag1 to flag6 are used by func_relay, func_servo, func_fans, func_sr04, func_temp and
     * func_humidity, in that order. flag7 to flag12 are used by func_1 to func_6.
     */
    int flag7  = 1;
    int flag8  = 1;
    int flag9  = 1;
    int flag10 = 1;
    int flag11 = 1;
    int flag12 = 1;

    /**
     * Landscape is requested again on every resume, and the guard skips the request when it is
     * already in place. If that request ever causes the activity to be recreated, all flags return
     * to 1 and ip_addr is read from the field again.
     */
    @Override
    protected void onResume() {
        //每次恢复的时候，都检测当前方向
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*全屏显示*/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        /*隐藏标题栏*/
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, so hide is only
        // called when a bar exists.
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        final EditText editText = findViewById(R.id.editTextIP);

        ip_addr = editText.getText().toString();

        // Only shows the IME action id as a toast; it does not update ip_addr. Returning false
        // leaves the editor's default handling of the action in place.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Toast.makeText(MainActivity.this,String.valueOf(actionId),Toast.LENGTH_SHORT).show();
                return false;
            }
        });

        /*
        连接按钮
         */
        Button connect_bt = findViewById(R.id.connect);
        connect_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this,editText.getText().toString(),Toast.LENGTH_SHORT).show();
                // The field is re-read on each click so that edits take effect. The flags are not
                // reset, so after switching hosts each button continues from its previous toggle
                // state.
                ip_addr = editText.getText().toString();
                // Load the URL
                myWebView.loadUrl("http://" +ip_addr+"/");
            }
        });


        myWebView = findViewById(R.id.webview_id);
        myWebView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is enabled so that scripts in the server's pages can run inside this view.
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // A plain WebViewClient keeps links and loads inside this WebView instead of handing the
        // URL to an external browser.
        myWebView.setWebViewClient(new WebViewClient());

        // Load the URL
        myWebView.loadUrl("http://" +ip_addr+"/");

        /* 各个按钮函数创建起来 */
        func_1();func_2();func_3();
        // These calls only attach touch listeners; no request is sent until a button is released.
        // The listeners read myWebView and ip_addr at event time, so they always use the current
        // values.
        func_4();func_5();func_6();
        func_relay(); func_servo();
        func_fans();  func_sr04();
        func_temp();  func_humidity();

    }



    /**************************************************************************************************/
    /*自定义按钮函数*/
    //继电器控制按钮 called index:0和1
    @SuppressLint("ClickableViewAccessibility")
    private void func_relay(){
        // Every handler in this class follows the same pattern. ACTION_DOWN dims the background to
        // alpha 100 as press feedback, and ACTION_CANCEL and ACTION_UP restore full opacity at
        // 255. The view is looked up by id on each event, and it is the same view passed in as v.
        findViewById(R.id.ledOn).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getAction is compared without masking, which matches these single-pointer
                // constants for a one-finger press.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.ledOn).getBackground().setAlpha(100);  //设置按钮透明度
                }
                if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    findViewById(R.id.ledOn).getBackground().setAlpha(255);
                }
                // The command is sent on ACTION_UP only, so a press that ends in ACTION_CANCEL
                // (finger dragged off, parent stealing the gesture) restores the background and
                // sends nothing.
                if(event.getAction() == MotionEvent.ACTION_UP){
                    findViewById(R.id.ledOn).getBackground().setAlpha(255);
                    // Trace: on the first release flag1 is 1, so /btn/0 is loaded and flag1
                    // becomes 0. The second release loads /btn/1 and sets flag1 back to 1.
                    if(flag1==1){
                        // loadUrl replaces whatever page the WebView is showing with the server's
                        // response to this command.
                        myWebView.loadUrl("http://"+ip_addr+"/btn/0");
                        flag1 = 0;
                    }else{
                        myWebView.loadUrl("http://"+ip_addr+"/btn/1");
                        flag1 = 1;
                    }
                }
                // Returning false leaves the event to the view's own touch handling. If that
                // handling also declines ACTION_DOWN, the rest of the gesture, including
                // ACTION_UP, never reaches this listener, so the view must be clickable for a
                // command to be sent.
                return false;
            }
        });
    }

    //舵机控制按钮 called index:2和3
    @SuppressLint("ClickableViewAccessibility")
    private void func_servo(){
        // Same pattern as func_relay on the ledOff view, toggling between /btn/2 and /btn/3
        // through flag2.
        findViewById(R.id.ledOff).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.ledOff).getBackground().setAlpha(100);  //设置按钮透明度
                }
                if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    findViewById(R.id.ledOff).getBackground().setAlpha(255);
                }
                if(event.getAction() == MotionEvent.ACTION_UP){
                    findViewById(R.id.ledOff).getBackground().setAlpha(255);
                    // Each handler's flag is independent, so pressing one button never changes
                    // which index another button sends next.
                    if(flag2==1){
                        myWebView.loadUrl("http://"+ip_addr+"/btn/2");
                        flag2 = 0;
                    }else{
                        myWebView.loadUrl("http://"+ip_addr+"/btn/3");
                        flag2 = 1;
                    }
                }
                return false;
            }
        });
    }

    //散热风扇控制按钮 called index:4和5
    @SuppressLint("ClickableViewAccessibility")
    private void func_fans(){
        // Toggles between /btn/4 and /btn/5 through flag3, using the same dimming and release
        // handling as func_relay.
        findViewById(R.id.id_fans).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.id_fans).getBackground().setAlpha(100);  //设置按钮透明度
                }
                if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    findViewById(R.id.id_fans).getBackground().setAlpha(255);
                }
                if(event.getAction() == MotionEvent.ACTION_UP){
                    findViewById(R.id.id_fans).getBackground().setAlpha(255);
                    if(flag3==1){
                        myWebView.loadUrl("http://"+ip_addr+"/btn/4");
                        flag3 = 0;
                    }else{
                        myWebView.loadUrl("http://"+ip_addr+"/btn/5");
                        flag3 = 1;
                    }
                }
                return false;
            }
        });
    }

    //超声波开关控制 called index:6和7
    @SuppressLint("ClickableViewAccessibility")
    private void func_sr04(){
        // Toggles between /btn/6 and /btn/7 through flag4.
        findViewById(R.id.id_sr04).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.id_sr04).getBackground().setAlpha(100);  //设置按钮透明度
                }
                if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    findViewById(R.id.id_sr04).getBackground().setAlpha(255);
                }
                if(event.getAction() == MotionEvent.ACTION_UP){
                    findViewById(R.id.id_sr04).getBackground().setAlpha(255);
                    // The pairing rule holds here as well: 1 sends 6 then stores 0, and 0 sends 7
                    // then stores 1.
                    if(flag4==1){
                        myWebView.loadUrl("http://"+ip_addr+"/btn/6");
                        flag4 = 0;
                    }else{
                        myWebView.loadUrl("http://"+ip_addr+"/btn/7");
                        flag4 = 1;
                    }
                }
                return false;
            }
        });
    }

    //温度传感器 called index:8和9
    @SuppressLint("ClickableViewAccessibility")
    private void func_temp(){
        // Toggles between /btn/8 and /btn/9 through flag5.
        findViewById(R.id.id_temp).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.id_temp).getBackground().setAlpha(100);  //设置按钮透明度
                }
                if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    findViewById(R.id.id_temp).getBackground().setAlpha(255);
                }
                if(event.getAction() == MotionEvent.ACTION_UP){
                    findViewById(R.id.id_temp).getBackground().setAlpha(255);
                    if(flag5==1){
                        myWebView.loadUrl("http://"+ip_addr+"/btn/8");
                        flag5 = 0;
                    }else{
                        myWebView.loadUrl("http://"+ip_addr+"/btn/9");
                        flag5 = 1;
                    }
                }
                return false;
            }
        });
    }

    //湿度传感器 called index:10和11
    @SuppressLint("ClickableViewAccessibility")
    private void func_humidity(){
        // Toggles between /btn/10 and /btn/11 through flag6. This ends the first group of six
        // handlers, which uses indices 0 to 11.
        findViewById(R.id.id_humidity).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.id_humidity).getBackground().setAlpha(100);  //设置按钮透明度
                }
                if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    findViewById(R.id.id_humidity).getBackground().setAlpha(255);
                }
                if(event.getAction() == MotionEvent.ACTION_UP){
                    findViewById(R.id.id_humidity).getBackground().setAlpha(255);
                    if(flag6==1){
                        myWebView.loadUrl("http://"+ip_addr+"/btn/10");
                        flag6 = 0;
                    }else{
                        myWebView.loadUrl("http://"+ip_addr+"/btn/11");
                        flag6 = 1;
                    }
                }
                return false;
            }
        });
    }

    /**********************************************************************************************/
    //1号函数 called index:12和13
    @SuppressLint("ClickableViewAccessibility")
    private void func_1(){
        // First handler of the second group. It toggles between /btn/12 and /btn/13 through flag7.
        // Across all twelve handlers, the k-th one counted from zero in index order sends 2k and
        // then 2k+1; for func_1, k is 6.
        findViewById(R.id.id_1).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.id_1).getBackground().setAlpha(100);  //设置按钮透明度
                }
                if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    findViewById(R.id.id_1).getBackground().setAlpha(255);
                }
                if(event.getAction() == MotionEvent.ACTION_UP){
                    findViewById(R.id.id_1).getBackground().setAlpha(255);
                    if(flag7==1){
                        myWebView.loadUrl("http://"+ip_addr+"/btn/12");
                        flag7 = 0;
                    }else{
                        myWebView.loadUrl("http://"+ip_addr+"/btn/13");
                        flag7 = 1;
                    }
                }
                return false;
            }
        });
    }

    //2号函数 called index:14和15
    @SuppressLint("ClickableViewAccessibility")
    private void func_2(){
        // Toggles between /btn/14 and /btn/15 through flag8.
        findViewById(R.id.id_2).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.id_2).getBackground().setAlpha(100);  //设置按钮透明度
                }
                if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    findViewById(R.id.id_2).getBackground().setAlpha(255);
                }
                if(event.getAction() == MotionEvent.ACTION_UP){
                    findViewById(R.id.id_2).getBackground().setAlpha(255);
                    if(flag8==1){
                        myWebView.loadUrl("http://"+ip_addr+"/btn/14");
                        flag8 = 0;
                    }else{
                        myWebView.loadUrl("http://"+ip_addr+"/btn/15");
                        flag8 = 1;
                    }
                }
                return false;
            }
        });
    }

    //3号函数 called index:16和17
    @SuppressLint("ClickableViewAccessibility")
    private void func_3(){
        // Toggles between /btn/16 and /btn/17 through flag9.
        findViewById(R.id.id_3).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.id_3).getBackground().setAlpha(100);  //设置按钮透明度
                }
                if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    findViewById(R.id.id_3).getBackground().setAlpha(255);
                }
                if(event.getAction() == MotionEvent.ACTION_UP){
                    findViewById(R.id.id_3).getBackground().setAlpha(255);
                    if(flag9==1){
                        myWebView.loadUrl("http://"+ip_addr+"/btn/16");
                        flag9 = 0;
                    }else{
                        myWebView.loadUrl("http://"+ip_addr+"/btn/17");
                        flag9 = 1;
                    }
                }
                return false;
            }
        });
    }

    //4号函数 called index:18和19
    @SuppressLint("ClickableViewAccessibility")
    private void func_4(){
        // Toggles between /btn/18 and /btn/19 through flag10.
        findViewById(R.id.id_4).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.id_4).getBackground().setAlpha(100);  //设置按钮透明度
                }
                if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    findViewById(R.id.id_4).getBackground().setAlpha(255);
                }
                if(event.getAction() == MotionEvent.ACTION_UP){
                    findViewById(R.id.id_4).getBackground().setAlpha(255);
                    if(flag10==1){
                        myWebView.loadUrl("http://"+ip_addr+"/btn/18");
                        flag10 = 0;
                    }else{
                        myWebView.loadUrl("http://"+ip_addr+"/btn/19");
                        flag10 = 1;
                    }
                }
                return false;
            }
        });
    }

    //5号函数 called index:20和21
    @SuppressLint("ClickableViewAccessibility")
    private void func_5(){
        // Toggles between /btn/20 and /btn/21 through flag11.
        findViewById(R.id.id_5).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.id_5).getBackground().setAlpha(100);  //设置按钮透明度
                }
                if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    findViewById(R.id.id_5).getBackground().setAlpha(255);
                }
                if(event.getAction() == MotionEvent.ACTION_UP){
                    findViewById(R.id.id_5).getBackground().setAlpha(255);
                    if(flag11==1){
                        myWebView.loadUrl("http://"+ip_addr+"/btn/20");
                        flag11 = 0;
                    }else{
                        myWebView.loadUrl("http://"+ip_addr+"/btn/21");
                        flag11 = 1;
                    }
                }
                return false;
            }
        });
    }

    //6号函数 called index:22和23
    @SuppressLint("ClickableViewAccessibility")
    private void func_6(){
        // Toggles between /btn/22 and /btn/23 through flag12. These are the highest indices any
        // handler in this class sends.
        findViewById(R.id.id_6).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.id_6).getBackground().setAlpha(100);  //设置按钮透明度
                }
                if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    findViewById(R.id.id_6).getBackground().setAlpha(255);
                }
                if(event.getAction() == MotionEvent.ACTION_UP){
                    // The background is restored before the request is issued, so the button
                    // returns to full opacity even while the load is still pending.
                    findViewById(R.id.id_6).getBackground().setAlpha(255);
                    if(flag12==1){
                        myWebView.loadUrl("http://"+ip_addr+"/btn/22");
                        flag12 = 0;
                    }else{
                        myWebView.loadUrl("http://"+ip_addr+"/btn/23");
                        flag12 = 1;
                    }
                }
                // As in every other handler, returning false leaves the event to the view's own
                // handling rather than consuming it here.
                return false;
            }
        });
    }

}
