/*
 * Hosts DressFragment and ConsultingFragment in a plain AppCompatActivity and checks what they
 * render. DressFragment is given three solid-colour PNG paths. The test waits until each banner
 * page shows a decoded image and checks that all four corners are transparent and that the centres
 * cover the three colours. It then advances the main looper clock to watch the banner move on by
 * itself and wrap from the last page to the first, and finally passes an empty list to hide the
 * banner. NATIVE graphics mode gives bitmaps real pixels.
 */
package com.fentavo.dressmodule.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fentavo.basemodule.ui.view.galleryBanner.GalleryBannerView;
import com.fentavo.consultingmodule.ui.fragment.ConsultingFragment;
import com.fentavo.dressmodule.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DressFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, and idling the looper runs any posted view work
        // before the test reads the views.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Writes a 60x40 PNG of one colour into the temporary folder and returns its absolute path,
     * which the banner is given as a URL.
     */
    private String png(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = folder.newFile(name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** 等 Glide 在后台线程解码完、把每页的图片交回主线程（之前各页显示的是占位图） */
    private static List<Bitmap> loadedImages(ViewPager pager, Set<Integer> colors) throws InterruptedException {
        // Polls up to 500 times with 20 ms pauses. A page counts only when its centre pixel is one
        // of the expected colours, which skips placeholders, and the list is returned once its
        // size equals the number of colours.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            List<Bitmap> images = new ArrayList<>();
            for (int c = 0; c < pager.getChildCount(); c++) {
                Drawable d = ((ImageView) pager.getChildAt(c).findViewById(R.id.img_pic)).getDrawable();
                Bitmap image = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
                if (image != null && colors.contains(image.getPixel(image.getWidth() / 2, image.getHeight() / 2))) {
                    images.add(image);
                }
            }
            if (images.size() == colors.size()) {
                return images;
            }
            Thread.sleep(20);
        }
        // After about 10 seconds of pauses the test fails with this message instead of letting the
        // pixel checks run on placeholders.
        throw new AssertionError("the pages never got their images");
    }

    @Test
    public void bannerShowsRoundedPagesAndScrollsByItself() throws Exception {
        DressFragment fragment = new DressFragment();
        host(fragment);
        List<String> urls = Arrays.asList(png("a", Color.RED), png("b", Color.BLUE), png("c", Color.GREEN));

        fragment.showDataInfo(urls);

        GalleryBannerView banner = fragment.bannerView;
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The pager is the banner's first child, and its adapter holds one page per URL.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        Set<Integer> colors = new HashSet<>(Arrays.asList(Color.RED, Color.BLUE, Color.GREEN));
        Set<Integer> shown = new HashSet<>();
        for (Bitmap image : loadedImages(pager, colors)) {
            // 四个角都圆：角上透明
            assertEquals(0, Color.alpha(image.getPixel(0, 0)));
            assertEquals(0, Color.alpha(image.getPixel(image.getWidth() - 1, 0)));
            assertEquals(0, Color.alpha(image.getPixel(0, image.getHeight() - 1)));
            assertEquals(0, Color.alpha(image.getPixel(image.getWidth() - 1, image.getHeight() - 1)));
            shown.add(image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
        }
        // Equality with the colour set shows that each of the three images appears on some page.
        assertEquals(colors, shown);

        // 自己翻页，最后一页之后回到第一页（等图片时界面的帧已推动了时钟：从第一页重新计时）
        pager.setCurrentItem(0, false);
        banner.startScroll();
        List<Integer> pages = new ArrayList<>();
        int last = 0;
        // Each step advances the main looper clock by 200 ms, so the 2 * SCROLL_INTERVAL / 100
        // steps cover four intervals, more than the three changes need. Only changes of page are
        // recorded, so 1, 2, 0 shows the wrap to the first page.
        for (int step = 0; step < 2 * GalleryBannerView.SCROLL_INTERVAL / 100 && pages.size() < 3; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (pager.getCurrentItem() != last) {
                last = pager.getCurrentItem();
                pages.add(last);
            }
        }
        assertEquals(Arrays.asList(1, 2, 0), pages);

        // An empty URL list sets the banner to GONE.
        fragment.showDataInfo(Collections.<String>emptyList());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void consultingFragmentShowsItsPage() {
        ConsultingFragment fragment = new ConsultingFragment();
        host(fragment);
        View page = fragment.getView();
        assertTrue(page.isShown());
        // The page's root must be a ViewGroup whose first child is a TextView reading 资讯.
        assertEquals("资讯", ((TextView) ((ViewGroup) page).getChildAt(0)).getText().toString());
    }
}
