/*
 * Robolectric tests for StickerPackDetailedActivity. The activity takes its pack from the static
 * selectedPack, which open sets before building it. storePack supplies a stored pack named Cats by
 * Ann, with the given identifier and sticker count. The tests cover showing and deleting the pack
 * after a confirmation. They also cover adding it to the messenger: with the messenger missing
 * only a toast appears, and with it installed a chooser is started for result. A cancelled result
 * then brings up a dialog whose neutral button opens the store page.
 */
package status.saver.whatsapp.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import sticker.pack.db.StickerPack;
import status.saver.whatsapp.R;
import status.saver.whatsapp.utlity.MyApplication;
import status.saver.whatsapp.whatsticker.StickerMainActivity;
import status.saver.whatsapp.whatsticker.StickerPackDetailedActivity;
import status.saver.whatsapp.whatsticker.db.StickerContentProvider;

public class DetailsTest extends StickerTestBase {

    StickerPackDetailedActivity open(StickerPack pack) {
        // selectedPack must be set before buildActivity, because setup runs onCreate, which reads
        // it.
        StickerPackDetailedActivity.selectedPack = pack;
        return Robolectric.buildActivity(StickerPackDetailedActivity.class).setup().get();
    }

    @Test
    public void showsThePackAndDeletesItAfterConfirm() throws Exception {
        StickerPack pack = storePack("p1", 4);
        StickerPackDetailedActivity details = open(pack);
        assertEquals("Cats", ((TextView) details.findViewById(R.id.packNameTV)).getText().toString());
        assertEquals("Ann", ((TextView) details.findViewById(R.id.authNameTV)).getText().toString());
        assertNotNull(((ImageView) details.findViewById(R.id.trayIconIV)).getDrawable());
        // The sticker grid has one child per stored sticker, four here.
        assertEquals(4, details.imageRecycler.getChildCount());

        // Delete asks first; only the dialog's yes button deletes the sticker files and the
        // database row, shows the toast and returns to StickerMainActivity.
        details.findViewById(R.id.deleteIV).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        for (String path : pack.stickers) {
            assertFalse(new File(path).exists());
        }
        assertTrue(MyApplication.database.stickerPackDao().getAll().isEmpty());
        assertEquals("Sticker Pack delete successful...", ShadowToast.getTextOfLatestToast());
        assertEquals(StickerMainActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addingWithoutMessengerOnlyTells() throws Exception {
        // No package is installed here, so tapping add shows the prompt to update the messenger
        // and starts nothing for result.
        StickerPackDetailedActivity details = open(storePack("p1", 3));
        details.findViewById(R.id.addWPLL).performClick();
        assertEquals(app.getString(R.string.add_pack_fail_prompt_update_whatsapp), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(details).getNextStartedActivityForResult());
    }

    @Test
    public void addingAsksTheMessengerToEnableThePack() throws Exception {
        PackageInfo messenger = new PackageInfo();
        messenger.packageName = "com.whatsapp";
        messenger.applicationInfo = new ApplicationInfo();
        messenger.applicationInfo.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(messenger);
        StickerPackDetailedActivity details = open(storePack("p1", 3));
        details.findViewById(R.id.addWPLL).performClick();
        ShadowActivity.IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        // The chooser wraps the enable intent, which names the pack by identifier, provider
        // authority and name.
        Intent enable = started.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", enable.getAction());
        assertEquals("p1", enable.getStringExtra("sticker_pack_id"));
        assertEquals(StickerContentProvider.AUTHORITY, enable.getStringExtra("sticker_pack_authority"));
        assertEquals("Cats", enable.getStringExtra("sticker_pack_name"));

        // the messenger cancels without a validation error: the not-added dialog offers the store
        shadowOf(details).receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent());
        // Idling lets the result handler show its dialog before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog notAdded = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notAdded.isShowing());
        notAdded.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The neutral button opens the store page for the messenger's package.
        Intent store = shadowOf(details).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=com.whatsapp", store.getDataString());
    }
}
