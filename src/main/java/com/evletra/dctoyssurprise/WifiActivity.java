/*
 * Offline screen with a single retry button that starts LoginActivity again.
 */
package com.evletra.dctoyssurprise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class WifiActivity extends AppCompatActivity
{
    public Button RetryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
        RetryButton = findViewById(R.id.wifiRetryButton);
        RetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WifiActivity.this, LoginActivity.class));
                // Finishing keeps this screen off the back stack, so back from the new screen does
                // not return here.
                finish();
            }
        });
    }
}
