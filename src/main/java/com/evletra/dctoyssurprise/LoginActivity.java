/*
 * Shows a full-screen splash screen with a privacy-policy link. After 2.5 seconds it opens
 * MainActivity when online, starting ads first, or WifiActivity when offline. The active flag ties
 * these steps together: tapping the link clears it so the pending move is skipped, and onStop
 * finishes the activity only while it is still set.
 */
package com.evletra.dctoyssurprise;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evletra.dctoyssurprise.Advertisement.Admob;
import com.evletra.dctoyssurprise.Device.HardWare;

public class LoginActivity extends AppCompatActivity
{
    public TextView PrivacyPolicyTextView;
    public Context context;
    public boolean active;
    public Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onResume(){
        super.onResume();
        com.evletra.dctoyssurprise.Device.System.initialization(LoginActivity.this);
        active=true;
        PrivacyPolicyTextView = findViewById(R.id.loginPrivacyPolicyTextView);
        PrivacyPolicyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                active=false;
                if(HardWare.isDeviceConnectedToInternet(context)){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://appmaker.example/privacypolicy.html"));
                    startActivity(browserIntent);
                }else{
                    Intent intent = new Intent(context, com.evletra.dctoyssurprise.WifiActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The field is assigned before the delayed runnable or any click handler runs, since both
        // execute later on the main thread and read it.
        context = LoginActivity.this;
        final Runnable r = new Runnable() {
            @Override
            public void run(){
            // The flag is checked when the runnable fires, so a tap on the privacy link in the
            // meantime cancels the automatic move.
            if(active){
            if(HardWare.isDeviceConnectedToInternet(context)) {
                // Admob.init does nothing while GeneralVariable.admobID is still "X".
                Admob.init(context);
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
            }else{
                Intent intent = new Intent(context, com.evletra.dctoyssurprise.WifiActivity.class);
                startActivity(intent);
            }
        }
    }
};handler.postDelayed(r,2500);
    }



   @Override
    public void onStop(){
        super.onStop();
        // Removes the pending runnable, so leaving within 2.5 seconds never triggers a later
        // navigation.
        handler.removeCallbacksAndMessages(null);
        // After a tap on the privacy link, active is false. The screen then stays in the back
        // stack, and on return onResume sets active again and restarts the 2.5-second timer.
        if(active) {
            finish();
        }
    }


}
