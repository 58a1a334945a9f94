package ads.client;

import android.os.IInterface;

/**
 * Binder interface of a native custom template ad (INativeCustomTemplateAd); declares nothing beyond IInterface.
 */
public interface CustomTemplateAd extends IInterface {
}
