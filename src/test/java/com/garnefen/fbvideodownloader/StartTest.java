/*
 * Starts the app from the manifest's launcher activity through TestApp and checks the home screen
 * it reaches: three tabs with the first named Link, plus the splash and permission flags stored in
 * AppUtils. The second test launches without storage access and expects the launcher activity to
 * finish. NATIVE graphics mode makes Robolectric draw real pixels, so the saved picture shows the
 * laid-out screen.
 */
package com.garnefen.fbvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnefen.fbvideodownloader.view.home.ui.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.resources.ViewIds;
import app.utils.AppUtils;

/**
 * The start: the launcher activity, storage access granted, past the splash to the home screen,
 * whose texts are printed and whose picture is saved as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @After
    public void end() {
        TestApp.end();
    }

    @Test
    public void startsOnTheHomeScreenWithThreeTabs() throws Exception {
        HomeActivity home = TestApp.startHome().get();
        TabLayout tabs = home.findViewById(ViewIds.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Link", String.valueOf(tabs.getTabAt(0).getText()));
        // Both flags are set on the way from the splash to the home screen.
        assertTrue(AppUtils.getBoolean("IS_SPLASH") && AppUtils.getBoolean("PERMISSION_STATUS"));

        View root = home.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Home screen texts:" + texts);
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen picture: " + new File("target/home.png").getAbsolutePath());
    }

    @Test
    public void deniedStorageAccessClosesTheApp() throws Exception {
        Activity splash = TestApp.launch(false).get();
        assertTrue(splash.isFinishing());
        assertEquals(false, AppUtils.getBoolean("PERMISSION_STATUS"));
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE is skipped together with all its
     * children, and a text is kept only when it is non-empty and at least partly on screen.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
