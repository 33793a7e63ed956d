/*
 * Robolectric tests that drive the app's screens end to end against a local catalog server, an
 * interstitial class that only counts showings, and the machine's ffmpeg binary. setUp starts the
 * server once and resets the static state the tests read: posted registrations, the cached
 * catalog, the ad gate and the ad count. Background work is waited for with await, which sleeps
 * and then drains the main looper so posted callbacks run. Outcomes are read from toasts, the
 * latest alert dialog and the intents recorded by the shadows.
 */
package com.fast.hdvideo.converter.pstr.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.*;

import catalog.CatalogServer;
import com.fast.hdvideo.converter.pstr.FastVideoConverterApp;
import com.fast.hdvideo.converter.pstr.data.AppCache;
import com.google.android.gms.ads.h;
import com.ikm.all.video.converter.R;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class VideoConverterTest {
    /**
     * folder must be the directory StartupHelper.folder points to, since tests create input files
     * there and check the converted output in it.
     */
    private final File storage = Environment.getExternalStorageDirectory(), folder = new File(storage, "HDVideoConverter");

    @Before
    public void setUp() throws Exception {
        CatalogServer.start();
        // start does nothing after the first test, so registrations left by earlier tests are
        // cleared here.
        CatalogServer.registrations.clear();
        AppCache.apps = null;
        AdGate.shouldShowAd = true;
        h.shown = 0;
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Up to 400 rounds of 25 ms, about 10 seconds, each followed by running queued main-thread
        // work; the final assert fails the test if the condition never held.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String word(Activity activity, int button) {
        // Reads the label beside a button: the second child of the button's parent, so layouts
        // must keep it in that position.
        return ((TextView) ((ViewGroup) activity.findViewById(button).getParent()).getChildAt(1)).getText().toString();
    }

    private static String dialogMessage() {
        // String.valueOf turns the dialog message, or a null one, into text for equals checks.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void mainScreenShowsButtonsAndFirstHalfOfCatalogAppsThatOpenTheirLinks() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.main_app_recycler);
        // Two tiles, with an image set on the second, means the catalog and at least one logo
        // download have finished.
        await(() -> grid.getChildCount() == 2 && ((ImageView) grid.getChildAt(1)).getDrawable() != null);
        String shown = activity.getSupportActionBar().getTitle() + " | " + word(activity, R.id.start_convert) + " | "
                + word(activity, R.id.my_video) + " | " + AppCache.apps.get(0).getLink() + " " + AppCache.apps.get(1).getLink();
        System.out.println(shown);
        assertEquals("HD Video Converter | Convert | My videos | https://apps.example/red https://apps.example/green", shown);
        // Four cached entries against two tiles: the grid shows only the first half of the
        // catalog.
        assertEquals(4, AppCache.apps.size());
        // Clicking the second tile must start a view intent for its own link.
        grid.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://apps.example/green", intent.getAction() + " " + intent.getDataString());
    }

    @Test
    public void firstOnlineStartRegistersAppNameOnce() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // After the first registration arrives, a second launch gets 300 ms; one recorded name
        // afterwards shows the name is registered once per install.
        await(() -> CatalogServer.registrations.size() == 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(300);
        assertEquals("[HD Video Converter (Example)]", CatalogServer.registrations.toString());
    }

    @Test
    public void offlineStartLoadsNoAppsAndRegistersNothing() throws Exception {
        // With no active network info, the start must leave the cache null and post nothing.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // A fixed wait, since there is no event to await when nothing should happen.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppCache.apps == null && CatalogServer.registrations.isEmpty());
    }

    @Test
    public void convertShowsAnAdAndPicksAVideoForTheStepper() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.start_convert).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("video/* 4", request.intent.getType() + " " + request.requestCode);
        // The path of the file URI, /sdcard/clip.mkv, is what must end up stored.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/clip.mkv")));
        assertEquals("/sdcard/clip.mkv", FastVideoConverterApp.getVideoPath());
        assertEquals(TabClassicSample.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The interstitial is shown asynchronously, so its count is awaited rather than checked at
        // once.
        await(() -> h.shown == 1);
    }

    @Test
    public void stepperRefusesNextUntilAnotherFormatIsChosen() {
        // The first page reads the source extension from the stored path: clip.mp4 gives mp4.
        FastVideoConverterApp.setVideoPath("/sdcard/clip.mp4");
        TabClassicSample stepper = Robolectric.buildActivity(TabClassicSample.class).setup().get();
        assertEquals("mp4", text(stepper, R.id.source_ext));
        // Choosing the source's own format is refused with a toast.
        stepper.findViewById(R.id.mp4).performClick();
        assertEquals("The video is already in this format", ShadowToast.getTextOfLatestToast());
        // With no format chosen, Next is refused and the stepper stays on its first page with the
        // Next label.
        stepper.findViewById(R.id.step_next).performClick();
        assertEquals("Select an extension first", ShadowToast.getTextOfLatestToast());
        assertEquals("Extension Next", text(stepper, R.id.step_title) + " " + text(stepper, R.id.step_next));
    }

    /**
     * Walks the whole wizard for one video: picks avi, recreates the activity to check the choice
     * survives restoration, moves to the file-name page, types the name into the confirm dialog
     * and checks that a progress dialog appears.
     */
    private void convert(File video, String name) {
        folder.mkdirs();
        FastVideoConverterApp.setVideoPath(video.getPath());
        ActivityController<TabClassicSample> controller = Robolectric.buildActivity(TabClassicSample.class).setup();
        controller.get().findViewById(R.id.avi).performClick();
        // recreate goes through saved state, exercising the stepper's restore of the page on
        // screen.
        TabClassicSample stepper = controller.recreate().get();
        assertEquals("avi", text(stepper, R.id.destination_ext));
        stepper.findViewById(R.id.step_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On the last page the button shows the stepper's done text, here Video Converter.
        assertEquals("File name Video Converter", text(stepper, R.id.step_title) + " " + text(stepper, R.id.step_next));
        stepper.findViewById(R.id.step_next).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(confirm).getView()).setText(name);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog must be a ProgressDialog once the command has started.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void convertRunsFfmpegIntoTheFolderAndNamesTheOutput() throws Exception {
        File video = new File(storage, "clip.mp4"), out = new File(folder, "out.avi");
        // Builds a one-second 64x48 test clip with the host's ffmpeg, so that binary must be on
        // the PATH.
        new ProcessBuilder("ffmpeg", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x48", video.getPath()).start().waitFor();
        convert(video, "out");
        // Success means the saved dialog names the output path and the file is non-empty.
        await(() -> ("Saved to " + out).equals(dialogMessage()));
        assertTrue(out.length() > 0);
    }

    @Test
    public void unreadableVideoEndsInTheConvertError() throws Exception {
        File video = new File(storage, "broken.mp4");
        // Plain text under a video name makes ffmpeg fail, which must lead to the convert error
        // dialog.
        Files.write(video.toPath(), "not a video".getBytes());
        convert(video, "broken");
        await(() -> "The video could not be converted".equals(dialogMessage()));
    }

    @Test
    public void myVideosListsTheFolderAndShowsAnAdOnTheFirstVisitOnly() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new File(folder, "a.mp4").createNewFile();
        new File(folder, "b.avi").createNewFile();
        main.findViewById(R.id.my_video).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        RecyclerView grid = Robolectric.buildActivity(MyVideoActivity.class, intent).setup().get().findViewById(R.id.my_videos_recycler);
        // Both conditions must hold: two rows listed and one ad shown.
        await(() -> grid.getChildCount() == 2 && h.shown == 1);
        Set<String> names = new TreeSet<>();
        // Row order is not asserted; the TreeSet sorts the names before comparing.
        for (int i = 0; i < 2; i++) names.add(((TextView) grid.getChildAt(i)).getText().toString());
        assertEquals("[a.mp4, b.avi]", names.toString());
        // A second visit in the same run must leave the count at one, because the first visit
        // cleared the ad gate.
        Robolectric.buildActivity(MyVideoActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, h.shown);
    }

    @Test
    public void emptyFolderShowsTheNoVideosDialog() {
        folder.mkdirs();
        // With the folder empty, the no-videos dialog is expected right after setup, without
        // waiting.
        Robolectric.buildActivity(MyVideoActivity.class).setup();
        assertEquals("No videos yet", dialogMessage());
    }
}
