/*
 * Lists every stored video's tag. Tapping a row records its position, calls Admob.Show and opens
 * that video's watch page in a browser, using the stored name as the video key.
 */
package com.evletra.dctoyssurprise;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evletra.dctoyssurprise.Advertisement.Admob;
import com.evletra.dctoyssurprise.Device.DataBaseSystem;
import com.evletra.dctoyssurprise.Device.GeneralVariable;

public class MainActivity extends AppCompatActivity
{
    public ListView VideoListView;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = MainActivity.this;
        // Rows are read by index 0..count-1, so list position i is the database video at index i,
        // and the click handler relies on that match.
        int count = DataBaseSystem.videoCount(context);
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            titles[i] = DataBaseSystem.video(context, i).tag;
        }
        VideoListView = findViewById(R.id.mainVideoListView);
        VideoListView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, titles));
        VideoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GeneralVariable.videoPosition = position;
                Admob.Show();
                // The video's name field, not its tag, is the key appended to the watch URL; the
                // tag is only what the row shows.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + DataBaseSystem.video(context, position).name));
                startActivity(browserIntent);
            }
        });
    }
}
