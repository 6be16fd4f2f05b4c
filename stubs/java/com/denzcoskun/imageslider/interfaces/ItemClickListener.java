/*
 * Stand-in for the image-slider library (not served here): taps on the shown slide, by index.
 */
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    void doubleClick(int position);

    void onItemSelected(int position);
}
