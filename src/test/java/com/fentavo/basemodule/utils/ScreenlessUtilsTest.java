/*
 * Exercises DatesUtil, DownLoad, ImageUtil and ToastUtils under Robolectric without an activity of
 * the app's own. It covers date comparison and parsing, formatting in a set time zone, the offline
 * fallback for network time, fetching a page and saving it to external storage, the sizes the
 * image loaders produce, and toast text, size and colour. NATIVE graphics mode gives bitmaps real
 * pixels for the colour checks. Tests that change process-wide state, the default time zone or the
 * HTTP proxy properties, put it back in finally blocks so later tests see the original values.
 */
package com.fentavo.basemodule.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavo.basemodule.R;
import com.fentavo.basemodule.network.request.DownLoad;
import com.fentavo.testing.StandIn;
import com.fentavo.testing.ToastText;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenlessUtilsTest {

    /**
     * Gives each test a fresh directory for the PNG that loadersShowTheLocalPicture writes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void dateComparisons() {
        // comparisonTime is strict, comparisonDate includes the same day
        assertTrue(DatesUtil.comparisonTime("2026-03-05 08:00:00", "2026-03-05 08:00:01"));
        assertFalse(DatesUtil.comparisonTime("2026-03-05 08:00:00", "2026-03-05 08:00:00"));
        assertTrue(DatesUtil.comparisonDate("2026-03-05", "2026-03-05"));
        assertFalse(DatesUtil.comparisonDate("2026-03-06", "2026-03-05"));
        // compariDate returns -1 when the first date is earlier, and -2 when a date written with
        // slashes cannot be read.
        assertEquals(-1, DatesUtil.compariDate("2026-03-04", "2026-03-05"));
        assertEquals(-2, DatesUtil.compariDate("2026/03/04", "2026-03-05"));
        // From 2026-02-27 to 2026-03-01 is 2 days because 2026 is not a leap year (27 to 28, then
        // 28 to 1). An empty date gives 0.
        assertEquals(2, DatesUtil.differentDaysByString("2026-02-27", "2026-03-01"));
        assertEquals(0, DatesUtil.differentDaysByString("", "2026-03-01"));
    }

    @Test
    public void unreadableTimesGiveEmptyText() {
        // Each formatter returns an empty string, rather than throwing, when its input is not in
        // the form it reads: minutes without seconds, a Z zone without milliseconds, a bare date,
        // a month-day, or slashes.
        assertEquals("", DatesUtil.formatTTime("2026-03-05 08:00"));
        assertEquals("", DatesUtil.dealDateFormat("2026-03-05T08:00:00Z"));
        assertEquals("", DatesUtil.dealDateFormat2("2026-03-05"));
        assertEquals("", DatesUtil.getDataTimeMsg("2026-03-05"));
        assertEquals("", DatesUtil.changeToMonthAndDay2("03-05"));
        assertEquals("", DatesUtil.getDataTimeBeiJing("2026-03-05"));
        assertEquals("", DatesUtil.getSpecifiedDayBefore("2026/03/05"));
    }

    @Test
    public void timesAreReadInTheirHourAndZone() {
        // The expected text keeps the hour written in the input, with seconds only in
        // getDataTimeMsg's output.
        assertEquals("2026-03-05 12:30", DatesUtil.formatTTime("2026-03-05T12:30:00.000+0000"));
        assertEquals("2026-03-05 12:30:00", DatesUtil.getDataTimeMsg("2026-03-05T12:30:00.000+0000"));
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
            // 86400000 ms is exactly one day after the epoch, so in GMT it formats as 1970-01-02
            // 00:00, or as 01-02 with the MM-dd pattern.
            assertEquals("1970-01-02 00:00", DatesUtil.formatDateTime("86400000"));
            assertEquals("01-02", DatesUtil.formatData("86400000", "MM-dd"));
            // this zone's name CST is also China's
            TimeZone.setDefault(TimeZone.getTimeZone("America/Bahia_Banderas"));
            // 08:00 at +0800 is 00:00 UTC. Six hours earlier, this zone's January offset, is 18:00
            // on the 4th, the expected text.
            assertEquals("2026-01-04 18:00", DatesUtil.dealDateFormat("2026-01-05T08:00:00.000+0800"));
        } finally {
            // The zone is restored even when an assertion fails, because the default zone is
            // shared by every later test in the process.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void offlineNetworkTimeIsTheDeviceTime() {
        // Plain HTTP traffic is sent through a proxy at port 1 on the local host so the time
        // request cannot connect. getNetWorkTime must then give the device's year and month, the
        // same as getYerMonth.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        try {
            assertEquals(DatesUtil.getYerMonth(), DatesUtil.getNetWorkTime("yyyy-MM"));
        } finally {
            // Both properties are cleared because they would otherwise apply to every later HTTP
            // connection in the JVM.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void pageIsReadAndSavedToTheCard() throws Exception {
        // The assertion message is the page itself, so a failure prints the body that did not
        // start with code 0 or lacked the privacyPolicy event.
        String page = DownLoad.getURLContent(StandIn.start() + "app/config");
        assertTrue(page, page.startsWith("{\"code\":0") && page.contains("\"event\":\"privacyPolicy\""));

        // External storage is marked mounted before saving. The file is then read back from
        // DownLoad.dir as UTF-8 and must equal the page.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DownLoad.saveToSDCard("config.json", page);
        assertEquals(page, new String(Files.readAllBytes(new File(DownLoad.dir, "config.json").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void loadersShowTheLocalPicture() throws Exception {
        // A solid red 60x40 PNG gives the loaders a known size and centre colour.
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = folder.newFile("red.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        List<ImageView> views = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ImageView view = new ImageView(activity);
            // Each view is fixed at 30x30 so the loaders have a target size to scale to.
            root.addView(view, new FrameLayout.LayoutParams(30, 30));
            views.add(view);
        }
        activity.setContentView(root);

        ImageUtil.getInstance().loadImage(activity, file.getPath(), views.get(0));
        ImageUtil.getInstance().loadImageMask(activity, views.get(1), file.getPath(), 0, 20, 10);
        // Fitting 60x40 into 20x10 scales by the smaller ratio, 10/40 = 0.25, which gives 15x10.
        // Centre-cropping into 30x30 scales by the larger ratio, 30/40 = 0.75, to 45x30, and then
        // trims the width to 30.
        ImageUtil.getInstance().loadAsBitmap(activity, file.getPath(), views.get(2), 0);

        List<String> sizes = new ArrayList<>();
        // Loading finishes on other threads, so each pass idles the main looper and sleeps 10 ms,
        // for up to 500 passes, until all three views hold a BitmapDrawable. sizes is rebuilt on
        // every pass, so it holds only the latest state.
        for (int i = 0; i < 500 && sizes.size() < 3; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            sizes.clear();
            for (ImageView view : views) {
                if (view.getDrawable() instanceof BitmapDrawable) {
                    Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
                    // Each entry is width x height, with red added when the centre pixel is
                    // exactly red.
                    sizes.add(shown.getWidth() + "x" + shown.getHeight() + (shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.RED ? " red" : ""));
                }
            }
        }
        // centerCrop fills the 30x30 view, override fits the picture into 20x10, loadAsBitmap keeps it whole
        assertEquals(Arrays.asList("30x30 red", "15x10 red", "60x40 red"), sizes);
    }

    @Test
    public void bitmapLoaderSkipsADestroyedActivity() {
        // The activity is already destroyed, and the view must stay without a drawable after
        // loadAsBitmap returns.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().destroy().get();
        ImageView view = new ImageView(activity);
        ImageUtil.getInstance().loadAsBitmap(activity, "red.png", view, 0);
        assertNull(view.getDrawable());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void toastTextSizesAndHintColour() {
        // At xhdpi density 2, the 28 px check is the size 14 passed to showIconToastMessage, and
        // 24 px is 12 in the same units. The hint toast must use color_333333 for its text.
        Context context = RuntimeEnvironment.getApplication();
        ToastUtils.showToast(context, "颜色串", "#FFFFFF", "#333333");
        assertEquals(24f, toastText().getTextSize(), 0.5f);
        ToastUtils.showIconToastMessage(context, "图标消息", R.drawable.ic_sunny, "#FFFFFF", 14, "#333333");
        assertEquals(28f, toastText().getTextSize(), 0.5f);
        ToastUtils.showHintToast(context, "中间提示");
        assertEquals(context.getResources().getColor(R.color.color_333333), toastText().getCurrentTextColor());
    }

    /**
     * Takes the last child of the latest toast's root view as its text view, which the size and
     * colour checks rely on.
     */
    private static TextView toastText() {
        ViewGroup view = (ViewGroup) ShadowToast.getLatestToast().getView();
        return (TextView) view.getChildAt(view.getChildCount() - 1);
    }

    @Test
    public void everyToastFormShowsItsText() {
        // Each of the seven forms is shown in turn and its text is read right after it. The list
        // therefore shows that every form tried here puts the given text on screen.
        Context context = RuntimeEnvironment.getApplication();
        List<String> shown = new ArrayList<>();
        ToastUtils.showToastDefault(context, "默认");
        shown.add(ToastText.latest());
        ToastUtils.showToast(context, "背景色", R.color.color_333333);
        shown.add(ToastText.latest());
        ToastUtils.showShortToast(context, "短提示", R.color.color_000000);
        shown.add(ToastText.latest());
        ToastUtils.showToast(context, "颜色串", "#FFFFFF", "#333333");
        shown.add(ToastText.latest());
        ToastUtils.showIconToast(context, "图标", R.drawable.ic_sunny);
        shown.add(ToastText.latest());
        ToastUtils.showIconToastMessage(context, "图标消息", R.drawable.ic_sunny, "#FFFFFF", 14, "#333333");
        shown.add(ToastText.latest());
        ToastUtils.showHintToast(context, "中间提示");
        shown.add(ToastText.latest());
        assertEquals(Arrays.asList("默认", "背景色", "短提示", "颜色串", "图标", "图标消息", "中间提示"), shown);
    }
}
