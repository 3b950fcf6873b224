package com.mivivel.csdplatform;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import group.pals.android.lib.ui.filechooser.FileChooserActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The file chooser's new-folder dialog, on a folder of the test's own. */
public class NewFolderTest extends AppTestBase {
    private File dir;
    private FileChooserActivity chooser;

    private ViewGroup screen() {
        return (ViewGroup) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps the chooser's new-folder button and types the name into the dialog. */
    private EditText newFolderDialog(String name) {
        screen().getChildAt(0).performClick();
        EditText field = findEdit((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
        field.setText(name);
        return field;
    }

    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        later(0);
    }

    private static EditText findEdit(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof EditText) return (EditText) g.getChildAt(i);
            if (g.getChildAt(i) instanceof ViewGroup) {
                EditText e = findEdit((ViewGroup) g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private void open() throws Exception {
        dir = Files.createTempDirectory("chooser").toFile();
        Intent i = new Intent().putExtra(FileChooserActivity.EXTRA_ROOTPATH, dir.getAbsolutePath());
        chooser = Robolectric.buildActivity(FileChooserActivity.class, i).setup().get();
    }

    @Test
    public void okWithAValidNameMakesTheFolder() throws Exception {
        open();
        newFolderDialog(" notes ");
        ok();
        assertTrue(new File(dir, "notes").isDirectory());
        assertEquals("完成", lastToast());
        assertTrue(((TextView) screen().getChildAt(1)).getText().toString().endsWith("\nnotes"));
    }

    @Test
    public void takenOrInvalidNamesGetTheMessage() throws Exception {
        open();
        new File(dir, "notes").mkdir();
        newFolderDialog("notes").onEditorAction(EditorInfo.IME_ACTION_DONE);
        later(0);
        assertEquals("无法创建文件夹“notes”", lastToast());
        newFolderDialog("a/b");
        ok();
        assertEquals("文件名“a/b”无效", lastToast());
        assertFalse(new File(dir, "a").exists());
    }
}
