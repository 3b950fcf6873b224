/*
 * Backend stand-in: books from data/books.json, newest first. book_getlist pages by add_time:
 * next_cursor 0 gives the newest page, direction -1 the books older than the cursor, direction 1
 * the books newer than it. The book files themselves are made by MediaFiles; a book whose data names
 * its own book_path has a file the server holds only once it is put under filesDir.
 */
package backend;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import java.util.Map;

final class BookArea {
    private static final List<Map<String, Object>> BOOKS = load();

    static void register(Backend b) {
        b.register("book_getlist", c -> {
            long cursor = c.num("next_cursor", 0);
            List<Map<String, Object>> books = BOOKS;
            int from = 0;
            if (cursor > 0) {
                int newer = 0;
                while (newer < BOOKS.size() && time(BOOKS.get(newer)) > cursor) newer++;
                if (c.num("direction", 1) >= 0) books = BOOKS.subList(0, newer);
                else {
                    from = newer;
                    while (from < BOOKS.size() && time(BOOKS.get(from)) == cursor) from++;
                }
            }
            Map<String, Object> page = MusicArea.page(books, from, c.num("pagesize", 10));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) ((Map<String, Object>) page.get("page")).get("list");
            page.put("next_cursor", list.isEmpty() ? "0" : list.get(list.size() - 1).get("add_time"));
            return page;
        });
        b.register("book_getinfo", c -> MusicArea.byIds(BOOKS, c.data.get("id")));
    }

    /** The book with this id, or null (for the book files). */
    static Map<String, Object> book(String id) {
        return MusicArea.find(BOOKS, id);
    }

    private static long time(Map<String, Object> book) {
        return Long.parseLong((String) book.get("add_time"));
    }

    private static List<Map<String, Object>> load() {
        List<Map<String, Object>> books = Backend.data("books.json",
                new TypeToken<Map<String, List<Map<String, Object>>>>() {}).get("books");
        for (Map<String, Object> book : books) {
            book.put("head_pic", "img/book/book" + book.get("id") + ".png");
            book.put("cover_page", "img/book/book" + book.get("id") + "_big.png");
            book.putIfAbsent("book_path", "books/" + book.get("id") + ".txt");
        }
        books.sort((x, y) -> Long.compare(time(y), time(x)));
        return books;
    }
}
