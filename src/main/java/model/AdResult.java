/*
 * Holds an ad load error's code, message and domain, and converts them into an AdErrorParcel.
 */
package model;

import ads.internal.AdErrorParcel;

/**
 * An ad load error: code, message and domain (EventSelectionListener's argument).
 */
public final class AdResult {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDomain;

    public AdResult(int errorCode, String errorMessage, String errorDomain) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDomain = errorDomain;
    }

    /**
     * Builds a new parcel on each call from the three final fields.
     */
    public final AdErrorParcel getErrorParcel() {
        return new AdErrorParcel(errorCode, errorMessage, errorDomain);
    }
}
