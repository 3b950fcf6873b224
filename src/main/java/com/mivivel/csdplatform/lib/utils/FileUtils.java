/*
 * Static helpers for files and paths on Android: splitting names and extensions, copying and
 * deleting, reading whole files into byte arrays, creating app folders and formatting sizes and
 * dates. A static block scans the root directory once, when the class loads, and records each
 * directory whose canonical path differs from its absolute path; invertMountPrefix then translates
 * paths between those two forms. Several helpers first check that external storage is mounted and
 * give false or null when it isn't. Errors are mostly logged and turned into null or false rather
 * than thrown, except in the copy methods.
 */
package com.mivivel.csdplatform.lib.utils;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.mivivel.csdplatform.base.BaseApplication;
import com.mivivel.csdplatform.lib.log.LogGloble;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;

public class FileUtils {
    private static final String TAG = "FileUtil";

    // The prefixes of mount paths and their aliases for canonical IO
    // operations
    // e.g. /x/y and /a/b
    // input: /x/y/1.mp4
    // output: /a/b/1.mp4
    private static ArrayList<String> mounts = new ArrayList<String>();
    /**
     * The same entries with '/' appended, so prefix matching in invertMountPrefix only matches
     * whole path components: /x/y/ does not match /x/yz/1.mp4.
     */
    private static ArrayList<String> mountsPR = new ArrayList<String>();
    /**
     * Index i of each of the four lists refers to the same pair, because the static block appends
     * to all four together.
     */
    private static ArrayList<String> aliases = new ArrayList<String>();
    private static ArrayList<String> aliasesPR = new ArrayList<String>();

    static {
        // listFiles gives null when the root cannot be listed; there are no aliases then.
        File[] roots = (new File("/")).listFiles();
        for (File f : roots == null ? new File[0] : roots) {
            // Only top-level directories are considered; each one whose canonical path differs
            // from its absolute path, such as a symbolic link, yields one alias-to-mount pair.
            if (f.isDirectory()) {
                String a, c;
                try {
                    c = f.getCanonicalPath();
                    a = f.getAbsolutePath();
                } catch (IOException e) {
                    System.err.println(e.getMessage());
                    // An entry whose canonical path can't be resolved is skipped, and the scan
                    // goes on with the next one.
                    continue;
                }
                // a!=null && c!=null
                if (c.equals(a))
                    continue;
                aliases.add(a);
                aliasesPR.add(a + '/');
                mounts.add(c);
                mountsPR.add(c + '/');
            }
        }
    }

    // FileUtils-specific functions.

    public static final String getCanonicalPath(File file) {
        // Gives null both for a null file and when resolving fails with IOException, so callers
        // can't tell the two apart.
        try {
            return (file == null) ? null : file.getCanonicalPath();
        } catch (IOException e) {
            // ignore;
        }
        return null;
    }

    // Returns null only if file is null.
    public static final String getAbsolutePath(File file) {
        if (file != null)
            return file.getAbsolutePath();
        return null;
    }

    // input: /a/b/1.mp4
    // output: /x/y/1.mp4
    public static final String invertMountPrefix(String path) {
        // Exact matches are tried first, over all pairs, and the mapping works in either
        // direction: alias to mount or mount to alias.
        int N = Math.min(aliases.size(), mounts.size());
        for (int i = 0; i < N; i++) {
            String a = aliases.get(i);
            String m = mounts.get(i);
            if (path.equals(a)) {
                return m;
            } else if (path.equals(m)) {
                return a;
            }
        }
        // Then the slash-ended prefixes are tried: with alias /a/b/ and mount /x/y/, /a/b/1.mp4
        // becomes /x/y/1.mp4, and the reverse also holds. The first pair that matches wins; null
        // means no pair covers the path.
        int NPR = Math.min(aliasesPR.size(), mountsPR.size());
        for (int i = 0; i < NPR; i++) {
            String a = aliasesPR.get(i);
            String m = mountsPR.get(i);
            if (path.startsWith(a)) {
                return m + path.substring(a.length());
            } else if (path.startsWith(m)) {
                return a + path.substring(m.length());
            }
        }
        return null;
    }

    public static final class FilePath {
        // Instances are created and returned by
        // parseFilePath(String, Collection<String>).
        //
        // path: path to the directory where the file locates.
        // name: the file name without extension.
        // extWithDot: the file extension with preceding "."
        // if the file has an extension.
        public String path;
        public String name;
        public String extWithDot;

        /**
         * extWithDot is null when parseFilePath matched no extension, and the file name is then
         * rebuilt from name alone.
         */
        public File toFile() {
            return new File(path, name + LengthUtils.safeString(extWithDot));
        }
    }

