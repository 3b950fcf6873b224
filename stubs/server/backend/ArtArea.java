/*
 * Backend stand-in: sections and cards. Sections form a tree by parentid ("0" is the top level)
 * and cards belong to a section, both from data/art.json. The app code names no command for a
 * section's card list, so tangcard_getlist serves it, filtered by the section id.
 */
package backend;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ArtArea {
    private static final Map<String, List<Map<String, Object>>> DATA = load();

    static void register(Backend b) {
        b.register("section_getlist", c -> {
            // The top level is asked for with an empty (or no) parent id.
            String parent = MusicArea.str(MusicArea.param(c, "parentid", "parent_id", "pid"));
            return MusicArea.where(DATA.get("sections"), "parentid", parent == null || parent.isEmpty() ? "0" : parent);
        });
        b.register("tangcard_getlist", c -> {
            String section = MusicArea.str(MusicArea.param(c, "sectionid", "section_id"));
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> card : DATA.get("cards")) {
                // A section's cards include those of its child sections.
                Map<String, Object> own = MusicArea.find(DATA.get("sections"), (String) card.get("sectionid"));
                if (section == null || section.isEmpty() || section.equals(own.get("id")) || section.equals(own.get("parentid"))) {
                    cards.add(shared(b, card));
                }
            }
            return MusicArea.page(cards, c.num("next_cursor", 0), c.num("pagesize", 10));
        });
        b.register("tangcard_getinfo", c -> {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> card : MusicArea.byIds(DATA.get("cards"), c.data.get("id"))) cards.add(shared(b, card));
            return cards;
        });
    }

    /** The card with its share link: the big picture on this server. */
    private static Map<String, Object> shared(Backend b, Map<String, Object> card) {
        Map<String, Object> m = new LinkedHashMap<>(card);
        m.put("share_url", b.base + "/files/" + card.get("big_pic"));
        return m;
    }

    private static Map<String, List<Map<String, Object>>> load() {
        Map<String, List<Map<String, Object>>> d = Backend.data("art.json",
                new TypeToken<Map<String, List<Map<String, Object>>>>() {});
        for (Map<String, Object> s : d.get("sections")) s.put("head_pic", "img/art/section" + s.get("id") + ".png");
        for (Map<String, Object> card : d.get("cards")) {
            card.put("head_pic", "img/art/card" + card.get("id") + ".png");
            card.put("big_pic", "img/art/card" + card.get("id") + "_big.png");
        }
        return d;
    }
}
