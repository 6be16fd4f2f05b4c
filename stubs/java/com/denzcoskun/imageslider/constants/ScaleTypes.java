/*
 * Stand-in for the image-slider library (not served here): how a slide's image fills the slider.
 */
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    FIT
}
