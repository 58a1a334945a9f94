/*
 * Holds a mediation request's targeting values and returns them unchanged from the
 * MediationRequest getters. While storing them, the constructor sorts the given string list into
 * custom boolean flags and plain texts.
 */
package ads.client;

import ads.mediation.MediationRequest;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MediationConfig implements MediationRequest {

    public final Date birthday;

    public final int gender;

    public final Set keywords;

    public final boolean optIn;

    public final int rating;

    public final LocationInfo location;

    public final boolean testing;

    public final ArrayList customTexts;

    public final HashMap customFlags;

    public MediationConfig(Date birthday, int gender, HashSet keywords, boolean optIn, int rating, LocationInfo location,
                                       ArrayList list, boolean testing) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.optIn = optIn;
        this.rating = rating;
        this.location = location;
        this.testing = testing;
        this.customTexts = new ArrayList();
        this.customFlags = new HashMap();
        // A null list leaves both collections empty.
        if (list != null) {
            // "custom:<key>:true|false" entries become flags, everything else is kept as text
            for (String string : (ArrayList<String>) list) {
                if (!string.startsWith("custom:")) {
                    this.customTexts.add(string);
                    continue;
                }
                // Limit 3 keeps any further colons in the value, so "custom:a:b:true" gives key a
                // and value "b:true", which is neither true nor false and is dropped.
                String[] parts = string.split(":", 3);
                // An entry like "custom:x" splits into only two parts and is dropped.
                if (parts.length != 3) continue;
                if ("true".equals(parts[2])) {
                    // For example, "custom:dark:true" maps dark to true; a later entry with the
                    // same key replaces the earlier value.
                    this.customFlags.put(parts[1], true);
                    continue;
                }
                if (!"false".equals(parts[2])) continue;
                this.customFlags.put(parts[1], false);
            }
        }
    }

    @Override
    public final Date getBirthday() {
        return this.birthday;
    }

    @Override
    public final int getGender() {
        return this.gender;
    }

    @Override
    public final Set getKeywords() {
        return this.keywords;
    }

    @Override
    public final boolean isOptIn() {
        return this.optIn;
    }

    @Override
    public final int getRating() {
        return this.rating;
    }

    @Override
    public final boolean isTesting() {
        return this.testing;
    }
}
