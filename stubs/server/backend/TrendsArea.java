/* Backend stand-in: activities (trends). */
package backend;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TrendsArea {
    static void register(Backend b) {
        List<Map<String, Object>> trends = Backend.data("trends.json", new TypeToken<List<Map<String, Object>>>() {});
        // The banner shows the activities marked prior (big_pic); the list shows them all (head_pic, summary).
        b.register("trends_getpriorlist", call -> Backend.page(served(b, trends, true), call));
        b.register("trends_getflatlist", call -> Backend.page(served(b, trends, false), call));
    }

    /** Copies with share_url turned into a full URL of the page this server serves. */
    private static List<Map<String, Object>> served(Backend b, List<Map<String, Object>> trends, boolean priorOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : trends) {
            if (priorOnly && !Boolean.TRUE.equals(t.get("prior"))) continue;
            Map<String, Object> m = new LinkedHashMap<>(t);
            m.put("share_url", b.base + "/files/" + t.get("share_url"));
            out.add(m);
        }
        return out;
    }
}
