// Stand-in for androidx.activity.result.IntentSenderRequest (+ Builder).
package androidx.activity.result;

import android.content.IntentSender;

/**
 * Keeps no fill-in Intent, unlike the library's request, whose Builder also has setFillInIntent.
 */
public class IntentSenderRequest {
    public final IntentSender intentSender;
    public final int flagsValues;
    public final int flagsMask;

    public IntentSenderRequest(IntentSender intentSender, int flagsValues, int flagsMask) {
        this.intentSender = intentSender;
        this.flagsValues = flagsValues;
        this.flagsMask = flagsMask;
    }

    public static final class Builder {
        public final IntentSender intentSender;
        public int flagsValues;
        public int flagsMask;

        public Builder(IntentSender intentSender) {
            this.intentSender = intentSender;
        }

        public Builder setFlags(int values, int mask) {
            flagsValues = values;
            flagsMask = mask;
            return this;
        }

        public IntentSenderRequest build() {
            return new IntentSenderRequest(intentSender, flagsValues, flagsMask);
        }
    }
}
