package com.ralrirex.app_advertise.Banners;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.R;

/** The custom (house) native ad: the panel's ad for the view id, shown in the container. */
public class CustomNativeAdsClass {

    public void showDialog(AppCompatActivity activity, ImageView placeholder, RelativeLayout container, String viewId) {
        HouseAd.show(activity, placeholder, container, viewId, R.layout.house_ad_card);
    }
}
