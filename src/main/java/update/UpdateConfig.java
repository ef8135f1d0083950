package update;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UpdateConfig {
    private final Map<String, Object> values = new HashMap<>();
    private final AtomicBoolean defaultsLoaded = new AtomicBoolean(false);

    private final synchronized void setDefaults() {
        this.values.put("assetOnlyUpdates", Boolean.FALSE);
    }

    public final synchronized boolean isAssetOnlyUpdates() {
        if (!this.defaultsLoaded.get()) {
            this.setDefaults();
        }

        Object value = values.get("assetOnlyUpdates");
        return value instanceof Boolean ? ((Boolean) value).booleanValue() : false;
    }
}
