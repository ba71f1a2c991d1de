package com.ralrirex.app_advertise.Banners;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.R;

/** The custom (house) native banner ad: the panel's ad for the view id, shown in the container. */
public class CustomNativeBannerClass {

    public void showDialog(AppCompatActivity activity, RelativeLayout container, ImageView placeholder, String viewId) {
        HouseAd.show(activity, placeholder, container, viewId, R.layout.house_ad_row);
    }
}
