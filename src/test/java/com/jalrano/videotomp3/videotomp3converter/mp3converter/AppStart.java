package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MainActivity as the launcher does and prints the home screen's button labels.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ViewGroup buttons = (ViewGroup) ((Button) home.findViewById(R.id.galleryOpen_id)).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            System.out.println(((Button) buttons.getChildAt(i)).getText());
        }
    }
}
