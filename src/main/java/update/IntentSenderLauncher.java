package update;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public interface IntentSenderLauncher {
    void startIntentSender(IntentSender sender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options);
}
