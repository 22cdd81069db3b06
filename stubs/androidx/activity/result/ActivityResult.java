// Stand-in for androidx.activity.result.ActivityResult: the result code.
package androidx.activity.result;

public class ActivityResult {
    public final int resultCode;

    public ActivityResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
