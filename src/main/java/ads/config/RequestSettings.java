package ads.config;

import java.util.ArrayList;
import java.util.List;

/** Parameters of an ad request; deviceIds lists the test devices. */
public final class RequestSettings {
    public final List<String> deviceIds = new ArrayList<>();
}
