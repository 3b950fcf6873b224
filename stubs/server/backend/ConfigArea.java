/* Backend stand-in: splash config and version check (appconfig_getinfo, versionmgr_check). */
package backend;

import com.google.gson.reflect.TypeToken;
import java.util.Map;

final class ConfigArea {
    static void register(Backend b) {
        b.config.putAll(Backend.data("config.json", new TypeToken<Map<String, Object>>() {}));
        // Pictures are paths under /files/; the ad page is opened in a web view, so it is a full URL.
        b.register("appconfig_getinfo", call -> Backend.map("welcome_pic", b.config.get("welcome_pic"),
                "ad_pic", b.config.get("ad_pic"), "ad_url", b.base + "/files/" + b.config.get("ad_url")));
        // The app sends versionid (its versionCode) and version_mini (its versionName); type "0" = up to date.
        b.register("versionmgr_check", call -> {
            long server = Long.parseLong(String.valueOf(b.config.get("version_code")));
            String sent = call.str("versionid");
            boolean newer = sent != null && !sent.isEmpty() ? server > (long) Double.parseDouble(sent)
                    : compare(String.valueOf(b.config.get("version_name")), call.str("version_mini")) > 0;
            return Backend.map("type", newer ? "1" : "0", "version_code", String.valueOf(server),
                    "version_name", b.config.get("version_name"), "content", newer ? b.config.get("update_content") : "",
                    "apk_url", b.config.get("apk_url"));
        });
    }

    /** Compares dotted versions ("1.2.0" > "1.10" is false); a missing or unreadable one counts as oldest. */
    static int compare(String a, String b) {
        if (b == null || !b.matches("[0-9.]+")) return 1;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