    // Preconditions:
    // extensions cannot be null, and all its elements cannot be null.
    public static final FilePath parseFilePath(String path,
                                               Collection<String> extensions) {
        File file = new File(path);
        FilePath filePath = new FilePath();
        // This makes sure that the path is never null.
        filePath.path = LengthUtils.safeString(file.getParent());
        filePath.name = file.getName();

        // Extensions are tried in the collection's iteration order, and the first whose dotted
        // form ends the name wins, case-sensitively: with [gz, tar.gz], a.tar.gz gives name a.tar
        // and extWithDot .gz.
        for (String ext : extensions) {
            final String extWithDot = "." + ext;
            if (filePath.name.endsWith(extWithDot)) {
                filePath.extWithDot = extWithDot;
                // Cuts off the extension and its dot: a.mp4 with mp4 keeps 5 - (3 + 1) = 1
                // character, which is a.
                filePath.name = filePath.name.substring(0, filePath.name
                        .length()
                        - (ext.length() + 1));
                break;
            }
        }
        return filePath;
    }

    /**
     * Private constructor, since only static members are used.
     */
    private FileUtils() {
    }

    // Interface to put the input stream content to a file.
    //
    // @param saveFile String file path.
    // @param data InputStream content of stream.
    // @return the file, or null when it could not be opened or written in full.
    public static File file_put_contents(String saveFile, InputStream data) {
        // The input stream is read to its end but not closed here, so the caller keeps ownership
        // of it. An existing file at saveFile is overwritten.
        OutputStream sout = null;
        File ret = new File(saveFile);
        try {
            sout = new FileOutputStream(ret);
            int bytesRead = 0;
            byte[] buffer = new byte[4096];
            while ((bytesRead = data.read(buffer)) != -1)
                sout.write(buffer, 0, bytesRead);
            sout.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing or only part was written.
            ret = null;
        } finally {
            try {
                sout.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Splits on the last '/': /x/y/1.mp4 gives 1.mp4. With no slash, or with a trailing slash as
     * in /x/y/, the input comes back unchanged; null and empty input are returned as they are.
     */
    public static String getFileName(String fullPath) {
        String fileName = fullPath;
        if (TextUtils.isEmpty(fullPath))
            return fileName;
        int index = fullPath.lastIndexOf('/');
        if (index >= 0 && fullPath.length() > index + 1)
            fileName = fullPath.substring(index + 1);
        return fileName;
    }

    /**
     * A dot at index 0 or at the end doesn't count, and then the whole name comes back rather than
     * an empty string: a.tar.gz gives gz, while .bashrc and a. give themselves.
     */
    public static String getFileExtension(String fileName) {
        if (TextUtils.isEmpty(fileName))
            return fileName;
        int index = fileName.lastIndexOf('.');
        if (index > 0 && index < fileName.length() - 1)
            return fileName.substring(index + 1);
        return fileName;
    }

    /**
     * Uses the same dot rules as getFileExtension: a.tar.gz gives a.tar, while .bashrc is returned
     * whole.
     */
    public static String getFileNameNoExtension(String fileName) {
        if (TextUtils.isEmpty(fileName))
            return fileName;
        int index = fileName.lastIndexOf('.');
        if (index > 0 && index < fileName.length() - 1)
            return fileName.substring(0, index);
        return fileName;
    }

    /**
     * Gives false whenever external storage is not mounted, even for a path that exists on
     * internal storage.
     */
    public static boolean fileExists(String url) {
        boolean result = false;
        if (sdCardExist()) {
            File file = new File(url);
            if (file != null && file.exists()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Callback for the progress-reporting copy; bytes is the running total so far, not the size of
     * one chunk.
     */
    public interface CopingProgress {
        public void progress(long bytes);
    }

    /**
     * Does nothing and returns normally when src doesn't exist. The buffer size comes from
     * MathUtils.adjust, applied to the source length with the values 1024 and 512 KiB.
     */
    public static void copy(File src, File dst) throws IOException {
        if (src.exists()) {
            int bufferSize = MathUtils.adjust((int) src.length(), 1024, 1024 * 512);
            InputStream in = null;
            OutputStream out = null;
            byte[] buffer = new byte[bufferSize];
            // Failures while reading or writing propagate to the caller; only failures while
            // closing are swallowed.
            try {
                in = new FileInputStream(src);
                out = new FileOutputStream(dst);
                int read = in.read(buffer);
                while (read > -1) {
                    out.write(buffer, 0, read);
                    read = in.read(buffer);
                }
            } finally {
                // The output is closed before the input, and each close is attempted even if the
                // other one fails.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    /**
     * Copies through NIO channels with a 512 KiB direct buffer until a read returns 0 or -1.
     * Closing the channels also closes both streams, so neither can be used afterwards.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        ReadableByteChannel inch = null;
        WritableByteChannel outch = null;
        try {
            inch = Channels.newChannel(in);
            outch = Channels.newChannel(out);
            ByteBuffer bb = ByteBuffer.allocateDirect(1024 * 512);
            int read = inch.read(bb);
            while (read > 0) {
                // flip makes the bytes just read the readable range for the write.
                bb.flip();
                outch.write(bb);
                bb.flip();
                read = inch.read(bb);
            }
        } finally {
            if (outch != null) {
                try {
                    outch.close();
                } catch (IOException e) {
                }
            }
            if (inch != null) {
                try {
                    inch.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Works like the two-stream copy, but with a buffer size chosen by the caller and optional
     * progress reporting.
     */
    public static void copy(InputStream in, OutputStream out, int bufferSize, CopingProgress progress)
            throws IOException {
        ReadableByteChannel inch = null;
        WritableByteChannel outch = null;
        try {
            inch = Channels.newChannel(in);
            outch = Channels.newChannel(out);
            ByteBuffer bb = ByteBuffer.allocateDirect(bufferSize);
            long total = 0;
            int read = inch.read(bb);
            while (read > 0) {
                bb.flip();
                // The running total is reported before the chunk is written: reads of 4096 and
                // then 1000 bytes produce progress calls with 4096 and then 5096.
                total += bb.remaining();
                if (progress != null)
                    progress.progress(total);
                outch.write(bb);
                bb.flip();
                read = inch.read(bb);
            }
        } finally {
            if (outch != null) {
                try {
                    outch.close();
                } catch (IOException e) {
                }
            }
            if (inch != null) {
                try {
                    inch.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static boolean deleteFile(String path) {
        return deleteFile(new File(path));
    }

    /**
     * Deletes a directory depth-first, removing the children before the directory itself. For a
     * plain file or a missing path, listFiles gives null, so the result is false and nothing is
     * deleted. The first failed delete stops the walk, and whatever was already removed stays
     * gone.
     */
    public static boolean deleteFile(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File afile : files) {
                if (afile.isDirectory()) {
                    if (!deleteFile(afile))
                        return false;
                } else {
                    if (!afile.delete())
                        return false;
                }
            }
            return file.delete();
        }
        return false;
    }

    // convert from stream into byte array
    public static byte[] readStreamToByte(InputStream stream) {
        // Reads to the end of the stream and returns the bytes, or null on IOException. The stream
        // is left open for the caller to close.
        byte[] bResult = null;
        try {
            // available() is only an estimate, so the stream is read to its end.
            ByteArrayOutputStream out = new ByteArrayOutputStream(stream.available());
            int bytesRead = 0;
            byte[] buffer = new byte[4096];
            while ((bytesRead = stream.read(buffer)) != -1)
                out.write(buffer, 0, bytesRead);
            bResult = out.toByteArray();
        } catch (IOException e) {
            LogGloble.e("FileUtil", e.getMessage(), e);
            bResult = null;
        }
        return bResult;
    }

    public static boolean sdCardExist() {
        // Only MEDIA_MOUNTED counts, so a read-only mount reports false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static boolean createFolder(String path) {
        // Gives true only when this call created the directory; an existing directory, an empty
        // path or unmounted external storage all give false.
        boolean result = false;
        if (sdCardExist() && !TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {
                result = file.mkdirs();
            }
        }
        return result;
    }

    public static String getRootDir() {
        String rootDir = null;
        if (sdCardExist()) {
            // The folder sits under the app's internal files directory, yet it is only returned
            // when external storage is mounted, and the path ends with '/'. The result of
            // createFolder is ignored because the folder may already exist.
            rootDir = BaseApplication.getInstance().getFilesDir().toString() + "/"
                    + "wuxiang" + "/";
            createFolder(rootDir);
        }
        return rootDir;
    }

    public static String getSdcardRootDir() {
        String rootDir = null;
        if (sdCardExist()) {
            // Uses the same folder layout, but on the external storage root.
            rootDir = Environment.getExternalStorageDirectory().toString() + "/"
                    + "wuxiang" + "/";
            createFolder(rootDir);
        }
        return rootDir;
    }

    public static byte[] getFileBytes(Uri picture) {
        // Only the path component of the Uri is used, as a file path.
        return picture == null ? null : getFileBytes(picture.getPath());
    }

    public static byte[] getFileBytes(String fileFullPath) {
        byte[] bytes = null;
        // Gives null for an empty path, a missing file or a failed open; readStreamToByte handles
        // read errors itself and also gives null for them.
        if (!TextUtils.isEmpty(fileFullPath)) {
            File file = new File(fileFullPath);
            if (file.exists()) {
                try {
                    FileInputStream is = new FileInputStream(file);
                    bytes = readStreamToByte(is);
                    is.close();
                } catch (FileNotFoundException e) {
                    LogGloble.e(TAG, e.getMessage(), e);
                } catch (IOException e) {
                    LogGloble.e(TAG, e.getMessage(), e);
                }
            }
        }
        return bytes;
    }

    public static final String getFileSize(long filesize) {
        // Each unit needs a size strictly greater than 1024 of the next smaller unit: 1024 gives
        // 1024 B, 1536 gives 1.50 KB and 3145728 gives 3.00 MB.
        if (filesize > 1024L * 1024L * 1024L)
            return String.format("%.2f", (double) filesize / (1024f * 1024f * 1024f)) + " GB";

        if (filesize > 1024 * 1024L)
            return String.format("%.2f", (double) filesize / (1024f * 1024f)) + " MB";

        if (filesize > 1024L)
            return String.format("%.2f", (double) filesize / 1024f) + " KB";

        return filesize + " B";
    }

    public static final String getFileDate(long lastModifiedDate) {
        // A new formatter is made on each call, since a SimpleDateFormat can't be shared safely
        // between threads; the month name follows the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        return sdf.format(lastModifiedDate);
    }
}
