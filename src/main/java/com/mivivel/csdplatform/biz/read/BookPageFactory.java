/*
 * Splits the loaded book text into pages and draws them. processCache walks the text with layout,
 * which fits as many wrapped lines as the page height allows and returns where the next page
 * starts. Each page's begin and end go into a new BookInfo. onDraw later runs the same layout
 * between a page's begin and end to get its lines back, then draws them. The percent fields are
 * shared with any caller of getCurrentPercent, which may poll while processCache runs.
 */
package com.mivivel.csdplatform.biz.read;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.mivivel.csdplatform.lib.utils.FileUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a UTF-8 text book into pages of width x height pixels for the current font size and draws
 * them. A page's begin and end are char indexes into the book text; lines break at '\n' and where
 * the width is full.
 */
public class BookPageFactory {
    /**
     * Left inset of each line; layout takes it off both sides of the line width.
     */
    private static final int MARGIN_WIDTH = 15;
    /**
     * Space above the first line; layout takes it twice off the height when counting lines.
     */
    private static final int MARGIN_HEIGHT = 20;
    /**
     * Most characters a page's desc takes before trimming.
     */
    private static final int DESC_LENGTH = 20;

    private final int width;
    private final int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backgroundColor = Color.WHITE;
    private String filePath;
    private String content = "";
    private BookInfo bookInfo;

    /** While processCache runs, the percent reports how much of the book is cut into pages. */
    private volatile boolean processing;
    /**
     * Set to end / length after each page, so it reaches 1 when the last page is cut.
     */
    private volatile float processPercent;
    /**
     * Written by setCurrentPage; getCurrentPercent returns it when no pagination runs.
     */
    private float readPercent;

    public BookPageFactory(int width, int height) {
        this.width = width;
        this.height = height;
        paint.setColor(Color.BLACK);
    }

    /**
     * When getFileBytes returns null this throws FileNotFoundException, and filePath and content
     * keep the previous book.
     */
    public void openbook(String path) throws IOException {
        byte[] bytes = FileUtils.getFileBytes(path);
        if (bytes == null) {
            throw new FileNotFoundException(path);
        }
        filePath = path;
        // Each CRLF becomes a single '\n', so layout only has to break at '\n' and no '\r' is
        // drawn.
        content = new String(bytes, "UTF-8").replace("\r\n", "\n");
    }

    public void setFontSize(int size) {
        paint.setTextSize(size);
    }

    public void setFontColor(int color) {
        paint.setColor(color);
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public BookInfo getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(BookInfo bookInfo) {
        this.bookInfo = bookInfo;
    }

    /**
     * Cuts the whole book into pages for the current font size and keeps them as a new BookInfo.
     * Every page gets its first characters as desc, shown when the page is bookmarked.
     */
    public void processCache() {
        processing = true;
        processPercent = 0;
        // Measuring uses its own Paint with only the text size copied, so the drawing paint is
        // left alone during pagination.
        Paint measure = new Paint(Paint.ANTI_ALIAS_FLAG);
        measure.setTextSize(paint.getTextSize());
        BookInfo info = new BookInfo();
        info.setFilePath(filePath);
        info.setLeng(content.length());
        int begin = 0;
        // Each pass moves past begin, because layout advances at least one char per line, so the
        // loop ends. An empty book gives no pages.
        while (begin < content.length()) {
            int end = layout(measure, begin, content.length(), null);
            BookMark page = new BookMark();
            page.setPage(info.getPages().size());
            page.setBegin(begin);
            page.setEnd(end);
            // E.g. begin 0, end 500: desc is the first 20 chars, trimmed; on an 8-char page it is
            // those 8.
            page.setDesc(content.substring(begin, Math.min(end, begin + DESC_LENGTH)).trim());
            info.getPages().add(page);
            begin = end;
            processPercent = (float) end / content.length();
        }
        // The new pages replace bookInfo only once all are cut, so processCache never publishes a
        // half-built list.
        bookInfo = info;
        processing = false;
    }

    /**
     * The reading position as a fraction of the book, or the pagination progress while
     * processCache runs.
     */
    public float getCurrentPercent() {
        return processing ? processPercent : readPercent;
    }

    /**
     * Records the page on screen. The middle of the page is kept, so count * percent gives the
     * same index back.
     */
    public void setCurrentPage(int index, int count) {
        // A count of 0 leaves readPercent unchanged instead of dividing by zero.
        if (count > 0) {
            // E.g. index 3 of 10 gives 0.35; 10 * 0.35 = 3.5, which truncates back to 3.
            readPercent = (index + 0.5f) / count;
        }
    }

    public Bitmap drawPage(BookMark page) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        onDraw(new Canvas(bitmap), page);
        return bitmap;
    }

    public void onDraw(Canvas canvas, BookMark page) {
        canvas.drawColor(backgroundColor);
        List<String> lines = new ArrayList<String>();
        // The end is clamped to the text length, so a page from an older or longer book cannot
        // index past content.
        layout(paint, page.getBegin(), Math.min(page.getEnd(), content.length()), lines);
        float y = MARGIN_HEIGHT;
        for (String line : lines) {
            // drawText takes the baseline, so y moves down one line height before each line is
            // drawn.
            y += lineHeight(paint);
            canvas.drawText(line, MARGIN_WIDTH, y, paint);
        }
    }

    private float lineHeight(Paint p) {
        // E.g. text size 22 gives 33 pixels per line.
        return p.getTextSize() * 1.5f;
    }

    /**
     * Lays out the text from begin (not past limit) on one page and returns where the next page
     * begins. The lines are added to lines when it is not null.
     */
    private int layout(Paint p, int begin, int limit, List<String> lines) {
        // E.g. height 800, text size 22: (800 - 40) / 33 = 23.03, so 23 lines; even a very short
        // page holds one line.
        int maxLines = Math.max(1, (int) ((height - 2 * MARGIN_HEIGHT) / lineHeight(p)));
        float lineWidth = width - 2 * MARGIN_WIDTH;
        int pos = begin;
        for (int count = 0; pos < limit && count < maxLines; count++) {
            int newline = content.indexOf('\n', pos);
            int paraEnd = newline < 0 || newline > limit ? limit : newline;
            // A glyph is at least one pixel wide, so no line holds more than lineWidth chars.
            String rest = content.substring(pos, Math.min(paraEnd, pos + (int) lineWidth));
            // breakText counts the chars that fit in lineWidth. At least one is taken, so a glyph
            // wider than the line still moves on. When pos already sits on the '\n', n is 0 and an
            // empty line is kept.
            int n = pos < paraEnd ? Math.max(1, p.breakText(rest, true, lineWidth, null)) : 0;
            if (lines != null) {
                lines.add(content.substring(pos, pos + n));
            }
            pos += n;
            // Skip the '\n' once the line reaches it, so the next line starts after it.
            if (pos == newline) {
                pos++;
            }
        }
        return pos;
    }
}
