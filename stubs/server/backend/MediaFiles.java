/*
 * Backend stand-in: files made on request for the catalogue. songs/<id>.wav is a short PCM tone
 * whose pitch follows the song id, lrc/<id>.lrc a small lyric for the song, books/<id>.txt a
 * UTF-8 text of numbered chapters whose sentences are drawn from a seed (the book id).
 */
package backend;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;

final class MediaFiles {
    private static final int RATE = 16000;
    private static final String[] WHO = {"如是我闻", "尔时世尊", "诸菩萨众", "长老须菩提", "善男子善女人", "诸比丘", "大众闻已",
            "文殊师利", "舍利弗", "一切众生"};
    private static final String[] DO = {"于大众中", "从座而起", "合掌恭敬", "端坐正念", "闻说是法", "心生欢喜", "如法修行",
            "远离颠倒", "观照自心", "发菩提心"};
    private static final String[] WHAT = {"了知诸法空相", "不住于相而行布施", "得无所畏", "心无挂碍", "常行慈悲",
            "于一切处无所执着", "见诸相非相", "渐入清净之境", "广度无量众生", "成就无上智慧"};

    /** The file at path, or null when it is not one of the made files. */
    static byte[] file(Backend b, String path) {
        int slash = path.indexOf('/'), dot = path.lastIndexOf('.');
        if (slash < 0 || dot < slash) return null;
        String dir = path.substring(0, slash + 1), id = path.substring(slash + 1, dot), ext = path.substring(dot);
        if (dir.equals("songs/") && ext.equals(".wav") && MusicArea.song(id) != null) return wav(Integer.parseInt(id));
        if (dir.equals("lrc/") && ext.equals(".lrc") && MusicArea.song(id) != null) return lrc(MusicArea.song(id));
        if (dir.equals("books/") && ext.equals(".txt") && BookArea.book(id) != null) return book(BookArea.book(id));
        return null;
    }

    /** 1.5 s of 16-bit mono sine, a step of the scale per id, with short fades against clicks. */
    static byte[] wav(int id) {
        double freq = 220 * Math.pow(2, (id * 5 % 24) / 12.0);
        int samples = RATE * 3 / 2, fade = RATE / 50;
        ByteBuffer w = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        w.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        w.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        w.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double gain = Math.min(1, Math.min(i, samples - 1 - i) / (double) fade);
            w.putShort((short) (Math.sin(2 * Math.PI * freq * i / RATE) * 12000 * gain));
        }
        return w.array();
    }

    /** Title tags, then the song's name, artist, album and description as timed lines over the tone. */
    static byte[] lrc(Map<String, Object> song) {
        Object[] lines = {song.get("name"), song.get("artist_name"), song.get("album_name"), song.get("content")};
        StringBuilder s = new StringBuilder();
        s.append("[ti:").append(song.get("name")).append("]\n[ar:").append(song.get("artist_name"))
                .append("]\n[al:").append(song.get("album_name")).append("]\n");
        for (int i = 0; i < lines.length; i++) {
            s.append(String.format("[00:%02d.%02d]", i * 35 / 100, i * 35 % 100)).append(lines[i]).append('\n');
        }
        return s.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Title and author, then 16 chapters of 10-14 paragraphs; the same id always gives the same text. */
    static byte[] book(Map<String, Object> book) {
        Random r = new Random(Long.parseLong((String) book.get("id")) * 7919L);
        StringBuilder s = new StringBuilder();
        s.append(book.get("name")).append('\n').append(book.get("author")).append("\n\n");
        for (int ch = 1; ch <= 16; ch++) {
            s.append("第").append(ch).append("章\n");
            for (int p = 10 + r.nextInt(5); p > 0; p--) {
                s.append("\u3000\u3000");
                for (int n = 4 + r.nextInt(5); n > 0; n--) {
                    s.append(WHO[r.nextInt(WHO.length)]).append('，').append(DO[r.nextInt(DO.length)])
                            .append(WHAT[r.nextInt(WHAT.length)]).append('。');
                }
                s.append('\n');
            }
            s.append('\n');
        }
        return s.toString().getBytes(StandardCharsets.UTF_8);
    }
}
