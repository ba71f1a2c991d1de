package com.ralrirex.app_advertise.Intertial.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.Banners.HouseAd;
import com.ralrirex.app_advertise.R;

/**
 * The custom (house) interstitial: EXTRA_TEXT holds "appId,viewId"; the panel's ad for the view id
 * is shown full screen with a close button.
 */
public class CustomIntertitialAdvertiseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_intertitial_advertise);
        findViewById(R.id.house_ad_close).setOnClickListener(v -> finish());
        String[] ids = getIntent().getStringExtra(Intent.EXTRA_TEXT).split(",");
        HouseAd.load(ids[1], ad -> ad.bind(this, findViewById(R.id.house_ad_root)));
    }
}
