/* Backend stand-in: files made on request when neither an upload nor a shipped file holds the path. */
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

final class Generated {
    static byte[] file(Backend b, String path) {
        if (path.startsWith("songs/") || path.startsWith("lrc/") || path.startsWith("books/")) return MediaFiles.file(b, path);
        try {
            if (path.endsWith(".png") || path.endsWith(".jpg")) return picture(path);
            if (path.startsWith("pages/") && path.endsWith(".html")) return page(path.substring(6, path.length() - 5));
            if (path.equals("app/update.apk")) return installer(b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return null;
    }

    /** A white picture holding one filled shape; the path picks its colour and whether it is round. */
    private static byte[] picture(String path) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int h = path.hashCode() * 0x9E3779B1;
        h ^= h >>> 15; // spread, so near names ("a.png", "b.png") get far colours
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 160, 120);
        g.setColor(Color.getHSBColor((h & 0xffff) / 65536f, 0.7f, 0.85f));
        if ((h & 0x10000) == 0) g.fillOval(30, 10, 100, 100); else g.fillRect(20, 15, 120, 90);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, path.endsWith(".jpg") ? "jpg" : "png", out);
        return out.toByteArray();
    }

    private static byte[] page(String file) {
        String name = file.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                + "<body><h1>" + name + "</h1><p>This is the page \"" + name + "\".</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** An APK is a zip: this one holds only a note of the version it stands for. */
    private static byte[] installer(Backend b) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("VERSION"));
            zip.write(("version_code=" + b.config.get("version_code") + "\nversion_name=" + b.config.get("version_name") + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
