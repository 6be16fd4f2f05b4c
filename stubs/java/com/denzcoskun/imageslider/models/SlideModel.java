/*
 * Stand-in for the image-slider library (not served here): one slide, from a URL or a drawable.
 * The slider applies the scale type it is handed with the whole list.
 */
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public class SlideModel {

    private String imageUrl;
    private int imagePath;

    public SlideModel(String imageUrl, ScaleTypes scaleType) {
        this.imageUrl = imageUrl;
    }

    public SlideModel(int imagePath, ScaleTypes scaleType) {
        this.imagePath = imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImagePath() {
        return imagePath;
    }
}
