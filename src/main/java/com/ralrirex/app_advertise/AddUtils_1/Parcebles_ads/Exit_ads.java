package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

/** A house ad of the exit screen: title, image path (relative to the panel) and promoted package. */
public class Exit_ads {

    private final String title;
    private final String image;
    private final String app;

    public Exit_ads(String title, String image, String app) {
        this.title = title;
        this.image = image;
        this.app = app;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getApp() {
        return app;
    }
}
