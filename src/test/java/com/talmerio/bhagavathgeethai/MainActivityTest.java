/*
 * Robolectric tests for MainActivity's PDF list. The list should show one entry per PDF asset,
 * with a banner ad as the layout's last child. Tapping an entry copies that asset to /sdcard and
 * opens the copy through a chooser. The copy should be deleted on the first resume. Each test gets
 * a new activity through the field initialisers, and the hooks create /sdcard and remove the first
 * entry's copy.
 */
package com.talmerio.bhagavathgeethai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.RelativeLayout;
import com.google.ads.AdView;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final ListView list = activity.findViewById(R.id.mainListView);

    private File copy() {
        // Entries are asset names without the extension, so an entry "chapter1" maps to
        // /sdcard/chapter1.pdf.
        return new File("/sdcard/" + list.getItemAtPosition(0) + ".pdf");
    }

    @Before
    public void makeStorage() {
        new File("/sdcard").mkdirs();
    }

    @After
    public void removeCopy() {
        // Also removes the empty directory that failedCopyOpensNothing leaves at this path, so
        // later tests start clean.
        copy().delete();
    }

    @Test
    public void launchListsShippedPdfsAndAddsBanner() {
        List<String> shipped = new ArrayList<>();
        // The path is relative to the working directory, and replace strips every ".pdf"
        // occurrence, not just the suffix.
        for (String name : new File("src/main/assets").list())
            if (name.endsWith(".pdf")) shipped.add(name.replace(".pdf", ""));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) shown.add((String) list.getItemAtPosition(i));
        // Both lists are sorted because the test does not require any particular display order.
        Collections.sort(shipped);
        Collections.sort(shown);
        assertFalse(shown.isEmpty());
        assertEquals(shipped, shown);
        RelativeLayout layout = activity.findViewById(R.id.rLayout);
        assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
    }

    @Test
    public void tapReplacesStaleCopyAndOpensIt() throws Exception {
        // Three bytes of junk that differ from the asset, so equal contents afterwards prove the
        // tap overwrote the file.
        Files.write(copy().toPath(), new byte[] {1, 2, 3});
        list.performItemClick(null, 0, 0);
        assertArrayEquals(activity.getAssets().open(copy().getName()).readAllBytes(), Files.readAllBytes(copy().toPath()));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Open File", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        assertEquals("application/pdf", target.getType());
        assertEquals(Uri.fromFile(copy()), target.getData());
    }

    @Test
    public void failedCopyOpensNothing() {
        // A directory at the target path makes writing the copy fail.
        copy().mkdir();
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resumeDeletesTheCopyOnlyOnce() throws Exception {
        list.performItemClick(null, 0, 0);
        // The first resume after opening removes the copy; a file created later survives the next
        // resume.
        controller.pause().resume();
        assertFalse(copy().exists());
        copy().createNewFile();
        controller.pause().resume();
        assertTrue(copy().exists());
    }
}
