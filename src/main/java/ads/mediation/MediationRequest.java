package ads.mediation;

import java.util.Date;
import java.util.Set;

/**
 * Targeting of a mediation ad request, as MediationConfig holds it.
 */
public interface MediationRequest {
    Date getBirthday();

    int getGender();

    Set getKeywords();

    boolean isOptIn();

    int getRating();

    boolean isTesting();
}
