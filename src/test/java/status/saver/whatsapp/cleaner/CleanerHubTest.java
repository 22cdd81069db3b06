/*
 * Checks navigation into the cleaner. The home screen's cleaner button must start the hub, and
 * each of the hub's seven buttons must start its own screen. Only the started intents are
 * inspected; no target screen is created.
 */
package status.saver.whatsapp.cleaner;

import static org.junit.Assert.assertEquals;
import static status.saver.whatsapp.cleaner.Cleaner.nextStarted;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import status.saver.whatsapp.Fragment.cleaner.AudioFragment;
import status.saver.whatsapp.Fragment.cleaner.DocumentFragment;
import status.saver.whatsapp.Fragment.cleaner.GifFragment;
import status.saver.whatsapp.Fragment.cleaner.RootImagesFragment;
import status.saver.whatsapp.Fragment.cleaner.RootVideoFragment;
import status.saver.whatsapp.Fragment.cleaner.StickerFragment;
import status.saver.whatsapp.Fragment.cleaner.VoiceNotesFragment;
import status.saver.whatsapp.R;
import status.saver.whatsapp.activity.ChoiceActivity;
import status.saver.whatsapp.activity.WhatsAppCleanerActivity;

@RunWith(RobolectricTestRunner.class)
public class CleanerHubTest {

    @Test
    public void homeOpensTheHubAndEachEntryOpensItsScreen() {
        // The button's start request is queued rather than run, so it is read back with
        // nextStarted.
        Robolectric.buildActivity(ChoiceActivity.class).setup().get().findViewById(R.id.cleanerBtn).performClick();
        assertEquals(WhatsAppCleanerActivity.class.getName(), nextStarted().getComponent().getClassName());

        WhatsAppCleanerActivity hub = Robolectric.buildActivity(WhatsAppCleanerActivity.class).setup().get();
        // entries and screens are paired by index; for example, the fourth button must start
        // DocumentFragment.
        int[] entries = {R.id.imagesBtn, R.id.videosBtn, R.id.audioBtn, R.id.documentsBtn, R.id.gifsBtn,
                R.id.stickersBtn, R.id.voiceNotesBtn};
        Class<?>[] screens = {RootImagesFragment.class, RootVideoFragment.class, AudioFragment.class,
                DocumentFragment.class, GifFragment.class, StickerFragment.class, VoiceNotesFragment.class};
        for (int i = 0; i < entries.length; i++) {
            // Each click is checked at once, because nextStarted returns requests in the order
            // they were made.
            hub.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }
}
