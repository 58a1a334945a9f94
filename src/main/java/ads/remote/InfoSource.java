package ads.remote;

import android.os.IInterface;

/** Remote object that describes itself (transaction 1 returns the description). */
public interface InfoSource extends IInterface {
}
