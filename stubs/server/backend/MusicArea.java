/*
 * Backend stand-in: concerts, songs, artists, albums, user song lists. The catalogue comes from
 * data/music.json; names of artist and album, pictures and the song's sound and lyric paths are
 * joined in here. Song lists live per user while the server runs. Also holds the small list
 * helpers (ids, filter fields, pages) the other areas share.
 */
package backend;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class MusicArea {
    private static final Map<String, List<Map<String, Object>>> DATA = load();

    static void register(Backend b) {
        Map<String, List<Map<String, Object>>> lists = new ConcurrentHashMap<>();
        AtomicInteger listIds = new AtomicInteger();
        b.register("concert_getpriorlist", c -> page(DATA.get("concerts"), c.num("next_cursor", 0), c.num("pagesize", 10)));
        b.register("artist_getlist", c -> page(DATA.get("artists"), c.num("next_cursor", 0), c.num("pagesize", 10)));
        b.register("album_getlist", c -> page(where(DATA.get("albums"), "artistid", str(param(c, "artistid"))),
                c.num("next_cursor", 0), c.num("pagesize", 10)));
        b.register("song_getlist", c -> {
            List<Map<String, Object>> songs = where(DATA.get("songs"), "artistid", str(param(c, "artistid")));
            return page(where(songs, "albumid", str(param(c, "albumid"))), c.num("next_cursor", 0), c.num("pagesize", 10));
        });
        b.register("song_getinfo", c -> byIds(DATA.get("songs"), c.data.get("id")));
        b.register("album_getinfo", c -> {
            List<Map<String, Object>> albums = new ArrayList<>();
            for (Map<String, Object> a : byIds(DATA.get("albums"), c.data.get("id"))) {
                Map<String, Object> album = new LinkedHashMap<>(a);
                album.put("songs", where(DATA.get("songs"), "albumid", (String) a.get("id")));
                albums.add(album);
            }
            return albums;
        });
        b.register("usersonglist_getlist", c -> {
            List<Map<String, Object>> mine = userLists(lists, c), out = new ArrayList<>();
            synchronized (mine) {
                for (Map<String, Object> list : mine) out.add(copy(list));
            }
            return out;
        });
        b.register("usersonglist_create", c -> {
            Map<String, Object> list = Backend.map("id", String.valueOf(listIds.incrementAndGet()),
                    "name", c.str("name"), "content", c.str("content"), "songs", new ArrayList<Map<String, Object>>());
            List<Map<String, Object>> mine = userLists(lists, c);
            synchronized (mine) {
                mine.add(list);
                return copy(list);
            }
        });
        b.register("usersonglist_add", c -> changeList(lists, listIds, c, true));
        b.register("usersonglist_remove", c -> changeList(lists, listIds, c, false));
    }

    static Map<String, Object> song(String id) {
        return find(DATA.get("songs"), id);
    }

    @SuppressWarnings("unchecked")
    private static Object changeList(Map<String, List<Map<String, Object>>> lists, AtomicInteger listIds,
                                     Backend.Call c, boolean add) throws Backend.Fail {
        List<Map<String, Object>> mine = userLists(lists, c);
        String listId = str(c.data.get("song_list_id"));
        synchronized (mine) {
            // No list id yet (the app had not loaded its lists): the first list, made if missing.
            if (listId == null && mine.isEmpty()) {
                mine.add(Backend.map("id", String.valueOf(listIds.incrementAndGet()), "name", "默认", "content", "",
                        "songs", new ArrayList<Map<String, Object>>()));
            }
            Map<String, Object> list = listId == null ? mine.get(0) : find(mine, listId);
            if (list == null) throw new Backend.Fail("1", "song list not found");
            List<Map<String, Object>> songs = (List<Map<String, Object>>) list.get("songs");
            for (Map<String, Object> song : byIds(DATA.get("songs"), c.data.get("song_id"))) {
                songs.remove(song);
                if (add) songs.add(song);
            }
            return copy(list);
        }
    }

    /** A song list as it is now, so answering does not race later changes. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Map<String, Object> list) {
        Map<String, Object> out = new LinkedHashMap<>(list);
        out.put("songs", new ArrayList<>((List<Map<String, Object>>) list.get("songs")));
        return out;
    }

    private static List<Map<String, Object>> userLists(Map<String, List<Map<String, Object>>> lists, Backend.Call c)
            throws Backend.Fail {
        Map<String, Object> u = c.user();
        Object id = u.get("id");
        String key = id != null ? String.valueOf(id) : "@" + System.identityHashCode(u);
        return lists.computeIfAbsent(key, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** A JSON value as the app means it: whole numbers without ".0", null stays null. */
    static String str(Object v) {
        if (v instanceof Number && ((Number) v).doubleValue() == Math.rint(((Number) v).doubleValue())) {
            return String.valueOf(((Number) v).longValue());
        }
        return v == null ? null : String.valueOf(v);
    }

    /** The ids of an "id"-like field, sent as a list ([1,2] or ["1"]) or a single value. */
    static List<String> ids(Object v) {
        List<String> ids = new ArrayList<>();
        for (Object o : v instanceof List ? (List<?>) v : java.util.Collections.singletonList(v)) {
            if (o != null) ids.add(str(o));
        }
        return ids;
    }

    /** A request field from data or from data.filter (when filter is an object). */
    static Object param(Backend.Call c, String... keys) {
        Object filter = c.data.get("filter");
        for (String k : keys) {
            if (c.data.get(k) != null) return c.data.get(k);
            if (filter instanceof Map && ((Map<?, ?>) filter).get(k) != null) return ((Map<?, ?>) filter).get(k);
        }
        return null;
    }

    /** Items whose field equals value; a null or empty value keeps all of them. */
    static List<Map<String, Object>> where(List<Map<String, Object>> items, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : items) {
            if (value == null || value.isEmpty() || value.equals(m.get(field))) out.add(m);
        }
        return out;
    }

    static Map<String, Object> find(List<Map<String, Object>> items, String id) {
        for (Map<String, Object> m : items) if (m.get("id").equals(id)) return m;
        return null;
    }

    /** The items named by ids, in the order asked; unknown ids are left out. */
    static List<Map<String, Object>> byIds(List<Map<String, Object>> items, Object ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids(ids)) {
            Map<String, Object> m = find(items, id);
            if (m != null) out.add(m);
        }
        return out;
    }

    /** {"page":{list,page_size,current_page,total_page,total_record},"next_cursor"} from offset from. */
    static Map<String, Object> page(List<Map<String, Object>> all, int from, int size) {
        size = Math.max(1, size);
        from = Math.max(0, Math.min(from, all.size()));
        int to = Math.min(all.size(), from + size);
        Map<String, Object> page = Backend.map("list", new ArrayList<>(all.subList(from, to)),
                "page_size", String.valueOf(size), "current_page", String.valueOf(from / size + 1),
                "total_page", String.valueOf((all.size() + size - 1) / size), "total_record", String.valueOf(all.size()));
        return Backend.map("page", page, "next_cursor", to < all.size() ? to : 0);
    }

    private static Map<String, List<Map<String, Object>>> load() {
        Map<String, List<Map<String, Object>>> d = Backend.data("music.json",
                new TypeToken<Map<String, List<Map<String, Object>>>>() {});
        for (Map<String, Object> a : d.get("artists")) pictures(a, "artist" + a.get("id"));
        for (Map<String, Object> a : d.get("concerts")) {
            pictures(a, "concert" + a.get("id"));
            a.putIfAbsent("content", a.get("summary"));
        }
        for (Map<String, Object> a : d.get("albums")) {
            a.put("artist_name", find(d.get("artists"), (String) a.get("artistid")).get("name"));
            pictures(a, "album" + a.get("id"));
        }
        for (Map<String, Object> s : d.get("songs")) {
            Map<String, Object> album = find(d.get("albums"), (String) s.get("albumid"));
            s.put("artist_name", album.get("artist_name"));
            s.put("album_name", album.get("name"));
            pictures(s, "album" + album.get("id"));
            s.put("song_path", "songs/" + s.get("id") + ".wav");
            s.put("lrc_path", "lrc/" + s.get("id") + ".lrc");
        }
        return d;
    }

    private static void pictures(Map<String, Object> m, String name) {
        m.put("head_pic", "img/music/" + name + ".png");
        m.put("cover_page", "img/music/" + name + ".png");
        m.put("big_pic", "img/music/" + name + "_big.png");
    }
}
